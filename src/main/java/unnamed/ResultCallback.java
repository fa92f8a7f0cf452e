/*
 * Factory contract, on API 21 and above, that turns a ResourceCodec and Context into a
 * CallbackResult, or null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public interface ResultCallback {
    /**
     * Default implementation delegating to DefaultResultCallbacks.create.
     */
    public static final ResultCallback DEFAULT = DefaultResultCallbacks::create;

    @Nullable
    CallbackResult create(@NonNull ResourceCodec resourceCodec, @NonNull Context context);
}
