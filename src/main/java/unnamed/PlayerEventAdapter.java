/*
 * Passes every player event, with its arguments unchanged, to an optional wrapped listener. A
 * subclass overrides only the events it cares about and calls super so the wrapped listener still
 * hears them. Without a wrapped listener, each event is dropped.
 */
package unnamed;

/**
 * A PlayerEventListener that hands each event on to the listener it wraps, if any; subclasses
 * override the events they handle and call super to keep the wrapped one informed.
 */
public class PlayerEventAdapter implements PlayerEventListener {

    /**
     * Set once at construction. When it is null, every method of this class does nothing.
     */
    public final PlayerEventListener listener;

    /**
     * Makes an adapter with nothing to forward to, for subclasses that need no listener behind
     * them.
     */
    public PlayerEventAdapter() {
        this(null);
    }

    public PlayerEventAdapter(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (listener != null) {
            listener.onRenderedFirstFrame();
        }
    }

    /**
     * Duration comes first, then position, in the same order the interface declares.
     */
    @Override
    public void onProgress(int duration, int position) {
        if (listener != null) {
            listener.onProgress(duration, position);
        }
    }

    @Override
    public void onBufferedPercent(int percent) {
        if (listener != null) {
            listener.onBufferedPercent(percent);
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (listener != null) {
            listener.onLoadingChanged(loading);
        }
    }
}
