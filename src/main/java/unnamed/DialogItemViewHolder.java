package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentResumeDialogItemBinding;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogItemData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * One option row of the résumé dialogs: its title, and a tap that hands the option to the dialog.
 */
public class DialogItemViewHolder extends BindingViewHolder<MomentResumeDialogItemBinding> {

    public DialogItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentResumeDialogItemBinding.class);
    }

    public void bind(DialogItemData data, Callback<DialogItemData> clickListener) {
        binding.title.setText(data.title);
        binding.getRoot().setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.accept(data);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
