/*
 * Animatable drawable that paints 12 capsule-shaped spokes around the bounds' center. A repeating
 * ValueAnimator sets angle in 30-degree steps and calls invalidateSelf, so draw repaints the set
 * rotated by that angle. start and stop only drive the animator, and color, alpha and filter all
 * go to the one shared Paint.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends Drawable implements Animatable {
    public int angle = 0;
    public ValueAnimator animator;
    /**
     * Reset and reused for every spoke, so draw allocates no new Path per frame.
     */
    public Path circlePath = new Path();
    public Paint paint;

    public LoadingSpinnerDrawable() {
        Paint spinnerPaint = new Paint();
        this.paint = spinnerPaint;
        spinnerPaint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-5592406);
        initAnimator();
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public final void initAnimator() {
        // From 30 to 3600 over 10 seconds gives 119 snapped steps of 30 degrees, about one every
        // 84 ms; for example, an animated value of 95 becomes 90.
        this.animator = ValueAnimator.ofInt(new int[]{30, 3600});
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // snap to 30-degree steps so the spokes jump from one position to the next
                LoadingSpinnerDrawable.this.angle = (((int) animation.getAnimatedValue()) / 30) * 30;
                LoadingSpinnerDrawable.this.invalidateSelf();
            }
        });
        this.animator.setDuration(10000);
        this.animator.setInterpolator(new LinearInterpolator());
        // -1 repeats forever (ValueAnimator.INFINITE) and mode 1 restarts from 30 (RESTART); 3600
        // is ten full turns, so the restart looks like one more step.
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(1);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int w = rect.width();
        int h = rect.height();
        canvas.save();
        float degrees = (float) this.angle;
        int halfWidth = w / 2;
        float centerX = (float) halfWidth;
        int halfHeight = h / 2;
        // Spoke size depends on width only: for 100x100 bounds the radius is 5, and each spoke
        // spans x 75 to 95 at the right edge and y 45 to 55 around the vertical center.
        int radius = Math.max(1, w / 20);
        float centerY = (float) halfHeight;
        canvas.rotate(degrees, centerX, centerY);
        // 12 rounded spokes, each one more opaque than the last
        for (int index = 0; index < 12; index++) {
            this.circlePath.reset();
            this.circlePath.addCircle((float) (w - radius), centerY, (float) radius, Path.Direction.CW);
            this.circlePath.addRect((float) (w - (radius * 5)), (float) (halfHeight - radius), (float) (w - radius), (float) (halfHeight + radius), Path.Direction.CW);
            this.circlePath.addCircle((float) (w - (radius * 5)), centerY, (float) radius, Path.Direction.CW);
            // Alpha starts at 85 for the first spoke and grows by 17 for each spoke after it,
            // capped at 255.
            this.paint.setAlpha(Math.min(255, (index + 5) * 17));
            // Rotating before each draw puts the first spoke 30 degrees past angle; after 12 turns
            // the canvas is back where the loop began.
            canvas.rotate(30.0f, centerX, centerY);
            canvas.drawPath(this.circlePath, this.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void start() {
        // The guard stops a repeated start call from restarting the animation at 30.
        if (!this.animator.isRunning()) {
            this.animator.start();
        }
    }

    @Override
    public void stop() {
        if (this.animator.isRunning()) {
            // cancel leaves angle at its last step, so the next redraw shows the spinner where it
            // stopped.
            this.animator.cancel();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
