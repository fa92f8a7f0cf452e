/*
 * Implements the card background by storing a ShadowRoundRectDrawable as the host's background and
 * routing each getter and setter to it through getDrawable. initialize must run before the other
 * per-host methods, because they cast whatever background the host currently holds. Setters that
 * change geometry (radius, elevation, corner padding) finish with updatePadding, which copies the
 * drawable's minimum size and padding back onto the host. setupRenderer installs a corner renderer
 * in a static field of ShadowRoundRectDrawable, so it applies to every drawable of that type, not
 * just one host.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class CardDelegateImpl implements CardBackground {

    /**
     * One arc rectangle that the corner renderer reuses on every draw call instead of allocating a
     * new RectF each time.
     */
    public final RectF arcBounds = new RectF();

    @Override
    public void setRadius(ShadowHost shadowHost, float radius) {
        getDrawable(shadowHost).setCornerRadius(radius);
        // updatePadding reads size and padding back from the drawable, so it has to run after the
        // new radius is stored.
        updatePadding(shadowHost);
    }

    @Override
    public float getRadius(ShadowHost shadowHost) {
        return getDrawable(shadowHost).getCornerRadius();
    }

    @Override
    public void setMaxElevation(ShadowHost shadowHost, float elevation) {
        getDrawable(shadowHost).setMaxShadowSize(elevation);
    }

    @Override
    public float getMaxElevation(ShadowHost shadowHost) {
        return getDrawable(shadowHost).getMaxShadowSize();
    }

    @Override
    public ColorStateList getBackgroundColor(ShadowHost shadowHost) {
        return getDrawable(shadowHost).getColor();
    }

    @Override
    public float getMinWidth(ShadowHost shadowHost) {
        // Returns the drawable's minimum height; updatePadding passes it as the second size
        // argument to the host.
        return getDrawable(shadowHost).getMinHeight();
    }

    @Override
    public float getWidth(ShadowHost shadowHost) {
        // Returns the drawable's minimum width; updatePadding passes it as the first size argument
        // to the host.
        return getDrawable(shadowHost).getMinWidth();
    }

    @Override
    public void refreshPadding(ShadowHost shadowHost) {
        // Corner padding is switched on only while the host is attached to a window; this re-reads
        // that state and resyncs the host.
        getDrawable(shadowHost).setAddPaddingForCorners(shadowHost.isAttachedToWindow());
        updatePadding(shadowHost);
    }

    @Override
    public void initialize(ShadowHost shadowHost,Context context, ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation) {
        final ShadowRoundRectDrawable card = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
        card.setAddPaddingForCorners(shadowHost.isAttachedToWindow());
        // The drawable must be the host's background before updatePadding runs, since
        // updatePadding fetches it back through getDrawable.
        shadowHost.setBackgroundDrawable(card);
        updatePadding(shadowHost);
    }

    @Override
    public float getMinHeight(ShadowHost shadowHost) {
        return getDrawable(shadowHost).getShadowSize();
    }

    @Override
    public void setBackgroundColor(ShadowHost shadowHost, @Nullable ColorStateList color) {
        getDrawable(shadowHost).setColor(color);
    }

    @Override
    public void updatePadding(ShadowHost shadowHost) {
        Rect shadowPadding = new Rect();
        getDrawable(shadowHost).getPadding(shadowPadding);
        // Sizes are rounded up, so a minimum of 10.2 becomes 11 and the host is never smaller than
        // the drawable requires.
        shadowHost.setSize((int) Math.ceil(getWidth(shadowHost)),
                (int) Math.ceil(getMinWidth(shadowHost)));
        shadowHost.setShadowPadding(shadowPadding.left, shadowPadding.top,
                shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setElevation(ShadowHost shadowHost, float elevation) {
        getDrawable(shadowHost).setShadowSize(elevation);
        updatePadding(shadowHost);
    }

    @Override
    public void setupRenderer() {
        // Static assignment: it replaces any earlier renderer for every ShadowRoundRectDrawable.
        ShadowRoundRectDrawable.cornerRenderer = new ShadowRoundRectDrawable.CornerRenderer() {
            @Override
            public void draw(Canvas canvas, RectF bounds, float cornerRadius,
                               Paint paint) {
                final float twoRadius = 2.0F * cornerRadius;
                // Distances between corner centres, which sit radius plus half a pixel in from
                // each edge: with bounds 100 by 60 and radius 10, innerBounds is 100 - 2*10.5 = 79
                // and outerBounds is 60 - 21 = 39.
                float innerBounds = bounds.width() - twoRadius - 1f;
                float outerBounds = bounds.height() - twoRadius - 1f;

                // quartile pies
                if (cornerRadius >= 1f) {
                    // This branch is skipped when the radius is below 1. In that case only the
                    // side rectangle is drawn, and it then covers almost the whole bounds.
                    float roundedCornerRadius = cornerRadius + 0.5f;
                    RectF arc = arcBounds;
                    float negativeRadius = -roundedCornerRadius;
                    arc.set(negativeRadius, negativeRadius, roundedCornerRadius, roundedCornerRadius);
                    // The saved count lets all the translations and rotations below be undone in
                    // one step.
                    final int corners = canvas.save();
                    // draw top left
                    canvas.translate(bounds.left + roundedCornerRadius, bounds.top + roundedCornerRadius);
                    // Sweeps from 180 to 270 degrees, the upper-left quarter of arcBounds around
                    // the current origin. Each later translate moves to the next corner centre,
                    // and each rotate by 90 turns the same arc to face that corner, going
                    // clockwise.
                    canvas.drawArc(arcBounds, 180, 90, true, paint);
                    // draw top right
                    canvas.translate(innerBounds, 0);
                    canvas.rotate(90);
                    canvas.drawArc(arcBounds, 180, 90, true, paint);
                    // draw bottom right
                    canvas.translate(outerBounds, 0);
                    canvas.rotate(90);
                    canvas.drawArc(arcBounds, 180, 90, true, paint);
                    // draw bottom left
                    canvas.translate(innerBounds, 0);
                    canvas.rotate(90);
                    canvas.drawArc(arcBounds, 180, 90, true, paint);
                    // Restores the original coordinates for the edge rectangles, which reach 1
                    // pixel into each corner so they overlap the arcs.
                    canvas.restoreToCount(corners);

                    // top edge
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1f, bounds.top,
                            bounds.right - roundedCornerRadius + 1f, bounds.top + roundedCornerRadius,
                            paint);

                    // bottom edge
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1f,
                            bounds.bottom - roundedCornerRadius,
                            bounds.right - roundedCornerRadius + 1f, bounds.bottom,
                            paint);
                }

                // sides
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right,
                        bounds.bottom - cornerRadius, paint);
            }
        };
    }

    /**
     * Empty: releasing a host undoes nothing here.
     */
    @Override
    public void release(ShadowHost shadowHost) {

    }

    /**
     * Creates a new card background.
     */
    public final ShadowRoundRectDrawable createDrawable(Context context, ColorStateList backgroundColor,
                              float radius, float elevation, float maxElevation) {
        // The drawable takes the context's resources along with the initial colour, radius and
        // elevations.
        return new ShadowRoundRectDrawable(context.getResources(), backgroundColor, radius,
                elevation, maxElevation);
    }

    public final ShadowRoundRectDrawable getDrawable(ShadowHost shadowHost) {
        // The cast throws ClassCastException if the host's background is not a
        // ShadowRoundRectDrawable, for example before initialize has run.
        return (ShadowRoundRectDrawable) shadowHost.getBackgroundDrawable();
    }
}
