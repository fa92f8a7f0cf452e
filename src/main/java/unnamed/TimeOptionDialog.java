/*
 * Shows the user a list of time options in a dialog and reports which one they tap. The options,
 * the marked index and the callback are fixed when the dialog is built. A tap closes the dialog
 * first and then passes the tapped row's position to the callback. The list shows every entry of
 * options in order, each option's value as its text.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryTimeSwitchDialogBinding;
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryTimeSwitchItemBinding;
import com.vallenix.android.module.souti.search.history.data.TimeOption;

import java.util.List;

/**
 * Lets the user pick the period of the search history: one button per option, the selected one
 * marked; picking one hands its index to the callback and closes the dialog.
 */
public class TimeOptionDialog extends BaseDialog {

    public final int selectedIndex;
    public final List<TimeOption> options;
    public final unnamed.Callback<Integer> onSelect;

    public TimeOptionDialog(@NonNull Activity activity, int selectedIndex, List<TimeOption> options, unnamed.Callback<Integer> onSelect) {
        // The dialog manager is passed only when the activity is an FbActivity; any other activity
        // gets null.
        super(activity, activity instanceof FbActivity ? ((FbActivity) activity).getDialogManager() : null, null, R.style.Fb_Dialog);
        this.selectedIndex = selectedIndex;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoutiHistoryTimeSwitchDialogBinding binding = SoutiHistoryTimeSwitchDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyGravityStyle(this, Gravity.BOTTOM);
        binding.dialogClose.setOnClickListener(v -> dismiss());
        binding.dialogContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dialogContent.setAdapter(new RecyclerView.Adapter<BindingViewHolder<SoutiHistoryTimeSwitchItemBinding>>() {
            @NonNull
            @Override
            public BindingViewHolder<SoutiHistoryTimeSwitchItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BindingViewHolder<>(parent, SoutiHistoryTimeSwitchItemBinding.class);
            }

            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder<SoutiHistoryTimeSwitchItemBinding> holder, int position) {
                holder.binding.getRoot().setText(options.get(position).value);
                // The mark is compared with the index given at construction. A tap does not move
                // it, because the dialog closes on that tap.
                holder.binding.getRoot().setSelected(position == selectedIndex);
                holder.binding.getRoot().setOnClickListener(v -> {
                    // The dialog is dismissed before onSelect runs, so the callback sees it
                    // already closing.
                    dismiss();
                    // The position is read when the click happens, not captured at bind time, so
                    // it matches the row's current place in the adapter. It is
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    onSelect.accept(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                // The row count is read from the list each time it is asked. A change to options
                // shows only when the adapter is asked again.
                return options.size();
            }
        });
    }
}
