/*
 * Shows a PopupWindow that holds one content view inside a padded container, which paints its own
 * rounded fill, and places it from a list of screen rectangles. locate measures the container and
 * picks a point. show opens the window there over the activity's decor view, and update moves and
 * resizes an open window or falls back to show when it is closed. A BackgroundPainter changes the
 * fill by editing the container's paint in place.
 */
package com.vallenix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A floating menu beside a selection or an element, given as rectangles in screen coordinates:
 * the content sits on a rounded background, centred above the first rectangle, or below the last
 * one when there is no room above, and kept inside the screen's width.
 */
public class PopupMenu {

    /** Sets the colour (and e.g. a shadow) of the paint that fills the menu's background. */
    public interface BackgroundPainter {
        void paint(Paint bgPaint);
    }

    private static final int GAP_DP = 8;

    private final Activity activity;
    private final Background background;
    private final PopupWindow window;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        background = new Background(activity);
        window = new PopupWindow(background, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets the window reach past the screen edges instead of being kept inside them, so it
        // stays at the point that locate computes.
        window.setClippingEnabled(false);
    }

    public void setContentView(View view) {
        // Only one content view is kept. A view still attached elsewhere is detached first, since
        // addView rejects a child that already has a parent.
        background.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        background.addView(view);
    }

    public void setBackgroundColor(int color) {
        setBackgroundPainter(bgPaint -> bgPaint.setColor(color));
    }

    public void setBackgroundPainter(BackgroundPainter painter) {
        painter.paint(background.paint);
        background.invalidate();
    }

    public void show(List<Rect> rects) {
        // Nothing is shown for a null or empty list or for a finishing activity.
        if (rects == null || rects.isEmpty() || activity.isFinishing()) {
            return;
        }
        int[] position = locate(rects);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, position[0], position[1]);
    }

    /** Moves an open menu to the new rectangles, with its current content. */
    public void update(List<Rect> rects) {
        if (!window.isShowing()) {
            show(rects);
            return;
        }
        if (rects == null || rects.isEmpty()) {
            return;
        }
        int[] position = locate(rects);
        // Passes the size just measured in locate, so the window also follows content that has
        // changed size.
        window.update(position[0], position[1], background.getMeasuredWidth(), background.getMeasuredHeight());
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    private int[] locate(List<Rect> rects) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST caps the width at the screen width, and the unspecified height lets the content
        // take its full height.
        background.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = background.getMeasuredWidth();
        int height = background.getMeasuredHeight();
        int gap = (int) (GAP_DP * activity.getResources().getDisplayMetrics().density);
        Rect first = rects.get(0);
        Rect last = rects.get(rects.size() - 1);
        // Centred on the first rect, then clamped into the screen: with a screen of 1080, a width
        // of 400 and a centerX of 1000, 800 becomes min(800, 680) = 680.
        int x = Math.max(0, Math.min(first.centerX() - width / 2, screenWidth - width));
        int y = first.top - gap - height;
        // A menu above the first rect would start off the top, so it goes below the last rect
        // instead; e.g. top 30, gap 22 and height 120 give -112.
        if (y < 0) {
            y = last.bottom + gap;
        }
        return new int[]{x, y};
    }

    private static class Background extends FrameLayout {

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private final float radius;

        Background(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, which would leave the rounded fill undrawn.
            setWillNotDraw(false);
            paint.setColor(Color.argb(0xE5, 0x1F, 0x27, 0x2F));
            float density = context.getResources().getDisplayMetrics().density;
            radius = 4 * density;
            int inset = (int) (4 * density);
            // The padding equals the corner radius, so the content stays inside the rounded
            // corners.
            setPadding(inset, inset, inset, inset);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(bounds, radius, radius, paint);
            super.onDraw(canvas);
        }
    }
}
