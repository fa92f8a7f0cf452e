package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.PositionInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentMyPositionItemBinding;
import com.vallenix.android.moment.home.zhaokao.position.my.PositionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One position card of a list. In the recommended list it offers "not interested"; in the saved
 * positions it carries a check mark that picks it for comparing (at most 3) or, in edit mode, for
 * deleting, kept in the screen's SelectionViewModel.
 */
public class PositionViewHolder extends BindingViewHolder<MomentMyPositionItemBinding> {

    /** Positions compared at once, at most. */
    public static final int MAX_COMPARE = 3;

    public PositionViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentMyPositionItemBinding.class);
    }

    /** A recommended position: no check mark; feedback removes it through the listener. */
    public void bind(FbActivity activity, PositionInfo info, Callback<PositionInfo> feedbackListener) {
        binding.select.setVisibility(View.GONE);
        binding.itemView.setFeedbackVisible(true);
        binding.itemView.bind(activity, info, feedbackListener);
    }

    /** A saved position: its check mark follows the shared selection. */
    public void bind(FbActivity activity, PositionItem item) {
        SelectionViewModel selection = new ViewModelProviderFactory(activity).get(SelectionViewModel.class);
        binding.itemView.bind(activity, item, null);
        binding.itemView.setFeedbackVisible(false);
        binding.select.setVisibility(View.VISIBLE);
        binding.select.setSelected(item.localSelect);
        binding.select.setOnClickListener(v -> toggle(selection, item));
    }

    /**
     * With select-all on, a tap leaves the position out (or takes it back); otherwise it picks the
     * position or drops it. Outside edit mode only MAX_COMPARE can be picked.
     */
    public void toggle(SelectionViewModel selection, PositionItem item) {
        boolean selected = !binding.select.isSelected();
        if (Boolean.TRUE.equals(selection.selectAllState().getValue())) {
            List<Long> excluded = new ArrayList<>(ids(selection.excludedIds()));
            if (selected) {
                excluded.remove(item.positionId);
            } else {
                excluded.add(item.positionId);
            }
            selection.excludedIds().setValue(excluded);
        } else {
            List<Long> picked = new ArrayList<>(ids(selection.selectedIds()));
            if (selected) {
                boolean editing = Boolean.TRUE.equals(selection.localSelectState().getValue());
                if (!editing && picked.size() >= MAX_COMPARE) {
                    ToastUtils.showShort("最多选择" + MAX_COMPARE + "个职位进行对比");
                    return;
                }
                picked.add(item.positionId);
            } else {
                picked.remove(item.positionId);
            }
            selection.selectedIds().setValue(picked);
        }
        item.localSelect = selected;
        binding.select.setSelected(selected);
    }

    public static List<Long> ids(MutableLiveData<List<Long>> data) {
        List<Long> ids = data.getValue();
        return ids == null ? new ArrayList<>() : ids;
    }
}
