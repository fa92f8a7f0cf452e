package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * A share channel that hands its work to another one; a subclass steps in at share(ShareInfo),
 * where the wrapped channel shares the info prepared for it.
 */
public class ShareItemWrapper extends ShareChannel {

    public final ShareChannel channel;
    public ShareCallback callback;

    public ShareItemWrapper(ShareChannel channel) {
        super(channel.infoProvider);
        this.channel = channel;
    }

    @Override
    public boolean canShare() {
        return channel.canShare();
    }

    @Override
    public void onShare(ShareInfo shareInfo, ShareCallback cb) {
        callback = cb;
        share(shareInfo);
    }

    public void share(ShareInfo shareInfo) {
        channel.onShare(shareInfo, callback);
    }
}
