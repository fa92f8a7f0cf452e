/*
 * A mask view for an avatar cropper. It darkens everything outside a central circle and then draws
 * a light ring around that circle. The hole's radius is half the shorter side minus
 * ClipZoomImageView.clipPadding.
 */
package com.vallenix.android.module.account.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.module.account.R;

import unnamed.DimenUtils;

public class ClipImageRoundBorderView extends View {
    public Paint paint;
    public int maskColor;
    public int borderColor;
    public int borderWidth;
    public Path path;
    public PaintFlagsDrawFilter drawFilter;

    public ClipImageRoundBorderView(Context context) {
        this(context, null);
    }

    public ClipImageRoundBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageRoundBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        maskColor = getResources().getColor(R.color.mask_bg);
        borderColor = getResources().getColor(R.color.white_default);
        borderWidth = DimenUtils.dp2px(1);

        paint = new Paint();
        paint.setAntiAlias(true);

        path = new Path();

        // Adds the anti-alias flag to every paint drawn through the canvas once it is set in
        // onDraw.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 400x300 view gives 150 minus clipPadding.
        int radius = Math.min(getWidth(), getHeight()) / 2 - ClipZoomImageView.clipPadding;
        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.addCircle(getWidth() / 2, getHeight() / 2, radius + 0, Path.Direction.CW);

        canvas.setDrawFilter(drawFilter);
        // DIFFERENCE removes the circle from the clip, so the mask rectangle below fills only the
        // area outside the hole.
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        // 绘制边框
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // The style is still FILL and the clip is still active, so this filled circle only shows
        // outside the hole. The result is a ring 2*borderWidth wide, for example 6 px when
        // dp2px(1) returns 3.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + borderWidth * 2, paint);
    }
}
