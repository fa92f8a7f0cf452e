/*
 * Draws a ring-shaped progress bar: an optional background arc for the unfilled part, a filled arc
 * in a solid color or a sweep gradient, and optional half-disc caps at both ends. Attributes are
 * read once in the constructor, which also builds the gradient when no solid bar color is given.
 * onDraw translates the canvas to the ring's center, so every bound and the gradient are expressed
 * around the origin. setProgress is the runtime entry point; it keeps the gradient's end position
 * in step with progress before invalidating.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Usage: <br/>
 * 1. Create a {@code CircleProgressBar} in xml<br/>
 * 1.1 If you want to use pure color, set the attribute {@code CircleProgressBar_barColor}.<br/>
 * 1.2 If you want to use gradient color, set the color of {@code CircleProgressBar_startColor} and {@code CircleProgressBar_endColor}.<br/>
 * 2. Set the progress value whenever you want
 */
public class CircleProgressBar extends View {

    /**
     * Diameter of the ring in pixels including the stroke; onMeasure adds padding to it for both
     * dimensions.
     */
    public int outerWidth = 0;
    public int stroke = 0;
    public int orientation = 0; // 0 clockwise, 1 counterclockwise
    public int startAngle = 0; // degree
    /**
     * Only clamped from below; a fraction of a full turn, so 0.25 fills 90 degrees.
     */
    public float progress = 0f; // 0~1
    /**
     * Zero means no solid color, so the gradient is used for the bar and its caps.
     */
    public int barColor = 0;
    public int[] gradientColors = {0, 0}; // start color, end color
    /**
     * The second entry starts equal to progress so the end color lands where the filled arc stops;
     * setProgress only moves it while it still matches.
     */
    public float[] gradientPositions = {0f, 0f};
    public int barBgColor = 0;
    public boolean roundSide = true;
    /**
     * Decides which cap is painted last and therefore overlaps the other when they meet near a
     * full turn.
     */
    public boolean startOnTop = true;

    // paints, rectangles and gradient etc.
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final RectF outerBounds = new RectF();
    public final RectF innerBounds = new RectF();
    public SweepGradient sweepGradient;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        outerWidth = ta.getDimensionPixelSize(R.styleable.CircleProgressBar_CircleProgressBar_width, outerWidth);
        stroke = ta.getDimensionPixelSize(R.styleable.CircleProgressBar_CircleProgressBar_stroke, stroke);
        orientation = ta.getInteger(R.styleable.CircleProgressBar_CircleProgressBar_orientation, orientation);
        startAngle = ta.getInteger(R.styleable.CircleProgressBar_CircleProgressBar_startAngle, startAngle);
        progress = ta.getFloat(R.styleable.CircleProgressBar_CircleProgressBar_progress, progress);
        progress = Math.max(0, progress);
        // E.g. progress 0.6 puts the end color at 0.6 of the sweep, exactly at the bar's end.
        gradientPositions[1] = progress;

        // A solid bar color wins; start and end colors are only read, and the gradient only built,
        // when it is absent.
        if (ta.hasValue(R.styleable.CircleProgressBar_CircleProgressBar_barColor)) {
            barColor = ta.getColor(R.styleable.CircleProgressBar_CircleProgressBar_barColor, barColor);
        } else {
            gradientColors[0] = ta.getColor(R.styleable.CircleProgressBar_CircleProgressBar_startColor, gradientColors[0]);
            gradientColors[1] = ta.getColor(R.styleable.CircleProgressBar_CircleProgressBar_endColor, gradientColors[1]);
            updateGradient();
        }

        barBgColor = ta.getColor(R.styleable.CircleProgressBar_CircleProgressBar_barBgColor, barBgColor);
        roundSide = ta.getBoolean(R.styleable.CircleProgressBar_CircleProgressBar_roundSide, roundSide);
        startOnTop = ta.getBoolean(R.styleable.CircleProgressBar_CircleProgressBar_startOnTop, startOnTop);
        ta.recycle();

