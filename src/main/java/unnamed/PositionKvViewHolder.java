/*
 * Binds one name/value pair of a position's detail into a two-text row: the name goes into title,
 * the content into value.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentPositionItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.PositionDetail;

/**
 * One name/value row of a position's detail, e.g. 招录人数 / 5人.
 */
public class PositionKvViewHolder extends BindingViewHolder<MomentPositionItemBinding> {

    /**
     * Inflates the row's binding inside parent.
     */
    public PositionKvViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentPositionItemBinding.class);
    }

    public void bind(PositionDetail.KvInfo kvInfo) {
        binding.title.setText(kvInfo.infoName);
        binding.value.setText(kvInfo.infoContent);
    }
}
