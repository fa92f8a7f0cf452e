/*
 * Inflates the header row through its view binding and shows the header's name as the section
 * title. That is the only view bind sets.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentCompareItemHeaderBinding;
import com.vallenix.android.moment.home.zhaokao.data.CompareItemHeader;

/**
 * Section title row of the position comparison table.
 */
public class CompareItemHeaderViewHolder extends BindingViewHolder<MomentCompareItemHeaderBinding> {

    public CompareItemHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentCompareItemHeaderBinding.class);
    }

    public void bind(CompareItemHeader header) {
        binding.title.setText(header.name);
    }
}
