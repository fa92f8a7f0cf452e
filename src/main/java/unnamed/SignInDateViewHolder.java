/*
 * Binds one day cell of a sign-in strip. It sets the date text and picks the icon and text color
 * from whether the day is today, earlier or later, and from its status. Only today's cell with
 * status 0 responds to taps: the tap forwards to the supplied listener and records the click for
 * analytics.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentSigninDateItemBinding;
import com.vallenix.android.moment.home.feed.data.SignInInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SignInDateViewHolder extends BindingViewHolder<MomentSigninDateItemBinding> {
    public SignInDateViewHolder(@NonNull ViewGroup parent) {
        super(parent, MomentSigninDateItemBinding.class);
    }

    public void bind(SignInInfo.SignInDetail signInDetail, View.OnClickListener linsenter) {
        binding.date.setText(signInDetail.dateContent);

        // Today is tested first, so today's timestamp never reaches the earlier-day branch. Each
        // branch sets both icon and color because holders are reused. For example, a past day with
        // status 1 shows the drawn icon, and any future day shows the future icon whatever its
        // status.
        if (DateUtils.isToday(signInDetail.dateTimestamp)) {
            binding.icon.setImageResource(signInDetail.status == 1 ? R.drawable.moment_fb_today_drawed : R.drawable.moment_fb_nodraw);
            binding.date.setTextColor(0xFFFF5C22);
        } else if(signInDetail.dateTimestamp < SignInTimes.todayStart())  {
            binding.icon.setImageResource(signInDetail.status == 1 ? R.drawable.moment_fb_drawed : R.drawable.moment_fb_nodraw);
            binding.date.setTextColor(0xFFAEB6C2);
        } else {
            binding.icon.setImageResource(R.drawable.moment_fb_furture);
            binding.date.setTextColor(0xFFAEB6C2);
        }

        // Only today's cell with status 0 gets a click listener. Holders are reused, so the
        // listener is cleared for every other item.
        if (DateUtils.isToday(signInDetail.dateTimestamp) && signInDetail.status == 0) {
            // The listener receives itemView, the same view the click lands on. A null linsenter
            // is skipped, but the analytics call still runs.
            itemView.setOnClickListener(v -> {
                if (linsenter != null) {
                    linsenter.onClick(itemView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
