/*
 * Turns a ShareInfo into the Bundle of keys that the Tencent SDK's share calls read, then posts
 * the SDK call to the UI thread with the caller's IUiListener. Each call gets its Tencent instance
 * from TencentShare for the given activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.tauth.IUiListener;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares a ShareInfo to QQ or Qzone through the QQ SDK, on the UI thread as the SDK needs.
 */
public final class QqShareSdk {

    /**
     * Only static methods, so there are no instances.
     */
    private QqShareSdk() {
    }

    public static boolean isQqInstalled(Activity activity) {
        return activity != null && TencentShare.getTencent(activity).isQQInstalled(activity);
    }

    public static void shareToQq(Activity activity, ShareInfo info, IUiListener listener) {
        // The bundle is built on the calling thread, and only the SDK call moves to the UI thread.
        Bundle params = toParams(info);
        ThreadUtils.runOnUiThread(() -> TencentShare.getTencent(activity).shareToQQ(activity, params, listener));
    }

    public static void shareToQzone(Activity activity, ShareInfo info, IUiListener listener) {
        Bundle params = toParams(info);
        ThreadUtils.runOnUiThread(() -> TencentShare.getTencent(activity).shareToQzone(activity, params, listener));
    }

    /** The SDK's share keys: a link with its title and summary, or an image alone. */
    public static Bundle toParams(ShareInfo info) {
        Bundle params = new Bundle();
        // shareUrl wins, and jumpUrl is used only when shareUrl is empty.
        String url = TextUtils.isEmpty(info.getShareUrl()) ? info.getJumpUrl() : info.getShareUrl();
        // The share is image-only just when there is no link but there is an image. With empty
        // share and jump urls and an image url, req_type is 5 with imageUrl alone. Any link, or no
        // image either, gives the link share with req_type 1.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(info.getImageUrl())) {
            params.putInt("req_type", 5);
            params.putString("imageUrl", info.getImageUrl());
        } else {
            params.putInt("req_type", 1);
            params.putString("title", info.getTitle());
            // The description is preferred, with the text as the fallback.
            params.putString("summary", TextUtils.isEmpty(info.getDescription()) ? info.getText() : info.getDescription());
            params.putString("targetUrl", url);
            // The thumbnail is preferred, and the full image is used only when the thumbnail is
            // empty.
            params.putString("imageUrl", TextUtils.isEmpty(info.getThumbUrl()) ? info.getImageUrl() : info.getThumbUrl());
        }
        return params;
    }
}
