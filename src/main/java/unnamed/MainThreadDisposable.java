/*
 * Runs runOnDispose at most once: compareAndSet lets only the first dispose() through, even across
 * threads. On the main looper the cleanup runs at once; on any other thread it is passed to
 * MainScheduler, while isDisposed already reports true.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void runOnDispose();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runOnDispose();
            } else {
                MainScheduler.getInstance().schedule(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadDisposable.this.runOnDispose();
                    }
                });
            }
        }
    }
}
