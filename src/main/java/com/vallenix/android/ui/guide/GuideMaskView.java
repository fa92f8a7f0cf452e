package com.vallenix.android.ui.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

/**
 * The dim layer of a guide: fills itself with the mask colour, leaving the path of the step's
 * highlighted views clear.
 */
public class GuideMaskView extends View {

    public int bgColor;
    public Path path;

    public GuideMaskView(Context context) {
        super(context);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (path != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(path);
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
            }
        }
        canvas.drawColor(bgColor);
        canvas.restore();
    }
}
