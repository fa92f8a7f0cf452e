package unnamed;

import com.vallenix.android.module.share.ShareInfo;

public final class ShareDispatch {

    /**
     * Only shareInfo reaches the callback, and result is ignored.
     */
    public static void dispatch(ShareChannel.ShareCallback callback, ShareInfo shareInfo, Object result) {
        callback.onShare(shareInfo);
    }
}
