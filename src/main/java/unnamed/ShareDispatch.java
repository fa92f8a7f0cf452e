package unnamed;

import com.vallenix.android.module.share.ShareInfo;

public final class ShareDispatch {

    /**
     * Hands shareInfo and result to the callback's onResult.
     */
    public static void dispatch(ShareChannel.ShareCallback callback, ShareInfo shareInfo, Object result) {
        callback.onResult(shareInfo, result);
    }
}
