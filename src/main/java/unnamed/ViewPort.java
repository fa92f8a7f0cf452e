/*
 * Describes a crop region by aspect ratio, rotation, scale type and layout direction, read through
 * getters. Builder takes the ratio and scale type up front, defaults rotation to 1 and layout
 * direction to 0, and allows chained overrides before build.
 */
package unnamed;

import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

@RequiresApi(21)
public final class ViewPort {

    @NonNull
    public Rational aspectRatio;
    public int layoutDirection;
    public int rotation;
    public int scaleType;

    /**
     * Stores the values as given, without validation.
     */
    public ViewPort(int rotation, @NonNull Rational aspectRatio, int scaleType, int layoutDirection) {
        this.rotation = rotation;
        this.aspectRatio = aspectRatio;
        this.scaleType = scaleType;
        this.layoutDirection = layoutDirection;
    }

    @NonNull
    public Rational getAspectRatio() {
        return this.aspectRatio;
    }

    public int getLayoutDirection() {
        return this.layoutDirection;
    }

    public int getScaleType() {
        return this.scaleType;
    }


    public int getRotation() {
        return this.rotation;
    }

    public static final class Builder {
        public final Rational aspectRatio;
        public int layoutDirection = 0;
        public int rotation = 1;
        public final int scaleType;

        public Builder(@NonNull Rational aspectRatio, int scaleType) {
            this.aspectRatio = aspectRatio;
            this.scaleType = scaleType;
        }

        @NonNull
        public ViewPort build() {
            // The null check happens here rather than in the constructor; a null ratio throws
            // NullPointerException with this message.
            Preconditions.checkNotNull(this.aspectRatio, "The crop aspect ratio must be set.");
            return new ViewPort(this.rotation, this.aspectRatio, this.scaleType, this.layoutDirection);
        }

        @NonNull

        public Builder setLayoutDirection(int layoutDirection) {
            this.layoutDirection = layoutDirection;
            return this;
        }

        @NonNull
        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }
    }

}
