package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentCompareItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.CompareInfo;

/**
 * One row of the position comparison table: the field's name, then one value per compared
 * position (two or three columns).
 */
public class CompareItemContentViewHolder extends BindingViewHolder<MomentCompareItemBinding> {

    public CompareItemContentViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentCompareItemBinding.class);
    }

    public void bind(CompareInfo.ContentInfo info) {
        binding.field.setText(info.fieldName);
        TextView[] columns = {binding.content1, binding.content2, binding.content3};
        View[] dividers = {binding.divider1, binding.divider2, binding.divider3};
        int count = info.datas != null ? info.datas.size() : 0;
        for (int i = 0; i < columns.length; i++) {
            // A third column shows only when three positions are compared.
            boolean shown = i < 2 || i < count;
            columns[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            dividers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            columns[i].setText(i < count ? info.datas.get(i) : "");
        }
    }
}
