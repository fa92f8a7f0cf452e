/*
 * Pairs a Bitmap with a rotation in degrees and derives its size once rotated, plus a Matrix that
 * draws it rotated into that size. Odd quarter turns swap width and height. After recycle the
 * bitmap is null, both sizes read 0 and the matrix is identity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {

    public Bitmap bitmap;
    public int rotationDegrees;

    public RotatedBitmap(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        // Reduced modulo 360 only here: 450 becomes 90, while -90 stays -90 because Java's % keeps
        // the sign.
        this.rotationDegrees = rotationDegrees % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public boolean isSideways() {
        // Counts whole quarter turns: 90 and 270 give 1 and 3 (sideways), 180 gives 2, -90 gives
        // -1 (sideways), and 45 gives 0.
        return (rotationDegrees / 90) % 2 != 0;
    }

    public int getRotatedWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getRotatedHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setRotationDegrees(int rotationDegrees) {
        // Stored as given, without the constructor's % 360.
        this.rotationDegrees = rotationDegrees;
    }

    public Matrix getTransformMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotationDegrees != 0) {
            // Moves the centre to the origin, rotates, then moves it to the rotated centre:
            // 200x100 at 90 degrees translates by (-100, -50), rotates, then translates by (50,
            // 100).
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotationDegrees);
            matrix.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
        }
        return matrix;
    }
}
