package unnamed;

/**
 * A handle on a running subscription: the app's name for RxJava's Disposable.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {

    /**
     * Gives the app's type to a disposable that RxJava handed out.
     */
    static Disposable from(io.reactivex.disposables.Disposable d) {
        if (d instanceof Disposable) {
            return (Disposable) d;
        }
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
