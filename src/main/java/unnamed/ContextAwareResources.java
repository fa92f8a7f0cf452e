/*
 * Wraps a Resources object so that drawables it loads are also stored in the shared DrawableCache,
 * keyed by the owning context and the resource id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends CompatResources {
    /**
     * Held weakly so this wrapper does not keep the context alive. Once the context is collected,
     * drawables are still returned but no longer cached.
     */
    public final WeakReference<Context> contextRef;

    public ContextAwareResources(@NonNull Context context, @NonNull Resources resources) {
        super(resources);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = super.getDrawable(id);
        Context context = contextRef.get();
        if (drawable != null && context != null) {
            DrawableCache.getInstance().put(context, id, drawable);
        }
        return drawable;
    }
}
