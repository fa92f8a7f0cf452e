package unnamed;

import android.graphics.Bitmap;

/**
 * One captured picture to crop: the bitmap and the angle (degrees) it is turned by on screen.
 */
public class Screenshot {

    public final Bitmap bitmap;
    public final int angle;

    public Screenshot(Bitmap bitmap, int angle) {
        this.bitmap = bitmap;
        this.angle = angle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getAngle() {
        return angle;
    }
}
