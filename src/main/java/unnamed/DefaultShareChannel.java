/*
 * Shares through the system's own sharing, from whichever activity ActivityTracker reports as
 * current. The channel can share only while such an activity exists. onShare picks a link, or else
 * the text, and hands it to ShareUtils on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares the link (or the text) through the apps on the phone, for the targets that have no SDK
 * here.
 */
public class DefaultShareChannel extends ShareChannel {

    public DefaultShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        return ActivityTracker.getInstance().getCurrentActivity() != null;
    }

    @Override
    public void onShare(ShareInfo shareInfo, ShareChannel.ShareCallback callback) {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        String url = TextUtils.isEmpty(shareInfo.getShareUrl()) ? shareInfo.getJumpUrl() : shareInfo.getShareUrl();
        // For example, an empty share URL and a set jump URL shares the jump URL; with neither
        // link set, the text is shared instead.
        final String content = TextUtils.isEmpty(url) ? shareInfo.getText() : url;
        if (activity == null || TextUtils.isEmpty(content)) {
            callback.onFailure(shareInfo, new Throwable("nothing to share"));
            return;
        }
        ThreadUtils.runOnUiThread(() -> ShareUtils.share(activity, activity, content));
    }
}
