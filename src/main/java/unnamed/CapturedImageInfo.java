/*
 * Image metadata built from a tag bundle, rotation, timestamp and sensor-to-buffer matrix, with
 * the abstract getters filled in by the AutoValue-generated subclass. The create factory returns
 * an ImageInfoImpl built from the same values rather than an instance of this class, and applyTo
 * passes only the rotation to the given Exif builder.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.utils.ExifData;

import com.google.auto.value.AutoValue;

/**
 * Implementation of {@link ImageMetadata} that's created from {@link TagBundle} and timestamp
 * that comes with an input image.
 *
 */
@AutoValue
@RequiresApi(21)
public abstract class CapturedImageInfo implements ImageMetadata {

    @NonNull
    @Override
    public abstract TagBundle getTagBundle();

    @Override
    public abstract int getRotationDegrees();

    @Override
    public abstract long getTimestamp();

    @NonNull
    public abstract Matrix getSensorToBufferTransform();

    public static ImageMetadata create(@NonNull TagBundle tagBundle, long timestamp,
                               int rotationDegrees, Matrix matrix) {
        return new ImageInfoImpl(tagBundle, timestamp, rotationDegrees, matrix);
    }

    @Override
    public void applyTo(@NonNull ExifData.b builder) {
        builder.m(getRotationDegrees());
    }
}
