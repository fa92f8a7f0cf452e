/*
 * Passes a task's completion to a callback on a given executor unless the callback was cancelled
 * first.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Cancelable wrapper that dispatches task completion to a listener on an executor.
 */
public final class ListenerTask<TResult> implements OnCompleteListener<TResult> {

  public final Object mLock = new Object();

  @GuardedBy("mLock")
  public CompletionCallback<TResult> mSuccessListener;

  public Executor mDispatcher;

  public ListenerTask(@NonNull Executor executor,
      @NonNull CompletionCallback<TResult> listener) {
    mSuccessListener = listener;
    mDispatcher = executor;
  }

  /**
   * Cancel the listener.
   */
  @Override
  public final void cancel() {
    synchronized (mLock) {
      mSuccessListener = null;
    }
  }

  @Override
  public final void onComplete(@NonNull final Task<TResult> task) {
    // The task is dispatched even after cancel, and the null check inside run decides whether the
    // callback fires.
    mDispatcher.execute(new Runnable() {
      @Override
      public final void run() {
        // The null check and the call both run under the lock. A cancel that returns before this
        // point therefore prevents delivery, and a concurrent cancel waits until the listener
        // returns.
        synchronized (mLock) {
          if (mSuccessListener != null) {
            mSuccessListener.onComplete(task);
          }
        }
      }
    });
  }
}
