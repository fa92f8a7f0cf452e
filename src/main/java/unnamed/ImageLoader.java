package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads images with Glide: with(...) gives the request manager bound to the context's or the
 * view's lifecycle.
 */
public class ImageLoader {

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }

    // The same under the other names the screens call them by.

    @NonNull
    public static RequestManager fromContext(@NonNull Context context) {
        return with(context);
    }

    @NonNull
    public static RequestManager fromView(@NonNull View view) {
        return with(view);
    }
}
