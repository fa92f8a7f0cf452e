package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's request options under the name the app's image loads apply; crop scales the image to
 * fill the view and crops the rest (centre crop).
 */
public class ImageOptions extends RequestOptions {

    @NonNull
    public RequestOptions crop() {
        return centerCrop();
    }
}
