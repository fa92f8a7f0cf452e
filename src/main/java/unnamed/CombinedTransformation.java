package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/**
 * Glide's MultiTransformation for bitmaps: applies the transformations in the order given.
 */
public class CombinedTransformation extends MultiTransformation<Bitmap> {

    @SafeVarargs
    public CombinedTransformation(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
