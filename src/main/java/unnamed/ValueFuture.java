/*
 * Combines a Future with an ImageTarget over the same result type.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ValueFuture<R> extends Future<R>, ImageTarget<R> {
}
