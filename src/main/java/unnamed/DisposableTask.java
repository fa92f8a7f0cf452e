package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A request under way that its page can cancel (the home popup's): disposing it drops the answer.
 */
public class DisposableTask implements Disposable {

    public final Disposable disposable;

    public DisposableTask(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
