/*
 * Receives either a result, which may be null, or the Throwable of a failure.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public interface ResultCallback8<V> {

    void onSuccess(@Nullable V result);

    void onFailure(Throwable t);

}
