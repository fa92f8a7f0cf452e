/*
 * Subclass of the push library's file-backed base class whose a(Context) override runs the
 * supplied Runnable when it is not null; the constructor always passes null as the third base
 * argument.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CallbackFileStore extends com.xiaomi.push.v {
    public final Runnable callback;

    public CallbackFileStore(Context context, File file, Runnable runnable) {
        super(context, file, null);
        this.callback = runnable;
    }

    @Override
    public void a(Context context) {
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
