package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Emoticon pictures: each is cached under its resource key, so a picture shown once is not fetched
 * again for another message with the same emoticon.
 */
public final class EmoticonHelper {

    public static void loadImage(ImageView imageView, String cacheKey, String url) {
        Glide.with(imageView).load(url).signature(new ObjectKey(cacheKey == null ? "" : cacheKey)).into(imageView);
    }
}
