/*
 * Declares a continuation exposing a coroutine context and a resume entry point.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResumableContinuation<T> {

    public CoroutineContext getContext();

    public void resumeWith(Object o);

}
