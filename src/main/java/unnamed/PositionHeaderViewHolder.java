/*
 * View holder for the header of a position list: the base class is given the binding class to
 * create the view binding, and bind puts the item's title into the binding's title view.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentPositionItemHeaderBinding;
import com.vallenix.android.moment.home.zhaokao.data.PositionItemHeader;

public class PositionHeaderViewHolder extends BindingViewHolder<MomentPositionItemHeaderBinding> {
    public PositionHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentPositionItemHeaderBinding.class);
    }

    public void bind(PositionItemHeader item) {
        this.binding.title.setText(item.title);
    }
}
