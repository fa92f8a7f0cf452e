/*
 * Keeps the shadow settings of the view that owns it and paints the shadow when the view forwards
 * its draw call. The view must also forward onSizeChanged, so that the stored size and the shadow
 * rect follow its layout. Each setter stores its value and invalidates the view, so the next draw
 * picks up the change.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the blurred rounded-rect shadow of the shadow views (ShadowButton, ShadowFrameLayout, ...)
 * beneath their content: the rect is the view's bounds less the mask paddings.
 */
public class ShadowHelper {
    public final View view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public int maskLeftPadding;
    public int maskTopPadding;
    public int maskRightPadding;
    public int maskBottomPadding;
    public int cornerRadius;
    public int shadowRadius;
    public int shadowColor = Color.BLACK;
    /**
     * With the default alpha of 0, nothing is drawn until an alpha above 0 is set.
     */
    public int shadowAlpha = 0;
    public int style;
    public BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.NORMAL;
    public int width;
    public int height;

    public ShadowHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // The blur mask filter is drawn in software only.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Clears the skip-draw flag, so the view's drawing runs even for a view type that skips it
        // by default.
        view.setWillNotDraw(false);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        updateRect();
    }

    public final void updateRect() {
        // Example: a 100x50 view with every padding 10 gives the rect (10, 10, 90, 40); paddings
        // larger than the size leave the rect empty, and draw then skips it.
        rect.set(maskLeftPadding, maskTopPadding, width - maskRightPadding, height - maskBottomPadding);
    }

    public void draw(Canvas canvas) {
        if (shadowAlpha <= 0 || rect.isEmpty()) {
            return;
        }
        paint.setColor(shadowColor);
        paint.setAlpha(shadowAlpha);
        // With no radius set, the radius is the smaller of the left and top paddings, but at least
        // 1, since BlurMaskFilter rejects a radius of 0. Paddings 8 and 6 give 6; paddings of 0
        // give 1.
        int radius = shadowRadius > 0 ? shadowRadius : Math.max(1, Math.min(maskLeftPadding, maskTopPadding));
        paint.setMaskFilter(new BlurMaskFilter(radius, blurStyle));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void setMaskAlpha(int alpha) {
        shadowAlpha = alpha;
        view.invalidate();
    }

    public void setShadowAlpha(int alpha) {
        setMaskAlpha(alpha);
    }

    public void setColor(int color) {
        shadowColor = color;
        view.invalidate();
    }

    /** direction: the side the shadow leans to, unused by the plain blur. */
    public void setShadowColor(int color, int alpha, int direction) {
        shadowColor = color;
        // Only setMaskAlpha invalidates, and that one call covers both the color and the alpha.
        setMaskAlpha(alpha);
    }

    public void setShadowRadius(int radius) {
        shadowRadius = radius;
        view.invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        view.invalidate();
    }

    public void setBlurMask(int maskLeftPadding, int maskTopPadding, int maskRightPadding, int maskBottomPadding,
                            int maskCornerRadius, byte shadowAlpha, BlurMaskFilter.Blur style) {
        this.maskLeftPadding = maskLeftPadding;
        this.maskTopPadding = maskTopPadding;
        this.maskRightPadding = maskRightPadding;
        this.maskBottomPadding = maskBottomPadding;
        this.cornerRadius = maskCornerRadius;
        // A byte is signed, so the mask brings it back to 0..255: (byte) 0xCC is -52 and becomes
        // 204, instead of a negative alpha that draw would treat as no shadow.
        this.shadowAlpha = shadowAlpha & 0xff;
        this.blurStyle = style;
        updateRect();
        view.invalidate();
    }
}
