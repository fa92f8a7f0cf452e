package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * A share host written as getShareInfo, which the share channels ask through get.
 */
public abstract class ShareHostWrapper implements ShareChannel.ShareHost {

    public abstract ShareInfo getShareInfo() throws Exception;

    @Override
    public ShareInfo get() throws Exception {
        return getShareInfo();
    }
}
