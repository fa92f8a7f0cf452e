/*
 * Draws a score ring: a background bitmap, a round-capped arc covering ratio of a full turn, a
 * centred score whose fractional part is drawn smaller, and a total line beneath. Both setData
 * overloads format numbers to at most one decimal rounded down, cap ratio at 1 and redraw only
 * when some text is non-empty. initDefaults, run by every constructor, fills sizes, colours, the
 * bitmap and the single Paint that the draw helpers reconfigure on each call; onDraw recomputes
 * the centre from the current size.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DensityUtils;
import unnamed.PixelUtils;
import unnamed.StringUtils2;

/**
 * 环形图View, 可以设置分子分母
 * 
 */
public class CircleScoreChartView extends View {
    // 实际绘制
    public int centerX;
    public int centerY;
    // 中心文字位置
    public int textTopOffset;
    // 下方文字位置
    public int bottomTextY;

    public Paint paint;
    public DecimalFormat decimalFormat;

    // set后的值
    public float ratio;   // 0 ~ 1
    /**
     * The default is non-empty, so hasContent is true before any setData.
     */
    public String scoreText = "A";
    public String totalText = "";

    // 直接设置的值
    public int circleColor;
    public int textColor;
    public int bottomTextColor;
    public int radius;
    public int strokeWidth;
    public int bitmapOffset;
    public int bigTextSize;
    public int smallTextSize;
    public int unitTextSize;

    public Bitmap backgroundBitmap;

    public CircleScoreChartView(Context context) {
        super(context);
        initDefaults();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    /**
     * 设置圆环分数
     *
     * @param data  分数
     * @param total 总分
     * @param ratio 比例 0 ~ 1
     */
    public void setData(String data, String total, float ratio) {
        // Numeric strings are reformatted, so "87.65" shows as "87.6" and "90.0" as "90"; others,
        // such as "--", are kept verbatim.
        if (isNumeric(data)) {
            this.scoreText = decimalFormat.format(Double.valueOf(data));
        } else {
            this.scoreText = data;
        }
        if (isNumeric(total)) {
            this.totalText = decimalFormat.format(Double.valueOf(total));
        } else {
            this.totalText = total;
        }

        // Only the upper bound is capped; values at or below 1 pass through.
        if (ratio > 1) {
            this.ratio = 1;
        } else {
            this.ratio = ratio;
        }

        if (hasContent()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * E.g. (72.38, 100) gives "72.3", "/100" and ratio 0.7238; a score above the total caps the
     * ratio at 1.
     */
    public void setData(double scoreValue, double totalValue) {
        // 显示多少位
        scoreText = decimalFormat.format(scoreValue);
        totalText = decimalFormat.format(totalValue);
        totalText = "/" + totalText;
        if (scoreValue > totalValue){
            this.ratio = 1.0f;
        }else{
            this.ratio = (float) (scoreValue / totalValue);
        }

        if (hasContent()) {
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int length = getWidth();
        centerX = length / 2;
        centerY = getHeight() / 2;

        drawRing(canvas);
        drawScoreText(canvas);
    }

    /**
     * 绘制圆环
     */
    public final void drawRing(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The bitmap is placed from the top-left corner, while the arc is centred on the view.
        canvas.drawBitmap(backgroundBitmap, bitmapOffset, bitmapOffset, paint);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Starts at twelve o'clock and sweeps counter-clockwise by 360*ratio degrees; 0.25 draws
        // the quarter from the top to the left side.
        canvas.drawArc(oval, -90, -360 * ratio, false, paint);
    }

    /**
     * 绘制分数文本
     */
    public final void drawScoreText(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);

        String firstText = scoreText, secondText = "";

        // 小数点的处理
        if (isNumeric(scoreText)) {
            if (scoreText.contains(".")) {
                firstText = scoreText.substring(0, scoreText.indexOf("."));
                secondText = scoreText.substring(firstText.length());
            }
        }

        // Both widths are measured before drawing so the pair is centred as one unit; the small
        // part is drawn first while that size is still set.
        paint.setTextSize(bigTextSize);
        float firstTextWidth = paint.measureText(firstText);
        paint.setTextSize(smallTextSize);
        float secondTextWidth = paint.measureText(secondText);
        float textWidth = firstTextWidth + secondTextWidth;

        float firstTextX = centerX - textWidth / 2;
        float textY = textTopOffset + bigTextSize;
        canvas.drawText(secondText, firstTextX + firstTextWidth, textY, paint);

        paint.setTextSize(bigTextSize);
        canvas.drawText(firstText, firstTextX, textY, paint);

        paint.setColor(bottomTextColor);
        paint.setTextSize(unitTextSize);

        // Centred horizontally, with its baseline unitTextSize below bottomTextY.
        float textX = centerX - paint.measureText(totalText) / 2;
        float bottomTextBaseline = bottomTextY + unitTextSize;
        canvas.drawText(totalText, textX, bottomTextBaseline, paint);
    }

    public final void initDefaults() {
        bigTextSize = DensityUtils.spToPx(getContext(), 50);
        smallTextSize = DensityUtils.spToPx(getContext(), 30);
        unitTextSize = DensityUtils.spToPx(getContext(), 12);

        radius = PixelUtils.dpToPx(75);
        bitmapOffset = PixelUtils.dpToPx(20);
        textTopOffset = PixelUtils.dpToPx(35);
        // textTopOffset + bigTextSize is the score's baseline, so the total line starts 12dp below
        // it.
        bottomTextY = textTopOffset + bigTextSize + PixelUtils.dpToPx(12);
        strokeWidth = PixelUtils.dpToPx(10);

        textColor = getResources().getColor(R.color.chart_circle_score_circle_text_color);
        bottomTextColor = getResources().getColor(R.color.chart_circle_score_bottom_text_color);
        circleColor = getResources().getColor(R.color.chart_circle_score_circle_color);

        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_circle_score_bg);

        paint = new Paint();

        decimalFormat = new DecimalFormat("#.#");
        // FLOOR rounds toward negative infinity: 3.99 shows as "3.9", -1.25 as "-1.3".
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    public final boolean hasContent() {
        return !StringUtils2.isEmpty(scoreText) || !StringUtils2.isEmpty(totalText);
    }

    /**
     * E.g. "-3", "4." and ".5" pass; "1e3", "1,000" and a bare "." do not. The pattern is compiled
     * on each call.
     */
    public final boolean isNumeric(String str) {
        boolean flag = false;
        if (!StringUtils2.isEmpty(str)) {
            // Matches an optional sign followed by at least one digit and at most one dot, so
            // Double.valueOf can parse every string that passes.
            Pattern p = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
            Matcher m = p.matcher(str);
            flag = m.matches();
        }
        return flag;
    }

}
