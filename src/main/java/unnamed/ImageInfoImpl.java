/*
 * Holds a captured image's metadata in final fields set once by the constructor: tag bundle,
 * timestamp, rotation in degrees and the sensor-to-buffer transform matrix. The fields are exposed
 * through the CapturedImageInfo getters. equals and hashCode are built on the same four values, so
 * two instances with matching contents behave as one key in hashed collections.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public final class ImageInfoImpl extends CapturedImageInfo {
    public final TagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;

    /**
     * Both object arguments are rejected with NullPointerException when null, which lets equals
     * and hashCode dereference them without checks. The matrix is stored as given, not copied.
     */
    public ImageInfoImpl(TagBundle tagBundle,
                  long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
        if (tagBundle == null) {
            throw new NullPointerException("Null tagBundle");
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        if (sensorToBufferTransformMatrix == null) {
            throw new NullPointerException("Null sensorToBufferTransformMatrix");
        }
        this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
    }

    @NonNull
    @Override
    public TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    @NonNull
    public Matrix getSensorToBufferTransform() {
        return sensorToBufferTransformMatrix;
    }

    @Override
    public String toString() {
        return "ImmutableImageInfo{"
                + "tagBundle=" + tagBundle
                + ", timestamp=" + timestamp
                + ", rotationDegrees=" + rotationDegrees
                + ", sensorToBufferTransformMatrix=" + sensorToBufferTransformMatrix
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any CapturedImageInfo through its getters rather than its fields, so a
        // different implementation carrying the same four values compares equal.
        if (o instanceof CapturedImageInfo) {
            CapturedImageInfo that = (CapturedImageInfo) o;
            return (this.tagBundle.equals(that.getTagBundle()))
                    && (this.timestamp == that.getTimestamp())
                    && (this.rotationDegrees == that.getRotationDegrees())
                    && (this.sensorToBufferTransformMatrix.equals(that.getSensorToBufferTransform()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying the running hash by 1000003 and then XOR-ing in
        // the field's hash, in the same field order that equals checks.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= tagBundle.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves, the same
        // fold Long.hashCode uses.
        h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
        h$ *= 1000003;
        h$ ^= rotationDegrees;
        h$ *= 1000003;
        h$ ^= sensorToBufferTransformMatrix.hashCode();
        return h$;
    }
}
