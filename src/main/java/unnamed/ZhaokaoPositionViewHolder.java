/*
 * Binds one position's basic info into a list row: title, match percentage, recruit count, unit
 * and an optional code. Tapping the row opens that position's detail route and then reports the
 * click to the analytics helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentZhaokaoPositionItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class ZhaokaoPositionViewHolder extends BindingViewHolder<MomentZhaokaoPositionItemBinding> {
    public ZhaokaoPositionViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, MomentZhaokaoPositionItemBinding.class);
    }

    public void bindData(final Position.PositionBasicInfo positionBasicInfo) {
        ((MomentZhaokaoPositionItemBinding) this.binding).title.setText(positionBasicInfo.positionName);
        ((MomentZhaokaoPositionItemBinding) this.binding).matchPercent.match.setText(positionBasicInfo.matchDegree + "%");
        ((MomentZhaokaoPositionItemBinding) this.binding).num.setText(positionBasicInfo.recruitNum + "人");
        // A null or empty code hides both the code label and its value (8 is GONE) so the row
        // collapses; 0 makes them VISIBLE.
        if (!TextUtils.isEmpty(positionBasicInfo.positionCode)) {
            ((MomentZhaokaoPositionItemBinding) this.binding).code.setText(positionBasicInfo.positionCode);
            ((MomentZhaokaoPositionItemBinding) this.binding).codeTitle.setVisibility(0);
            ((MomentZhaokaoPositionItemBinding) this.binding).code.setVisibility(0);
        } else {
            ((MomentZhaokaoPositionItemBinding) this.binding).codeTitle.setVisibility(8);
            ((MomentZhaokaoPositionItemBinding) this.binding).code.setVisibility(8);
        }
        ((MomentZhaokaoPositionItemBinding) this.binding).company.setText(positionBasicInfo.unit);
        // The listener is replaced on every bind, so a recycled holder always opens the position
        // it was last bound to; for example, positionId 42 opens /moment/position/detail/42.
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        this.binding.getRoot().setOnClickListener(view -> {
            Router.getInstance().open(this.itemView.getContext(), String.format(Locale.ROOT, "/moment/position/detail/%d", Integer.valueOf(positionBasicInfo.positionId)));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
