/*
 * Forwards each share event with the same arguments, unchanged, to the wrapped callback. A
 * subclass can override only the events it cares about, and its super call keeps the wrapped
 * callback informed.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * A share callback that hands every event on to another one (if any), so that a caller overrides
 * only the events it adds to, calling super first.
 */
public class ShareListenerAdapter implements ShareChannel.ShareCallback {

    /**
     * May be null. Every method checks for that, and with no callback the events are simply
     * dropped, without an error.
     */
    public final ShareChannel.ShareCallback delegate;

    public ShareListenerAdapter(ShareChannel.ShareCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPrepared(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onPrepared(shareInfo);
        }
    }

    @Override
    public void onStatus(int depth, String trace) {
        if (delegate != null) {
            delegate.onStatus(depth, trace);
        }
    }

    @Override
    public void onStart(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onStart(shareInfo);
        }
    }

    @Override
    public void onResult(ShareInfo shareInfo, Object obj) {
        if (delegate != null) {
            delegate.onResult(shareInfo, obj);
        }
    }

    @Override
    public void onEnd(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onEnd(shareInfo);
        }
    }

    @Override
    public void onSuccess(ShareInfo shareInfo) {
        if (delegate != null) {
            delegate.onSuccess(shareInfo);
        }
    }

    @Override
    public void onFailure(ShareInfo shareInfo, Throwable e) {
        if (delegate != null) {
            delegate.onFailure(shareInfo, e);
        }
    }

    @Override
    public void onCancel() {
        if (delegate != null) {
            delegate.onCancel();
        }
    }

    @Override
    public void onException(Throwable e) {
        if (delegate != null) {
            delegate.onException(e);
        }
    }
}
