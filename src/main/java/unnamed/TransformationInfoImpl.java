/*
 * Immutable value object for CameraX surface transformation data: a crop rectangle, rotation
 * degrees and target rotation, with equality, hashing and text form built from those three fields.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoImpl extends SurfaceRequest.TransformationInfo
{
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    
    public TransformationInfoImpl(final Rect cropRect, final int rotationDegrees, final int targetRotation) {
        // A null crop rectangle is rejected at construction, so getCropRect, equals and hashCode
        // can dereference it without checks.
        if (cropRect == null) {
            throw new NullPointerException("Null cropRect");
        }
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
    
    @NonNull
    @Override
    public Rect getCropRect() {
        return this.cropRect;
    }
    
    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }
    
    @RestrictTo({ RestrictTo.Scope.LIBRARY_GROUP })
    @Override
    public int getTargetRotation() {
        return this.targetRotation;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        // Compares against any TransformationInfo through its getters, not only this class, so two
        // implementations with the same three values are equal.
        if (o instanceof SurfaceRequest.TransformationInfo) {
            final SurfaceRequest.TransformationInfo other = (SurfaceRequest.TransformationInfo)o;
            if (!this.cropRect.equals(other.getCropRect()) || this.rotationDegrees != other.getRotationDegrees() || this.targetRotation != other.getTargetRotation()) {
                b = false;
            }
            return b;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Each field is folded in with xor and multiplication by 1000003, so all three fields
        // affect the hash and equal objects hash alike.
        return ((this.cropRect.hashCode() ^ 0xF4243) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.targetRotation;
    }
    
    @Override
    public String toString() {
        return "TransformationInfo{cropRect=" + this.cropRect + ", rotationDegrees=" + this.rotationDegrees + ", targetRotation=" + this.targetRotation + "}";
    }
}
