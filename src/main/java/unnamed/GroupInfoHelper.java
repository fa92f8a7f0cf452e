/*
 * Adapts the IM SDK's group-member and self-info lookups into ApiObservables through one shared
 * callback factory, which emits the single value and completes, or fails with an
 * IllegalStateException holding the SDK code and description.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * A group's members and the user's own membership, from the IM SDK, as streams that fail with the
 * SDK's code and message.
 */
public class GroupInfoHelper {

    public static ApiObservable<List<TIMGroupMemberInfo>> getGroupMembers(String groupId) {
        return ApiObservable.create(emitter -> TIMGroupManager.getInstance().getGroupMembers(groupId, callback(emitter)));
    }

    public static ApiObservable<TIMGroupSelfInfo> getSelfInfo(String groupId) {
        return ApiObservable.create(emitter -> TIMGroupManager.getInstance().getSelfInfo(groupId, callback(emitter)));
    }

    public static <T> TIMValueCallBack<T> callback(ObservableEmitter<T> emitter) {
        return new TIMValueCallBack<T>() {
            @Override
            public void onError(int code, String desc) {
                // tryOnError, unlike onError, drops the error instead of passing it to the global
                // error handler when the subscriber is already disposed.
                emitter.tryOnError(new IllegalStateException("IM error " + code + ": " + desc));
            }

            @Override
            public void onSuccess(T value) {
                emitter.onNext(value);
                emitter.onComplete();
            }
        };
    }
}
