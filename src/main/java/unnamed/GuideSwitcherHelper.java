/*
 * Decides whether a switcher view takes the tab bar's place for sale guides. When it does, this
 * fills the switcher's title and wires a tap that opens a dialog listing every guide. Picking a
 * row dismisses the dialog and passes that row's position to onSelected. The newest dialog is held
 * weakly in openDialog so that reset can dismiss it without keeping it alive.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.GuideCenter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The sale centre's guide switcher: with more than two guides, the title bar shows the selected
 * guide's title, and a tap lists all guides to pick one from.
 */
public class GuideSwitcherHelper {

    /**
     * The reference is weak, so a dialog kept here does not hold its activity once the screen
     * goes. Each tap replaces it, so only the last dialog opened can be reset.
     */
    public static WeakReference<Dialog> openDialog = new WeakReference<>(null);

    /** Returns whether the switcher shows (then the tab bar must not). */
    public static boolean show(Activity activity, List<GuideCenter.SaleGuide> saleGuides, View switcher,
                               Callback<Integer> onSelected) {
        // Two guides or fewer, for example a list of 2, hide the switcher and return false.
        if (switcher == null || saleGuides == null || saleGuides.size() <= 2) {
            if (switcher != null) {
                switcher.setVisibility(View.GONE);
            }
            return false;
        }
        switcher.setVisibility(View.VISIBLE);
        TextView switcherText = activity.findViewById(R.id.switcher_text);
        // The title is cleared first so the check below can tell whether any guide was selected.
        // With several selected, the last one's title wins.
        switcherText.setText("");
        for (GuideCenter.SaleGuide guide : saleGuides) {
            if (guide.isSelected()) {
                switcherText.setText(guide.getTitle());
            }
        }
        // With no guide selected, the first guide's title is shown.
        if (switcherText.getText().length() == 0) {
            switcherText.setText(saleGuides.get(0).getTitle());
        }
        switcher.setOnClickListener(v -> {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.sales_center_guide_switch_dialog);
            RecyclerView guides = dialog.findViewById(R.id.guides);
            guides.setLayoutManager(new LinearLayoutManager(activity));
            guides.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView item = new TextView(parent.getContext());
                    item.setPadding(40, 30, 40, 30);
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    TextView item = (TextView) holder.itemView;
                    item.setText(saleGuides.get(position).getTitle());
                    // The selected guide's row is marked through the view's selected state.
                    item.setSelected(saleGuides.get(position).isSelected());
                    item.setOnClickListener(view -> {
                        dialog.dismiss();
                        // The holder's adapter position is read when the tap happens, not the
                        // position it was bound at.
                        onSelected.accept(holder.getAdapterPosition());
                    });
                }

                @Override
                public int getItemCount() {
                    return saleGuides.size();
                }
            });
            openDialog = new WeakReference<>(dialog);
            dialog.show();
        });
        return true;
    }

    /** Closes the guide list if it is open. */
    public static void reset() {
        Dialog dialog = openDialog.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
