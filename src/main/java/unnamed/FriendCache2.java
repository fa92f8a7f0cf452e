/*
 * Wraps the IM SDK's callback-based self-profile lookup in an ApiObservable that emits the profile
 * once and completes, or fails with an ApiRspContentException carrying the SDK's error code and
 * description.
 */
package unnamed;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

/**
 * User profiles from the IM SDK as observables.
 */
public class FriendCache2 {

    /** The signed-in user's own profile. */
    public static ApiObservable<TIMUserProfile> getSelfProfile() {
        // The SDK request starts only when the observable is subscribed, once for each
        // subscription.
        return ApiObservable.create(emitter ->
                TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.onError(new ApiRspContentException(code, desc));
                    }

                    @Override
                    public void onSuccess(TIMUserProfile profile) {
                        emitter.onNext(profile);
                        emitter.onComplete();
                    }
                }));
    }
}
