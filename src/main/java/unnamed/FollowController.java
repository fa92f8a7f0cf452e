/*
 * Toggles a follow relation through FollowViewModel and reports the outcome once. Before starting
 * the request it drops observers on getFollowState(true) and observes getFollowState(false);
 * status 1 flips the local flag and reports true, status 2 toasts an error and reports false, and
 * both then drop observers on getFollowState(true).
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.UserRelation;

public class FollowController {
    public FollowViewModel presenter = new FollowViewModel();
    public void toggleFollow(MarkRenderer owner, UserRelation userRelation, ArticlePredicate<Boolean, Boolean> callback) {
        // A null relation returns without observing or requesting.
        if(userRelation == null) {
            return;
        }
        presenter.getFollowState(true).removeObservers(owner);
        presenter.getFollowState(false).observe(owner, state -> {
            switch (state.getStatus()) {
                case 1:
                    // 只有返回的是同一个关系对象时才翻转关注状态
                    if(userRelation == state.getData()) {
                        userRelation.setIsFollow(!userRelation.isFollow());
                    }
                    if(callback != null) {
                        callback.apply(true);
                    }
                    presenter.getFollowState(true).removeObservers(owner);
                    // 成功不提示
                    break;
                case 2:
                    String msg = state.getMessage();
                    if(StringUtils2.isEmpty(msg)) {
                        // Runs before any flip, so the flag still shows the attempted action:
                        // following means the unfollow failed.
                        msg = userRelation.isFollow() ? "取消关注失败" : "关注失败";
                    }
                    ToastUtils.showShort(msg);
                    if(callback != null) {
                        callback.apply(false);
                    }
                    presenter.getFollowState(true).removeObservers(owner);
                    break;
            }
        });
        presenter.toggleFollow(userRelation);
    }
}
