/*
 * Sends the share from whichever activity is current. The SDK's cancel, complete and error
 * callbacks become the channel callback's cancel, success and failure, and both success and
 * failure carry the shared info.
 */
package unnamed;

import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares to Qzone through the QQ SDK; like QqShareChannel, it needs the QQ client.
 */
public class QzoneShareChannel extends ShareChannel {
    public QzoneShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        // The check runs against the current activity, so its result depends on which activity is
        // in front.
        return QqShareSdk.isQqInstalled(ActivityTracker.getInstance().getCurrentActivity());
    }

    @Override
    public void onShare(final ShareInfo info, final ShareChannel.ShareCallback callback) {
        QqShareSdk.shareToQzone(ActivityTracker.getInstance().getCurrentActivity(), info, new DefaultUiListener() {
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
                // Only the SDK's error message is kept, wrapped in a new Throwable.
                callback.onFailure(info, new Throwable(uiError.errorMessage));
            }
        });
    }
}
