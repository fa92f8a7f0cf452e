/*
 * The dialog is given the list and the callback when constructed and uses them only once it is
 * created. onCreate wires a RecyclerView whose adapter makes one rounded button per row and reads
 * the types list on each bind.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.databinding.ImVacationSettingChooseTypeDialogBinding;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;

/**
 * Lists the vacation types, one button a type; the chosen one goes to the callback and the
 * dialog closes. Tapping outside the list closes it without a choice.
 */
public class VacationTypeDialog extends BaseDialog {

    @ViewBinding
    public ImVacationSettingChooseTypeDialogBinding binding;

    public final List<VacationType> types;

    public final unnamed.Callback<VacationType> selectCallback;

    public VacationTypeDialog(FbActivity activity, List<VacationType> types, unnamed.Callback<VacationType> selectCallback) {
        super(activity, activity.getDialogManager(), null);
        this.types = types;
        this.selectCallback = selectCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap on the root dismisses without calling the callback; taps on the buttons are taken
        // by their own listeners and do not reach it.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.typeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.typeListView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RoundCornerButton button = new RoundCornerButton(parent.getContext());
                // Each row is a full-width button 50dp tall, made in code with centred 16sp text.
                button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils2.dp2px(50)));
                button.setGravity(android.view.Gravity.CENTER);
                button.setTextSize(16f);
                button.setTextColor(0xff3c464f);
                return new RecyclerView.ViewHolder(button) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VacationType type = types.get(position);
                ((RoundCornerButton) holder.itemView).setText(type.getTypeName());
                // The type is captured on each bind, so a recycled button reports the type it now
                // shows.
                holder.itemView.setOnClickListener(v -> {
                    // The callback runs before dismiss, so it is called while the dialog is still
                    // showing; if it throws, dismiss is never reached and the dialog stays open.
                    selectCallback.accept(type);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // A null list gives no rows, so onBindViewHolder never indexes it.
                return types == null ? 0 : types.size();
            }
        });
    }
}
