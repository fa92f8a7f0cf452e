/*
 * Creates an ImageWriter for a Surface on API 29 and later, using the newInstance overload that
 * takes an explicit image format.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public final class ImageWriterCompat {

    @NonNull
    public static ImageWriter newImageWriter(@NonNull Surface surface,
                                             @IntRange(from = 1) int maxImages, int userFormat) {
        // maxImages must be at least 1 according to its annotation, and userFormat is passed
        // through unchanged.
        return ImageWriter.newInstance(surface, maxImages, userFormat);
    }
}
