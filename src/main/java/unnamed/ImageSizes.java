/*
 * Immutable value, generated by AutoValue, that holds the preview, video and picture sizes; Size
 * requires API 21.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.RequiresApi;

import com.google.auto.value.AutoValue;

@RequiresApi(api = 21)
@AutoValue
public abstract class ImageSizes {

    public static ImageSizes create(Size previewSize, Size videoSize, Size photoSize) {
        return new AutoValue_ImageSizes(previewSize, videoSize, photoSize);
    }

    public abstract Size getPreviewSize();

    public abstract Size getVideoSize();

    /**
     * Returns the third argument given to create.
     */
    public abstract Size getPictureSize();

}