        initPaints();
    }

    /** Draw the curved rectangle at the end of the progress bar. */
    public final void drawEndCap(Canvas canvas) {
        if (roundSide) {
            // In gradient mode the end cap takes the last gradient color so it matches the arc's
            // end.
            fillPaint.setColor(barColor == 0 ? gradientColors[gradientColors.length - 1] : barColor);
            canvas.save();
            // Rotating by the same angle the arc sweeps moves innerBounds, which sits on the
            // ring's centerline at angle 0, onto the bar's end; e.g. startAngle -90 with progress
            // 0.25 clockwise rotates to 0.
            canvas.rotate(startAngle + progress * (isClockwise() ? 360 : -360));
            // The half disc faces forward along the direction of travel: 0 to 180 when clockwise,
            // 180 to 360 when counterclockwise.
            canvas.drawArc(innerBounds, isClockwise() ? 0 : 180, 180, true, fillPaint);
            canvas.restore();
        }
    }

    /** Draw the curved rectangle at the start of the progress bar. */
    public final void drawStartCap(Canvas canvas) {
        if (roundSide) {
            fillPaint.setColor(barColor == 0 ? gradientColors[0] : barColor);
            canvas.save();
            canvas.rotate(startAngle);
            // Uses the half opposite the end cap, so the rounded end points back behind the bar's
            // start.
            canvas.drawArc(innerBounds, isClockwise() ? 180 : 0, 180, true, fillPaint);
            canvas.restore();
        }
    }

    public final void initPaints() {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isClockwise() {
        return orientation == 0;
    }

    public CircleProgressBar setProgress(float progress) {
        progress = Math.max(0, progress);
        // An unchanged value skips both the gradient rebuild and the redraw.
        if (this.progress != progress) {
            // sync the drawing result if the progress value is the same as the end color position value
            if (gradientPositions.length == 2 && gradientPositions[1] == this.progress) {
                gradientPositions[1] = progress;
                updateGradient();
            }

            this.progress = progress;
            invalidate();
        }
        return this;
    }

    public final void updateGradient() {
        if (isClockwise()) {
            // Centered at 0,0 because onDraw draws around the translated origin; the canvas
            // rotation by startAngle also turns the gradient.
            sweepGradient = new SweepGradient(0, 0, gradientColors, gradientPositions);
        } else {
            // Counterclockwise arcs sweep toward decreasing angles, so colors are reversed and
            // positions mirrored; e.g. colors {A,B} at {0,0.3} become {B,A} at {0.7,1}, putting A
            // at the start and B at the bar's end.
            int[] colors = new int[gradientColors.length];
            float[] positions = new float[gradientColors.length];
            for (int i = colors.length - 1; i >= 0; i--) {
                int index = colors.length - i - 1;
                colors[index] = gradientColors[i];
                positions[index] = 1 - gradientPositions[i];
            }
            sweepGradient = new SweepGradient(0, 0, colors, positions);
        }
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public float getProgress() {
        return progress;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getStroke() {
        return stroke;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float halfWidth = outerWidth / 2f;
        float halfStroke = stroke / 2f;
        float progressAngle = progress * (isClockwise() ? 360 : -360);

        // Insetting the oval by half the stroke keeps the stroke's outer edge within outerWidth.
        outerBounds.top = outerBounds.left = -halfWidth + halfStroke;
        outerBounds.bottom = outerBounds.right = halfWidth - halfStroke;

        // A stroke-sized square centered on the ring's centerline at angle 0; caps are drawn as
        // half of its circle after rotation.
        innerBounds.left = halfWidth - stroke;
        innerBounds.top = -halfStroke;
        innerBounds.right = halfWidth;
        innerBounds.bottom = halfStroke;

        strokePaint.setStrokeWidth(stroke);

        // Moves the origin to the ring's center; all bounds above assume this.
        canvas.translate(getPaddingStart() + halfWidth, getPaddingTop() + halfWidth);

        if (barBgColor != 0) {
            // strokePaint is shared with the bar, so a gradient shader left from a previous draw
            // has to be cleared.
            strokePaint.setShader(null);
            strokePaint.setColor(barBgColor);
            canvas.save();
            // The background begins where the bar ends and covers the rest of the turn in the same
            // direction; e.g. progress 0.25 clockwise covers 270 degrees.
            canvas.rotate(startAngle + progressAngle);
            canvas.drawArc(outerBounds, 0,
                    (1 - progress) * 360 * (isClockwise() ? 1 : -1), false, strokePaint);
            canvas.restore();
        }

        // At zero only the background is drawn, so no caps appear.
        if (progress == 0) {
            return;
        }

        // The cap that should end up underneath is drawn before the arc, the other one after it.
        if (startOnTop) {
            drawEndCap(canvas);
        } else {
            drawStartCap(canvas);
        }

        if (barColor != 0) {
            strokePaint.setColor(barColor);
        } else {
            // An opaque paint color keeps the shader at full alpha.
            strokePaint.setColor(Color.WHITE);
            strokePaint.setShader(sweepGradient);
        }
        canvas.save();
        canvas.rotate(startAngle);
        canvas.drawArc(outerBounds, 0, progressAngle, false, strokePaint);
        canvas.restore();

        if (startOnTop) {
            drawStartCap(canvas);
        } else {
            drawEndCap(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most parent constraint override the ring size plus
        // padding.
        final int width = outerWidth + getPaddingLeft() + getPaddingRight();
        final int height = outerWidth + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
