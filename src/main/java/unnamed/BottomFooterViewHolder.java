/*
 * RecyclerView holder for the bottom footer row: the generic binding holder inflates it from the
 * given parent, and its only job is to set the footer's description text.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentPositionItemBottomFooterBinding;

public class BottomFooterViewHolder extends BindingViewHolder<MomentPositionItemBottomFooterBinding> {
    public BottomFooterViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, MomentPositionItemBottomFooterBinding.class);
    }

    public void setFooterText(String footerText) {
        ((MomentPositionItemBottomFooterBinding) this.binding).desc.setText(footerText);
    }
}
