package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentPositionItemTopHeaderBinding;
import com.vallenix.android.moment.home.zhaokao.data.PositionItemTopHeader;

/**
 * Top card of a position's detail: its name, whether enrolment is open, and how well the user's
 * resume matches it.
 */
public class PositionTopHeaderViewHolder extends BindingViewHolder<MomentPositionItemTopHeaderBinding> {

    public PositionTopHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentPositionItemTopHeaderBinding.class);
    }

    public void bind(PositionItemTopHeader header, long positionId) {
        binding.title.setText(header.title);
        // Status 1 is open enrolment; 2 is before or after the enrolment period.
        binding.status.setText(header.status == 1 ? "报名中" : "非报名时间");
        binding.matchPercent.match.setText(header.match + "%");
    }
}
