/*
 * Draws the lines of a link-up view with one shared Paint, setting its color, and for linked lines
 * its stroke width, before each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

public class LinkLinePainter implements LinkUpView.LinePainter {
    public final Paint paint;

    public LinkLinePainter(Paint paint) {
        this.paint = paint;
    }



    @Override
    public void drawDraggingLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        // Only the color is set here, so the stroke width is whatever the last drawLinkedLine call
        // left on the shared paint.
        paint.setColor(ColorResources.getColor(R.color.fb_blue));
        canvas.drawLine(startX, startY, endX, endY, this.paint);
    }

    @Override
    public void drawLinkedLine(Canvas canvas, float startX, float startY, float endX, float endY, int leftIndex, int rightIndex, int activeIndex) {
        // A link is highlighted when either endpoint's index equals activeIndex: it is drawn blue
        // at 1.5 dp. Any other link uses the fixed ARGB color at 1 dp.
        if (leftIndex == activeIndex || rightIndex == activeIndex) {
            paint.setColor(ColorResources.getColor(R.color.fb_blue));
            paint.setStrokeWidth(DensityUtils.dpToPx(1.5f));
        } else {
            paint.setColor(0xffbcc2cc);
            paint.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        }
        canvas.drawLine(startX, startY, endX, endY, this.paint);

    }
}
