package unnamed;

import android.view.View;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.databinding.MomentQuestionReplierRecommendItemBinding;

/**
 * Makes the items of the recommended repliers' grid from one layout: a replier's avatar, name and
 * number of answers.
 */
public class ReplierItemCreator extends LayoutItemViewCreator<UserInfo> {

    public ReplierItemCreator(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindView(View view, UserInfo user) {
        MomentQuestionReplierRecommendItemBinding binding = MomentQuestionReplierRecommendItemBinding.bind(view);
        AvatarLoader.load(user, binding.avatar);
        binding.name.setText(user.getDisplayName());
        binding.answerCount.setText(String.format("%s 回答", user.getReplyNum()));
    }
}
