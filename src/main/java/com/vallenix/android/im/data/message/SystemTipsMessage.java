/*
 * Represents a system notice carried as a custom JSON element, and renders it as a coloured label
 * plus coloured message text. The constructor parses the first element straight away. This fills
 * inform, the plain text used by getSummary, and informElems, the styled pieces used by
 * getMessageRichText. getLabelRichText does not use the payload and draws a fixed label as a
 * rounded pill through the nested LabelSpan.
 */
package com.vallenix.android.im.data.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.custom.CustomData;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.ArrayUtils;
import unnamed.JsonUtils;
import unnamed.StringUtils2;
import unnamed.DensityUtils;

public class SystemTipsMessage extends Message {

    public String inform;
    public CustomData.SimpleRichTextElem[] informElems;

    public SystemTipsMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
        // Parsing runs last because it reads timMessage, which must already be assigned.
        parseInform();
    }

    private void parseInform() {
        // If the first element is not custom, inform and informElems stay null; getMessageRichText
        // then returns empty text.
        if (!(timMessage.getElement(0) instanceof TIMCustomElem)) {
            return;
        }
        TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
        // The custom element's bytes are decoded with the platform default charset and
        // deserialised with the shared Gson instance.
        CustomData customData = JsonUtils.getGson().fromJson(new String(customElem.getData()), new TypeToken<CustomData>() {
        }.getType());
        // Only type 1 payloads with broadcast data count as notices; anything else leaves
        // informElems null and inform empty.
        if (customData == null || customData.getType() != 1
                || customData.getBroadcastData() == null) {
            inform = "";
            return;
        }
        informElems = customData.getBroadcastData().getContent();
        if (ArrayUtils.isEmptyArray(informElems)) {
            inform = "";
            return;
        }
        StringBuilder sb = new StringBuilder();
        // inform joins the pieces' contents in order without styling, skipping null pieces and
        // null contents.
        for (CustomData.SimpleRichTextElem elem : informElems) {
            if (elem != null && elem.getContent() != null) {
                sb.append(elem.getContent());
            }
        }
        inform = sb.toString();
    }

    public CharSequence getLabelRichText(Context context) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        String tip = "系统";
        String tips = String.format("%s%s", tip, "  ");
        // The label has a blue background, white text and an 11 sp text size. The size is fixed
        // inside the span rather than taken from the view's paint.
        LabelSpan labelSpan = new LabelSpan(
                context.getResources().getColor(R.color.blue_default),
                context.getResources().getColor(R.color.white_default),
                DensityUtils.sp2px(11));
        span.append(tips);
        // Only the label characters get the LabelSpan, so the two trailing spaces stay plain and
        // form a gap before the message text.
        span.setSpan(labelSpan, 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public SpannableStringBuilder getMessageRichText(Context context) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Returns empty text until parsing has found a non-empty broadcast content array.
        if (informElems == null) {
            return span;
        }
        int lastIdx = 0;
        for (CustomData.SimpleRichTextElem elem : informElems) {
            // Unlike the Style5 renderer, empty strings are accepted here; only a null element,
            // content or colour causes a skip.
            if (elem == null || elem.getContent() == null || elem.getColor() == null) {
                continue;
            }
            String text = elem.getContent();
            span.append(text);
            int color;
            try {
                color = Color.parseColor(elem.getColor());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                color = context.getResources().getColor(R.color.text_gray);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                color = context.getResources().getColor(R.color.text_gray);
            }
            span.setSpan(
                    new ForegroundColorSpan(color), lastIdx, lastIdx + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Advancing lastIdx by the appended length keeps it equal to the builder's length, so
            // the next colour span starts where this text ended.
            lastIdx += text.length();
        }
        return span;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return StringUtils2.isEmpty(inform) ? "" : inform;
    }

    /**
     * Draws its text range as a filled rounded rectangle with padded text inside. It is sized with
     * its own text size rather than the surrounding paint.
     */
    public static class LabelSpan extends ReplacementSpan {
        public static final int CORNER_RADIUS = DensityUtils.dp2px(20);
        public static final float HORIZONTAL_PADDING = DensityUtils.dp2px(9);
        public static final float VERTICAL_PADDING = DensityUtils.dp2px(5);

        public final int backgroundColor;
        public final int textColor;
        public final float textSize;

        public LabelSpan(int backgroundColor, int textColor, float textSize) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.textSize = textSize;
        }


        // measure text 前后个增加水平间隔，使其具有水平居中效果
        public final int measureWidth(CharSequence text, int start, int end, Paint paint) {
            // Example: at a density where 9 dp is 27 px, text measuring 30 px gives 27 + 30 + 27 =
            // 84 px.
            float tagWidth = HORIZONTAL_PADDING + paint.measureText(text.subSequence(start, end).toString()) + HORIZONTAL_PADDING;
            return Math.round(tagWidth);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // A fresh paint is used so that the surrounding text's colour and size stay unchanged.
            // Only the text size, antialiasing and colour are set on it.
            Paint newPaint = new Paint();
            newPaint.setTextSize(this.textSize);
            newPaint.setAntiAlias(true);

            newPaint.setColor(backgroundColor);
            // 上下居中
            Paint.FontMetrics fm = newPaint.getFontMetrics();
            // The pill height is the font's ascent-to-descent height plus vertical padding on both
            // sides, and it is centred using bottom alone. With bottom 60 and height 40, the pill
            // spans 10 to 50.
            float height = (fm.descent - fm.ascent) + VERTICAL_PADDING + VERTICAL_PADDING;
            float dif = (bottom - height) / 2.0F;
            float top2 = dif;
            float bottom2 = height + top2;

            // The width comes from the same measureWidth that getSize uses, so the pill fills
            // exactly the space reserved for it.
            float right = measureWidth(text, start, end, newPaint) + x;
            RectF rectF = new RectF(x, top2, right, bottom2);
            canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, newPaint);


            newPaint.setColor(textColor);
            // The baseline sits above the pill's bottom edge by the bottom padding plus the font's
            // descent less its leading.
            float baseY = bottom2 - VERTICAL_PADDING - (fm.descent - fm.leading);
            canvas.drawText(text, start, end, x + HORIZONTAL_PADDING, baseY, newPaint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Measures with a paint set to textSize so that the reserved width matches draw. fm is
            // left untouched, so the span does not change the line's height.
            Paint newPaint = new Paint();
            newPaint.setTextSize(this.textSize);
            return measureWidth(text, start, end, newPaint);
        }
    }
}
