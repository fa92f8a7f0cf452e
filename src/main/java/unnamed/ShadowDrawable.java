/*
 * Draws a rounded-rectangle background as an Android Drawable, with an optional drop blur and an
 * optional band of shadowColor around the fill. Setters store radii, colors and shadow geometry.
 * updateInsets runs on bounds changes and in some setters, and turns those values into the scaled
 * corner radii that every draw pass reads. draw runs drawBlur, drawOuterShadow and drawInnerShadow
 * in an order set by blurStyle, and all of them reuse the shared paint and innerRect. Below API 28
 * the blur is rendered into a quarter-size bitmap on bounds change and stretched to the bounds at
 * draw time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ShadowDrawable extends Drawable {

    public Paint paint;
    /**
     * Scratch rectangle overwritten by updateInsets and by every draw pass, so its value after one
     * call means nothing to the next.
     */
    public Rect innerRect;
    public Path path;
    /**
     * Bit mask of FLAG_CORNER_* values. In drawing it picks the sides the band of width
     * innerRadius covers: TL for left, TR for top, BR for right, BL for bottom.
     */
    public byte cornerFlags = FLAG_CORNER_TL | FLAG_CORNER_TR | FLAG_CORNER_BR | FLAG_CORNER_BL;
    /**
     * TYPE_SHADOW_INSET adds innerRadius to the reported paddings and makes isInnerShadowClipped
     * always return false.
     */
    public byte shadowType = TYPE_SHADOW_NONE;
    /**
     * Quarter-size blur image, created only below API 28 when hasBlur holds and the bounds are
     * non-empty; blurCanvas draws into it.
     */
    public Bitmap blurBitmap;
    public Canvas blurCanvas;

    /**
     * Width of the band that drawOuterShadow leaves between the outer shape and the fill; zero or
     * less disables the band and the shrinking of the fill.
     */
    public int innerRadius;
    // 圆角矩形 半径
    public int radiusTopLeft = 0;
    public int radiusTopRight = 0;
    public int radiusBottomRight = 0;
    public int radiusBottomLeft = 0;

    // 缩放后的四个角
    public int scaledTopLeft = 0;
    public int scaledTopRight = 0;
    public int scaledBottomRight = 0;
    public int scaledBottomLeft = 0;

    // 内阴影对应的矩形框的四个角
    public int insetTopLeft = 0;
    public int insetTopRight = 0;
    public int insetBottomRight = 0;
    public int insetBottomLeft = 0;


    // 阴影颜色
    public int shadowColor;
    /**
     * Blur radius, spread and offsets together set the padding between the bounds and the filled
     * shape; see getHorizontalPadding.
     */
    public int blurRadius;
    public int spread;
    public int offsetX;
    public int offsetY;

    // 背景填充颜色
    public int solidColor;
    /**
     * A zero blur color turns the blur pass off entirely through hasBlur.
     */
    public int blurColor;

    // 阴影模糊渲染
    public BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.NORMAL;

    /**
     * One bit per corner, so values combine with bitwise or into cornerFlags.
     */
    public static final byte FLAG_CORNER_TL = 0x1;
    public static final byte FLAG_CORNER_TR = 0x1 << 1;
    public static final byte FLAG_CORNER_BR = 0x1 << 2;
    public static final byte FLAG_CORNER_BL = 0x1 << 3;

    /**
     * 渐变的中轴线 角度
     */
    public int gradientAngle;
    public int gradientStartColor;
    public int gradientEndColor;

    /**
     * When not all four bits are set, the blur is clipped at the margin line on each edge whose
     * bit is clear.
     */
    public static final byte FLAG_EDGE_L = 0x1;
    public static final byte FLAG_EDGE_T = 0x1 << 1;
    public static final byte FLAG_EDGE_R = 0x1 << 2;
    public static final byte FLAG_EDGE_B = 0x1 << 3;
    public byte edgeFlags = FLAG_EDGE_L | FLAG_EDGE_T | FLAG_EDGE_R | FLAG_EDGE_B;

    /**
     * Only the inset value is ever compared against shadowType in this class.
     */
    public static final byte TYPE_SHADOW_NONE = 0x0;
    public static final byte TYPE_SHADOW_INSET = 0x1;

    /**
     * True only when every bit of flag is set, so a combined mask requires all of its edges.
     */
    public final boolean hasEdgeFlag(byte flag) {
        return (edgeFlags & flag) == flag;
    }

    /**
     * 设置背景填充 线性渐变（也可以是单色）。
     *
     * @param leftColor   渐变起点颜色
     * @param rightColor  渐变终点颜色
     * @param ellipseDeg  渐变的中轴线 角度 0~359
     */
    public ShadowDrawable setLinearGradient(int leftColor, int rightColor, int ellipseDeg) {
        // Java's % keeps the sign, so -30 stays -30 and becomes 330, while 725 becomes 5.
        ellipseDeg = ellipseDeg % 360;
        gradientAngle = ellipseDeg < 0 ? ellipseDeg + 360 : ellipseDeg;
        this.gradientStartColor = leftColor;
        this.gradientEndColor = rightColor;
        // Gradient and solid color are exclusive: each setter clears the colors of the other mode.
        this.solidColor = Color.TRANSPARENT;

        return this;
    }

    public ShadowDrawable setSolidColor(int color) {
        this.solidColor = color;

        // drawInnerShadow picks solid fill when either gradient color is Color.TRANSPARENT, so
        // clearing them here is what switches the mode.
        this.gradientStartColor = Color.TRANSPARENT;
        this.gradientEndColor = Color.TRANSPARENT;

        return this;
    }

    /**
     * 控制圆角绘制
     */
    public void setCornerFlags(byte flag, byte type) {
        this.cornerFlags = flag;
        this.shadowType = type;
    }

    public final boolean hasCornerFlag(byte flag) {
        return (cornerFlags & flag) == flag;
    }


    /**
     * Must run before setPaddingAll or any other updateInsets call, because those write innerRect.
     */
    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerRect = new Rect();
        path = new Path();
    }

    /**
     * @param solidColor      纯色填充
     * @param shadowColor     阴影
     * @param innerRadius     阴影的圆角半径
     * @param radius          所有边的圆角半径
     */
    public ShadowDrawable(int solidColor, int shadowColor,  int innerRadius, int radius) {
        this.solidColor = solidColor;
        this.shadowColor = shadowColor;
        this.innerRadius = innerRadius;

        // initPaints has to come before setPaddingAll, whose updateInsets writes innerRect.
        initPaints();
        // The bounds are still empty at this point, so this first updateInsets zeroes all computed
        // radii until bounds are set.
        setPaddingAll(radius);
    }

    /**
     * @param leftColor   渐变起点颜色
     * @param rightColor  渐变终点颜色
     * @param ellipseDeg  决定渐变的方向
     * @param shadowColor 阴影
     * @param innerRadius 阴影内侧圆角半径
     * @param radius      所有边的圆角半径
     */
    public ShadowDrawable(int leftColor, int rightColor, int ellipseDeg,
                             int shadowColor,  int innerRadius, int radius) {
        // setLinearGradient clears solidColor, so this constructor starts in gradient mode.
        setLinearGradient(leftColor, rightColor, ellipseDeg);
        this.shadowColor = shadowColor;
        this.innerRadius = innerRadius;

        initPaints();
        setPaddingAll(radius);
    }

    /**
     * Example: spread 4, blurRadius 8 and offsetX -3 give 4 + 8 + 3 = 15 pixels on each side, the
     * same on both sides because of abs.
     */
    public int getHorizontalPadding() {
        return spread + blurRadius + Math.abs(offsetX);
    }

    public int getVerticalPadding() {
        return spread + blurRadius + Math.abs(offsetY);
    }

    /**
     * Adds innerRadius only for the inset type; updateInsets and the draw passes use
     * getHorizontalPadding without it.
     */
    public int getPaddingLeft() {
        return getHorizontalPadding() + (shadowType == TYPE_SHADOW_INSET ? innerRadius : 0);
    }

    public int getPaddingTop() {
        return getVerticalPadding() + (shadowType == TYPE_SHADOW_INSET ? innerRadius : 0);
    }

    /**
     * && binds tighter, so this reads as hasBlur() or (inset type with a positive innerRadius).
     */
    public boolean hasShadowOrBlur() {
        return hasBlur() || shadowType == TYPE_SHADOW_INSET && innerRadius > 0;
    }

    public boolean hasBlur() {
        return blurColor != 0 && (blurRadius != 0 || spread != 0 || offsetX != 0 || offsetY != 0);
    }

    /**
     * Builds a clockwise outline that starts just below the top-left arc. Each arc uses an oval of
     * side 2r in its corner: tlRadius 10 on a rect at (0,0) uses the oval (0,0,20,20) from 180°
     * sweeping 90°. Zero radii give square corners.
     */
    public static void buildRoundRectPath(Path path, Rect roundRect, int tlRadius, int trRadius, int brRadius, int blRadius) {
        // rewind clears the old contour so that one Path object can be refilled by each pass.
        path.rewind();
        path.moveTo(roundRect.left, roundRect.top + tlRadius);
        if (tlRadius > 0) {
            path.arcTo(roundRect.left, roundRect.top, roundRect.left + (tlRadius << 1), roundRect.top + (tlRadius << 1), 180, 90, false);
        }
        path.lineTo(roundRect.right - trRadius, roundRect.top);
        if (trRadius > 0) {
            path.arcTo(roundRect.right - (trRadius << 1), roundRect.top, roundRect.right, roundRect.top + (trRadius << 1), -90, 90, false);
        }
        path.lineTo(roundRect.right, roundRect.bottom - brRadius);
        if (brRadius > 0) {
            path.arcTo(roundRect.right - (brRadius << 1), roundRect.bottom - (brRadius << 1), roundRect.right, roundRect.bottom, 0, 90, false);
        }
        path.lineTo(roundRect.left + blRadius, roundRect.bottom);
        if (blRadius > 0) {
            path.arcTo(roundRect.left, roundRect.bottom - (blRadius << 1), roundRect.left + (blRadius << 1), roundRect.bottom, 90, 90, false);
        }
        path.lineTo(roundRect.left, roundRect.top + tlRadius);
        path.close();
        // 确保 path 不越过 roundRect 的边
        Path rectPath = new Path();
        rectPath.addRect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom, Path.Direction.CW);
        path.op(rectPath, Path.Op.INTERSECT);
        path.setFillType(Path.FillType.WINDING);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // With INNER the blur is drawn last, over the band and the fill; other styles draw it
        // first so that the fill covers its middle.
        if (blurStyle == BlurMaskFilter.Blur.INNER) {
            drawOuterShadow(canvas);
            drawInnerShadow(canvas);
            drawBlur(canvas);
        } else {
            drawBlur(canvas);
            drawOuterShadow(canvas);
            drawInnerShadow(canvas);
        }
    }

    /**
     * Despite the name, sets all four corner radii to the same value.
     */
    public ShadowDrawable setPaddingAll(int padding) {
        return setPadding(padding, padding, padding, padding);
    }

    /**
     * @param tl top left     左上角圆角半径
     * @param tr top right    右上角圆角半径
     * @param bl bottom left  左下角圆角半径
     * @param br bottom right 右下角圆角半径
     */
    public ShadowDrawable setPadding(int tl, int tr, int bl, int br) {
        // Negative radii are clamped to zero; the arguments come in the order tl, tr, bl, br.
        radiusTopLeft = Math.max(tl, 0);
        radiusTopRight = Math.max(tr, 0);
        radiusBottomLeft = Math.max(bl, 0);
        radiusBottomRight = Math.max(br, 0);

        // Recomputes the scaled radii against the current bounds; before bounds are set they all
        // end up zero.
        updateInsets();

        return this;
    }

    public ShadowDrawable setShadow(int blurRadius, int spread, int offsetX, int offsetY, int color, byte edgeFlags, BlurMaskFilter.Blur blurStyle) {
        this.blurRadius = blurRadius;
        this.spread = spread;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blurColor = color;
        this.edgeFlags = edgeFlags;
        this.blurStyle = blurStyle;

        // The insets, and below P the prerendered bitmap, are rebuilt against the current bounds;
        // nothing is drawn before bounds are set.
        onBoundsChange(getBounds());

        return this;
    }

    /**
     * Sets shadowColor, the color drawOuterShadow fills its band with, not the fill drawn by
     * drawInnerShadow.
     */
    public ShadowDrawable setFillColor(int color) {
        this.shadowColor = color;

        return this;
    }

    /**
     * Insets are recomputed because the inset radii are the scaled radii minus innerRadius.
     */
    public ShadowDrawable setInnerRadius(int radius) {
        this.innerRadius = radius;
        updateInsets();

        return this;
    }

    /**
     * Only stores the color. Below API 28 the bitmap is rendered only in onBoundsChange, which
     * skips it while hasBlur is false, so set this before setShadow or a bounds change.
     */
    public ShadowDrawable setBlurColor(int color) {
        this.blurColor = color;

        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets are recomputed on every bounds change because the scale factor depends on the
        // inner size.
        updateInsets();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && hasBlur() && bounds.width() > 0 && bounds.height() > 0) {
            // Quarter resolution matches the 0.25 scale in drawBlurBitmap: 200x120 bounds give a
            // 50x30 bitmap, and tiny bounds still give at least 1x1.
            int w = Math.max(1, bounds.width() >> 2);
            int h = Math.max(1, bounds.height() >> 2);
            if (blurBitmap != null) {
                // The previous bitmap is recycled before a new one replaces it on each call.
                blurBitmap.recycle();
            }
            blurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            if (blurCanvas == null) {
                // One Canvas is kept and pointed at each new bitmap.
                blurCanvas = new Canvas();
            }
            blurCanvas.setBitmap(blurBitmap);
            drawBlurBitmap();
        }

    }

    /**
     * Derives the scaled outer radii from the inner rectangle (bounds minus padding), and from
     * those the inset radii used by the fill; an inner rectangle with no area zeroes all of them.
     */
    public final void updateInsets() {
        Rect bounds = getBounds();
        // 阴影不属于实际 bounds
        int horizontalPadding = getHorizontalPadding();
        int verticalPadding = getVerticalPadding();
        innerRect.set(bounds.left + horizontalPadding, bounds.top + verticalPadding,
                bounds.right - horizontalPadding, bounds.bottom - verticalPadding);
        // innerRect 长宽可能为负
        if (innerRect.width() > 0 && innerRect.height() > 0) {
            float scale = 1f, temp;
            // 四条边任何一条边上，只要两个圆角的半径之和超过该边的长度，就需要缩放四个圆角的半径
            // 所有圆角 都先等比例缩放，缩放比 取四者中最小的。
            if ((temp = (float) innerRect.width() / (radiusTopLeft + radiusTopRight)) < scale) {
                scale = temp;
            }
            // Each height check pairs the two corners on one side.
            if ((temp = (float) innerRect.height() / (radiusTopLeft + radiusBottomLeft)) < scale) {
                scale = temp;
            }
            if ((temp = (float) innerRect.width() / (radiusBottomLeft + radiusBottomRight)) < scale) {
                scale = temp;
            }
            if ((temp = (float) innerRect.height() / (radiusTopRight + radiusBottomRight)) < scale) {
                scale = temp;
            }

            // The cast truncates, so a scaled radius can land one pixel below the exact ratio.
            scaledTopLeft = (int) (radiusTopLeft * scale);
            scaledTopRight = (int) (radiusTopRight * scale);
            scaledBottomRight = (int) (radiusBottomRight * scale);
            scaledBottomLeft = (int) (radiusBottomLeft * scale);

            // With no band, the fill's corners equal the outer corners.
            if (innerRadius <= 0) {
                insetTopLeft = scaledTopLeft;
                insetTopRight = scaledTopRight;
                insetBottomRight = scaledBottomRight;
                insetBottomLeft = scaledBottomLeft;
            } else {
                // When the band would swallow the inner area the fill gets square corners, and
                // drawInnerShadow then skips drawing anyway.
                if (isInnerShadowClipped(innerRect)) {
                    insetTopLeft = 0;
                    insetTopRight = 0;
                    insetBottomRight = 0;
                    insetBottomLeft = 0;
                } else {
                    // The inner corner radius is the outer radius minus the band width, floored at
                    // zero: 20 with innerRadius 8 gives 12.
                    insetTopLeft = scaledTopLeft <= innerRadius ? 0 : scaledTopLeft - innerRadius;

                    insetTopRight = scaledTopRight <= innerRadius ? 0 : scaledTopRight - innerRadius;

                    insetBottomRight = scaledBottomRight <= innerRadius ? 0 : scaledBottomRight - innerRadius;

                    insetBottomLeft = scaledBottomLeft <= innerRadius ? 0 : scaledBottomLeft - innerRadius;
                }
            }
        } else {
            scaledTopLeft = 0;
            scaledTopRight = 0;
            scaledBottomRight = 0;
            scaledBottomLeft = 0;

            insetTopLeft = 0;
            insetTopRight = 0;
            insetBottomRight = 0;
            insetBottomLeft = 0;
        }
    }

    /**
     * 绘制外部下阴影(阴影内侧圆角为正时)
     *
     * @param canvas the canvas on which the background will be drawn
     */
    public final void drawOuterShadow(Canvas canvas) {
        if (innerRadius <= 0) {
            return;
        }
        Rect bounds = getBounds();
        int horizontalPadding = getHorizontalPadding();
        int verticalPadding = getVerticalPadding();
        // innerRect is recomputed here because another pass may have overwritten it.
        innerRect.set(bounds.left + horizontalPadding, bounds.top + verticalPadding,
                bounds.right - horizontalPadding, bounds.bottom - verticalPadding);

        Path outerPath = new Path();
        buildRoundRectPath(outerPath, innerRect, scaledTopLeft, scaledTopRight, scaledBottomRight, scaledBottomLeft);

        paint.setStrokeWidth(0);
        paint.setColor(shadowColor);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);

        int sc = 0;
        // If the band fills the whole area, the full shape is drawn with no layer and no erase,
        // leaving a solid block of shadowColor.
        boolean clipped = isInnerShadowClipped(innerRect);
        if (!clipped) {
            // The layer confines DST_OUT to this drawable's own pixels instead of erasing what is
            // already on the canvas.
            sc = canvas.saveLayer(innerRect.left, innerRect.top,
                    innerRect.right, innerRect.bottom, null, Canvas.ALL_SAVE_FLAG);
        }

        // 绘制阴影
        canvas.drawPath(outerPath, paint);

        if (!clipped) {

            Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            paint.setXfermode(mode);

            int deltaLeft = hasCornerFlag(FLAG_CORNER_TL) ? innerRadius : 0;
            int deltaRight = hasCornerFlag(FLAG_CORNER_BR) ? innerRadius : 0;
            int deltaBottom = hasCornerFlag(FLAG_CORNER_BL) ? innerRadius : 0;
            int deltaTop = hasCornerFlag(FLAG_CORNER_TR) ? innerRadius : 0;

            // Example: innerRadius 8 with all four flags set shrinks a 100x60 rect to 84x44 before
            // erasing.
            innerRect.set(innerRect.left + deltaLeft, innerRect.top + deltaTop,
                    innerRect.right - deltaRight, innerRect.bottom - deltaBottom);

            buildRoundRectPath(outerPath, innerRect, insetTopLeft, insetTopRight, insetBottomRight, insetBottomLeft);

            // DST_OUT uses only the source alpha, so any opaque color erases fully.
            paint.setColor(Color.WHITE);
            canvas.drawPath(outerPath, paint);

            // The xfermode is cleared before restoring because later passes share the paint.
            paint.setXfermode(null);
            canvas.restoreToCount(sc);
        }
    }

    /**
     * 绘制填充
     */
    public final void drawInnerShadow(Canvas canvas) {
        Rect bounds = getBounds();

        // 阴影不属于实际 bounds
        int horizontalPadding = getHorizontalPadding();
        int verticalPadding = getVerticalPadding();
        innerRect.set(bounds.left + horizontalPadding, bounds.top + verticalPadding,
                bounds.right - horizontalPadding, bounds.bottom - verticalPadding);

        boolean clipped = isInnerShadowClipped(innerRect);
        // Nothing is filled when the band covers the whole inner area.
        if (clipped) {
            return;
        }

        if (innerRadius > 0) {
            if (hasCornerFlag(FLAG_CORNER_TL)) {
                innerRect.left = innerRect.left + innerRadius;
            }
            if (hasCornerFlag(FLAG_CORNER_TR)) {
                innerRect.top = innerRect.top + innerRadius;
            }
            if (hasCornerFlag(FLAG_CORNER_BR)) {
                innerRect.right = innerRect.right - innerRadius;
            }
            if (hasCornerFlag(FLAG_CORNER_BL)) {
                innerRect.bottom = innerRect.bottom - innerRadius;
            }
        }

        paint.setStyle(Paint.Style.FILL);
        if (gradientStartColor == Color.TRANSPARENT || gradientEndColor == Color.TRANSPARENT) {// 判定为 纯色填充
            paint.setColor(solidColor);
            paint.setShader(null);
        } else {// 判定为 线性渐变
            // 让组件中心 为圆心，求出渐变线的坐标
            float dx, dy;
            float height = innerRect.bottom - innerRect.top;
            float width = innerRect.right - innerRect.left;
            double edge = Math.sqrt(width * width + height * height);
            // Half the gradient length is half the diagonal projected onto the gradient direction.
            // Example: 100x100 at angle 0 gives edge 141.42, atan(1) = 45° and |90-0| = 90°, so
            // cos 45° = 0.707 and the result is 50. Then dx is 50 and dy is 0, and the start color
            // sits at center + 50, on the right.
            double diameter = edge * Math.cos(Math.abs(Math.atan(width / height) - Math.toRadians(Math.abs(90 - gradientAngle % 180)))) / 2.0d;
            dx = (float) (diameter * Math.cos(Math.toRadians(gradientAngle)));
            dy = (float) (diameter * Math.sin(Math.toRadians(gradientAngle)));

            // Uses the bounds' center in canvas coordinates.
            float cw = bounds.left + (bounds.width() >> 1);
            float ch = bounds.top + (bounds.height() >> 1);
            // 注意，可以是颜色数组，绘制多种颜色
            LinearGradient grad = new LinearGradient(cw + dx, ch + dy, cw - dx, ch - dy, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            paint.setShader(grad);
            // Paint alpha multiplies the shader, so opaque white keeps the gradient colors at full
            // alpha.
            paint.setColor(Color.WHITE);
        }
        // Reuses the shared path, which buildRoundRectPath rewinds first.
        buildRoundRectPath(path, innerRect, insetTopLeft, insetTopRight, insetBottomRight, insetBottomLeft);
        canvas.drawPath(path, paint);
    }

    public final void drawBlur(Canvas canvas) {
        if (!hasBlur()) {
            return;
        }
        // Below API 28 the pre-rendered bitmap is stretched; from API 28 on, the mask filter is
        // applied while drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            drawBlurBelowP(canvas);
        } else {
            drawBlurApi28(canvas);
        }
    }

    public final void drawBlurBelowP(Canvas canvas) {
        // No bitmap exists until onBoundsChange has created one while hasBlur was true.
        if (blurBitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // Clipping is needed only for a partial edge mask: flagged edges clip at the bounds, the
        // others at the margin blurRadius + |offset| inside the bounds.
        if (!hasEdgeFlag((byte) (FLAG_EDGE_L | FLAG_EDGE_T | FLAG_EDGE_R | FLAG_EDGE_B))) {
            int marginX = blurRadius + Math.abs(offsetX);
            int marginY = blurRadius + Math.abs(offsetY);
            innerRect.set(bounds.left + marginX, bounds.top + marginY,
                    bounds.right - marginX, bounds.bottom - marginY);
            canvas.clipRect(hasEdgeFlag(FLAG_EDGE_L) ? bounds.left : innerRect.left,
                    hasEdgeFlag(FLAG_EDGE_T) ? bounds.top : innerRect.top,
                    hasEdgeFlag(FLAG_EDGE_R) ? bounds.right : innerRect.right,
                    hasEdgeFlag(FLAG_EDGE_B) ? bounds.bottom : innerRect.bottom);
        }
        // A null source rect takes the whole bitmap, scaled up about 4x to fill the bounds.
        canvas.drawBitmap(blurBitmap, null, bounds, null);
        canvas.restore();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public final void drawBlurApi28(Canvas canvas) {
        Rect bounds = getBounds();

        // 阴影不属于实际 bounds
        int marginX = blurRadius + Math.abs(offsetX);
        int marginY = blurRadius + Math.abs(offsetY);
        // Example: bounds 0,0,200,100 with blurRadius 10, offsetX 4 and offsetY 6 give margins 14
        // and 16 and an innerRect of 18,22,190,90.
        innerRect.set(bounds.left + marginX + offsetX, bounds.top + marginY + offsetY,
                bounds.right - marginX + offsetX, bounds.bottom - marginY + offsetY);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blurColor);
        paint.setShader(null);

        // A zero radius sets no mask filter, so the shape is drawn sharp.
        if (blurRadius > 0) {
            BlurMaskFilter maskFilter = new BlurMaskFilter(blurRadius, blurStyle);
            paint.setMaskFilter(maskFilter);
        }

        // For each clear edge bit, the shape is stretched to the bounds edge and the clip stops at
        // the unshifted margin line. In the example above, without L the shape starts at 0 and the
        // clip at 14.
        if (!hasEdgeFlag((byte) (FLAG_EDGE_L | FLAG_EDGE_T | FLAG_EDGE_R | FLAG_EDGE_B))) {
            float edgeL = hasEdgeFlag(FLAG_EDGE_L) ? bounds.left : innerRect.left - offsetX;
            float edgeT = hasEdgeFlag(FLAG_EDGE_T) ? bounds.top : innerRect.top - offsetY;
            float edgeR = hasEdgeFlag(FLAG_EDGE_R) ? bounds.right : innerRect.right - offsetX;
            float edgeB = hasEdgeFlag(FLAG_EDGE_B) ? bounds.bottom : innerRect.bottom - offsetY;

            if (!hasEdgeFlag(FLAG_EDGE_L)) {
                innerRect.left = bounds.left;
            }
            if (!hasEdgeFlag(FLAG_EDGE_T)) {
                innerRect.top = bounds.top;
            }
            if (!hasEdgeFlag(FLAG_EDGE_R)) {
                innerRect.right = bounds.right;
            }
            if (!hasEdgeFlag(FLAG_EDGE_B)) {
                innerRect.bottom = bounds.bottom;
            }
            canvas.save();
            canvas.clipRect(edgeL, edgeT, edgeR, edgeB);
        }

        buildRoundRectPath(path, innerRect, scaledTopLeft, scaledTopRight, scaledBottomRight, scaledBottomLeft);
        canvas.drawPath(path, paint);

        // Same condition as the save above, so save and restore stay paired.
        if (!hasEdgeFlag((byte) (FLAG_EDGE_L | FLAG_EDGE_T | FLAG_EDGE_R | FLAG_EDGE_B))) {
            canvas.restore();
        }
        // Cleared because the other passes use the shared paint next.
        paint.setMaskFilter(null);
    }

    /**
     * Renders the blurred shape into blurBitmap at quarter scale. It uses the same shifted
     * rectangle and edge stretching as drawBlurApi28 but no clip; drawBlurBelowP clips instead.
     */
    public final void drawBlurBitmap() {
        if (blurBitmap == null) {
            return;
        }

        Rect bounds = getBounds();
        int marginX = blurRadius + Math.abs(offsetX);
        int marginY = blurRadius + Math.abs(offsetY);
        innerRect.set(bounds.left + marginX + offsetX, bounds.top + marginY + offsetY,
                bounds.right - marginX + offsetX, bounds.bottom - marginY + offsetY);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blurColor);
        paint.setShader(null);

        if (blurRadius > 0) {
            BlurMaskFilter maskFilter = new BlurMaskFilter(blurRadius, blurStyle);
            paint.setMaskFilter(maskFilter);
        }

        blurBitmap.eraseColor(Color.TRANSPARENT);
        blurCanvas.save();
        // The scale is applied before the translate, so the translate distances are in unscaled
        // bounds units.
        blurCanvas.scale(0.25f, 0.25f);
        // This translate maps the bounds origin to the bitmap origin.
        blurCanvas.translate(-bounds.left, -bounds.top);

        if (!hasEdgeFlag((byte) (FLAG_EDGE_L | FLAG_EDGE_T | FLAG_EDGE_R | FLAG_EDGE_B))) {
            if (!hasEdgeFlag(FLAG_EDGE_L)) {
                innerRect.left = bounds.left;
            }
            if (!hasEdgeFlag(FLAG_EDGE_T)) {
                innerRect.top = bounds.top;
            }
            if (!hasEdgeFlag(FLAG_EDGE_R)) {
                innerRect.right = bounds.right;
            }
            if (!hasEdgeFlag(FLAG_EDGE_B)) {
                innerRect.bottom = bounds.bottom;
            }
        }

        buildRoundRectPath(path, innerRect, scaledTopLeft, scaledTopRight, scaledBottomRight, scaledBottomLeft);
        blurCanvas.drawPath(path, paint);

        blurCanvas.restore();
        paint.setMaskFilter(null);
    }

    /**
     * 检测阴影圆角半径，是否对内部阴影造成裁剪(内部面积为0)
     */
    public final boolean isInnerShadowClipped(Rect bounds) {
        if (shadowType == TYPE_SHADOW_INSET) {
            return false;
        }
        if (innerRadius == 0) {
            return false;
        }
        int radiusX = 0;// 左侧，挖空的X轴宽度
        int radiusY = 0;// 顶部，挖空的Y轴高度
        // Example: innerRadius 30 with TL and BR set needs 60 pixels of width, so a rect 50 wide
        // counts as clipped.
        if (hasCornerFlag(FLAG_CORNER_TL)) {
            radiusX += innerRadius;
        }
        if (hasCornerFlag(FLAG_CORNER_BR)) {
            radiusX += innerRadius;
        }
        if (radiusX > bounds.width()) {
            return true;
        }
        if (hasCornerFlag(FLAG_CORNER_BL)) {
            radiusY += innerRadius;
        }
        if (hasCornerFlag(FLAG_CORNER_TR)) {
            radiusY += innerRadius;
        }
        if (radiusY > bounds.height()) {
            return true;
        }
        return false;
    }
}
