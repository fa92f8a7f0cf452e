/*
 * Binds one downloadable material row showing an icon, the name, the formatted size and an
 * optional checkbox. The same click listener serves the row and the checkbox: in checkable mode it
 * flips the selection and reports it with the adapter position, and otherwise it reports a plain
 * item click. bind must run before any click, because the listener reads selection. Clicks are
 * still tracked but not forwarded while no listener is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.ke.databinding.DownloadMaterialItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MaterialDownloadViewHolder extends BindingViewHolder<DownloadMaterialItemViewBinding> {

    public MaterialDownloadPanel.MaterialSelectionListener listener;
    public Selectable<MaterialItem> selection;
    public boolean checkable;

    public MaterialDownloadViewHolder(@NonNull ViewGroup parent) {
        super(parent, DownloadMaterialItemViewBinding.class);

        View.OnClickListener clickListener = v -> {
            if (listener != null) {
                if (checkable) {
                    // The model is the source of truth, so the checkbox is re-synced from it after
                    // toggling, including when the checkbox itself was clicked.
                    selection.setSelected(!selection.isSelected());
                    binding.checkBox.setChecked(selection.isSelected());
                    listener.onItemChecked(getBindingAdapterPosition(), selection);
                } else {
                    listener.onItemClick(selection);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        binding.checkBox.setOnClickListener(clickListener);
        binding.getRoot().setOnClickListener(clickListener);
    }

    public void bind(@DrawableRes int iconId, Selectable<MaterialItem> selection, boolean checkable) {
        this.selection = selection;
        this.checkable = checkable;

        MaterialItem item = selection.getItem();

        binding.materialIcon.setImageDrawable(
                ResourceLoader.getDrawable(itemView.getContext().getResources(), iconId, null));
        binding.materialTitle.setText(item.getName());
        binding.materialSize.setText(ByteSizeFormatter.format(item.getSize()));
        binding.checkBox.setChecked(selection.isSelected());
        // The checkbox is gone outside checkable mode, so only row clicks reach the listener then.
        binding.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaving checkable mode clears only the visible check mark; the selection's own state is
     * kept.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        if (!checkable) {
            binding.checkBox.setChecked(false);
        }
        binding.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    public void setListener(MaterialDownloadPanel.MaterialSelectionListener listener) {
        this.listener = listener;
    }
}
