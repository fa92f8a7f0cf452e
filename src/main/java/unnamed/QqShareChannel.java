/*
 * Share channel that sends ShareInfo through the QQ SDK from the current activity and turns the
 * SDK's listener callbacks into ShareCallback calls.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

public class QqShareChannel extends ShareChannel {
    public QqShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        // Sharing is offered only when QQ is installed, checked against the activity
        // ActivityTracker reports as current.
        return QqShareSdk.isQqInstalled(ActivityTracker.getInstance().getCurrentActivity());
    }

    @Override
    public void onShare(final ShareInfo info, final ShareChannel.ShareCallback callback) {
        // Completion reports success with the original info and ignores the SDK's result object.
        // An error is wrapped in a Throwable that carries only the SDK's error message.
        QqShareSdk.shareToQq(ActivityTracker.getInstance().getCurrentActivity(), info, new DefaultUiListener() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete(Object o) {
                callback.onSuccess(info);
            }

            @Override
            public void onError(UiError uiError) {
                callback.onFailure(info, new Throwable(uiError.errorMessage));
            }
        });
    }
}
