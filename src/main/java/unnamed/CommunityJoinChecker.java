/*
 * Checks whether the user has joined the community, joins it if not, and reports the outcome
 * through a callback. Each call creates its own view model and registers two LiveData observers on
 * the given lifecycle owner before loadCommunityInfo starts the request. The info observer either
 * reports an existing membership or calls joinCommunity. The join observer then turns that result
 * into onJoined or into a toast plus onFailed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.CommunityInfo;

/**
 * 封装社区权限校验与成功/失败处理。
 */
public class CommunityJoinChecker {

    public interface JoinCallback {
        void onJoined(CommunityInfo info);
        void onFailed();
    }

    public void checkJoinStatus(LifecycleOwner owner, JoinCallback callback) {
        CommunityViewModel viewModel = new CommunityViewModel();
        //清空
        viewModel.getJoinResult().removeObservers(owner);

        // Status 1 with CommunityInfo data counts as joined. Status 1 with any other data, and
        // status 2, count as failure. Any other status is ignored and leaves the observer
        // attached.
        viewModel.getJoinResult().observe(owner, permission -> {
            switch (permission.getStatus()) {
                case 1:
                    if (permission.getData() instanceof CommunityInfo) {
                        // The callback may be null, and every path checks it before use.
                        if (callback != null) {
                            callback.onJoined((CommunityInfo) permission.getData());
                        }
                        // The join observer is dropped after success. Status 1 with
                        // non-CommunityInfo data keeps it attached.
                        viewModel.getJoinResult().removeObservers(owner);
                    } else {
                        ToastUtils.showShort(permission.getMessage());
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                    break;
                case 2:
                    viewModel.getJoinResult().removeObservers(owner);
                    ToastUtils.showShort(permission.getMessage());
                    if (callback != null) {
                        callback.onFailed();
                    }
                    break;
            }
        });
        viewModel.getCommunityInfo().observe(owner, result -> {
            if (result != null) {
                if (result.isHasJoinCommunity()) {
                    if (callback != null) {
                        callback.onJoined(result);
                    }
                } else {
                    // The result of joinCommunity arrives through the join observer registered
                    // above, not here.
                    viewModel.joinCommunity();
                }
            } else {
                // A null info result is treated as a load failure.
                ToastUtils.showShort("获取圈子信息失败");
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });

        viewModel.loadCommunityInfo();
    }
}
