package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentSigninTaskAwardItemBinding;
import com.vallenix.android.moment.home.feed.data.SignInInfo;

/**
 * One task of the sign-in page with the coins it awards. completeStatus 0: not done yet (the
 * button reloads the page to see whether it is done now); 1: done, the award can be claimed;
 * 2: claimed today, come back tomorrow.
 */
public class TaskAwardViewHolder extends BindingViewHolder<MomentSigninTaskAwardItemBinding> {

    public final FbActivity activity;

    public TaskAwardViewHolder(@NonNull FbActivity activity, @NonNull ViewGroup parent) {
        super(parent, MomentSigninTaskAwardItemBinding.class);
        this.activity = activity;
    }

    public void bind(SignInInfo.TaskAward award, Callback<Integer> onClaim, Callback<Integer> onRefresh) {
        binding.title.setText(award.title);
        binding.desc.setText(award.subTitle);
        binding.awardCoinNum.setText(String.format("+%d", award.points));
        if (!StringUtils.isEmpty(award.iconUrl)) {
            ImageLoader.with(activity).load(award.iconUrl).into(binding.icon);
        }
        if (award.completeStatus == 2) {
            binding.actionDo.setVisibility(View.GONE);
            binding.actionTomorrowCome.setVisibility(View.VISIBLE);
            return;
        }
        binding.actionTomorrowCome.setVisibility(View.GONE);
        binding.actionDo.setVisibility(View.VISIBLE);
        binding.actionDo.setText(award.completeStatus == 1 ? "领取" : "去完成");
        binding.actionDo.setOnClickListener(v -> {
            if (award.completeStatus == 1) {
                onClaim.accept(award.id);
            } else {
                onRefresh.accept(award.id);
            }
        });
    }
}
