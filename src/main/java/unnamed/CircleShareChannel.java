/*
 * Opens the post editor through the router with the share's text, link, title, extras and, when
 * present, images and topic. It then waits on the current activity for the editor's result.
 * canShare and onShare both read the current activity from ActivityTracker, and only a successful
 * result with data reaches the share callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareInfo;

import java.util.ArrayList;

/**
 * Shares to the app's own community (圈子): opens the post editor with the shared link, text and
 * pictures; the post it publishes comes back as the share's result.
 */
public class CircleShareChannel extends ShareChannel {

    /**
     * The request code that ties the editor's result to the listener below. Results carrying any
     * other code are left to other listeners.
     */
    public static final int REQUEST_CREATE_POST = 1983;

    public CircleShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        return ActivityTracker.getInstance().getCurrentActivity() != null;
    }

    @Override
    public void onShare(final ShareInfo shareInfo, final ShareChannel.ShareCallback callback) {
        final FbActivity activity = ActivityTracker.getInstance().getCurrentActivity();
        // The link is the share url, or the jump url when the share url is empty.
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder()
                .setPath("/moment/post/create")
                .setRequestCode(REQUEST_CREATE_POST)
                .addParam("text", shareInfo.getText())
                .addParam("link", TextUtils.isEmpty(shareInfo.getShareUrl()) ? shareInfo.getJumpUrl() : shareInfo.getShareUrl())
                .addParam("linkText", shareInfo.getTitle())
                .addParam("extraInfo", shareInfo.getExtraInfo())
                .addParam("issueNotes", shareInfo.getIssueNotes());
        // Images are passed only for a non-empty list, copied into a new ArrayList.
        if (shareInfo.getImageUrlList() != null && !shareInfo.getImageUrlList().isEmpty()) {
            builder.addParam("images", new ArrayList<>(shareInfo.getImageUrlList()));
        }
        // The topic's id and display name go along only when the share has a topic.
        if (shareInfo.getTopic() != null) {
            builder.addParam("topicId", shareInfo.getTopic().getId());
            builder.addParam("topicName", shareInfo.getTopic().getDisplay());
        }
        final RouteRequest request = builder.build();
        // The listener is registered before the route opens, both on the UI thread, so the
        // editor's result cannot arrive before anyone is listening.
        ThreadUtils.runOnUiThread(() -> {
            activity.addOnActivityResultListener(new FbActivity.OnActivityResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
                    if (requestCode != REQUEST_CREATE_POST) {
                        return false;
                    }
                    // The listener removes itself on its first matching result, so one share
                    // yields at most one callback; returning true marks the result as handled.
                    activity.removeOnActivityResultListener(this);
                    // A cancelled editor or a result without data ends the share with no callback
                    // call at all.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        callback.onResult(shareInfo, data);
                    }
                    return true;
                }
            });
            Router.getInstance().open(activity, request);
        });
    }
}
