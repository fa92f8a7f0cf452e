/*
 * Prepares a question stem for a UbbView and draws its fill-in blanks as rounded boxes or
 * underlines. buildQuestionText and getQuestionHint produce UBB markup that depends on the
 * question type. setQuestionUbb parses the stem and routes blank elements to KaoyanBlankRender and
 * all other elements to the default renders. The view must call measure on a KaoyanBlankRender
 * before draw, because measure sets the bounds and inset that draw reads. Colors come from
 * per-style maps of resource ids, resolved against the view's context at draw time.
 */
package com.vallenix.android.question.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseTagElement;
import unnamed.BlankBounds;
import unnamed.BlankRender;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.FontMetricsUtils;
import unnamed.LineUtils;
import unnamed.QuestionElementContent;
import unnamed.RenderConfig;
import unnamed.RenderFactory;
import unnamed.RenderFactoryDefaults;
import unnamed.ScreenMetrics;
import unnamed.UbbParser;
import unnamed.UbbTextUtils;

public class KaoyanQuestionUtils {

    // 题干 ubb 文本，词组成句题前加提示
    public static String buildQuestionText(Question question) {
        // Only type 2055 gets an instruction paragraph placed before the formatted content; every
        // other type returns the formatted content unchanged.
        String content = UbbTextUtils.format(question.content);
        if (question.getType() != 2055) {
            return content;
        } else {
            return "[p]请将单词/短语组合成完整句子[/p]" + content;
        }
    }

    // hint
    public static String getQuestionHint(Question question) {
        // Types 2054 and 2055 get their own instruction paragraph. Any other type gets an empty
        // paragraph, not an empty string.
        switch (question.getType()) {
            case 2054:
                return "[p]请选择正确的单词/词组填入上方空格[/p]";
            case 2055:
                return "[p]将下列单词/短语按正确的顺序填入上方空格[/p]";
        }
        return "[p][/p]";
    }

    public static boolean isWordOrderType(Question question) {
        return question.getType() == 2055;
    }

    public static void setQuestionUbb(UbbView ubbView, Question question) {
        UbbParser ubbParser = new UbbParser();
        // Computed once and captured by the factory below. The same flag becomes the showAnswer of
        // every blank render created for this question.
        boolean wordOrder = isWordOrderType(question);
        ubbView.setUbb(ubbParser.parse(buildQuestionText(question)), new RenderConfig(ubbView, new RenderFactory() {
            @Override
            public BlankRender createRender(UbbView view, BaseTagElement element) {
                if (element instanceof QuestionElementContent) {
                    return new KaoyanBlankRender(view, (QuestionElementContent) element, wordOrder);
                }
                return RenderFactoryDefaults.createDefaultRender(this, view, element);
            }
        }));
    }

    /**
     * Renders one blank as a single rectangle that never splits across lines. getRects returns
     * only bounds, which measure sets.
     */
    public static class KaoyanBlankRender extends BlankRender implements BlankBounds {

        public final QuestionElementContent blankItem;
        public final boolean showAnswer;
        public final UbbView view;

        /**
         * All sizes are converted to pixels once, when the class is initialized, not per view.
         */
        public static final int idleStrokeWidth = DensityUtils.dp2px(0.5f);
        public static final int cornerRadius = DensityUtils.dp2px(12);
        public static final int strokeWidth = DensityUtils.dp2px(1.5f);
        public static final int underlineWidth = DensityUtils.dp2px(1.0f);
        public static final int horizontalPadding = DensityUtils.dp2px(12);
        public static final int innerPadding = DensityUtils.dp2px(2.5f);
        public static final int verticalPadding = DensityUtils.dp2px(6);

        public static final int blankTextSize = DensityUtils.sp2px(13);
        /**
         * Fill color resource ids used inside the box outline. The outline itself comes from
         * borderColors.
         */
        public static final Map<BlankStyle, Integer> innerColors = new HashMap<BlankStyle, Integer>() {{
            put(BlankStyle.CORRECT, R.color.ubb_kaoyan_fput_correct_border);
            put(BlankStyle.WRONG, R.color.ubb_kaoyan_fput_wrong_border);
            put(BlankStyle.FOCUS, R.color.ubb_kaoyan_fput_idle_bg);
            put(BlankStyle.IDLE, R.color.ubb_kaoyan_fput_idle_bg);
        }};
        public static Map<BlankStyle, Integer> borderColors = new HashMap<BlankStyle, Integer>() {{
            put(BlankStyle.CORRECT, R.color.ubb_kaoyan_fput_correct_border);
            put(BlankStyle.WRONG, R.color.ubb_kaoyan_fput_wrong_border);
            put(BlankStyle.FOCUS, R.color.ubb_kaoyan_fput_focus_border);
            put(BlankStyle.IDLE, R.color.ubb_kaoyan_fput_idle_border);
        }};
        /**
         * Text colors used when showAnswer is false. answerTextColors replaces them when it is
         * true.
         */
        public static Map<BlankStyle, Integer> plainTextColors = new HashMap<BlankStyle, Integer>() {{
            put(BlankStyle.CORRECT, R.color.ubb_kaoyan_fput_correct_bg);
            put(BlankStyle.WRONG, R.color.ubb_kaoyan_fput_wrong_bg);
            put(BlankStyle.FOCUS, R.color.ubb_kaoyan_idle_text);
            put(BlankStyle.IDLE, R.color.ubb_kaoyan_idle_text);
        }};
        public static Map<BlankStyle, Integer> answerTextColors = new HashMap<BlankStyle, Integer>() {{
            put(BlankStyle.CORRECT, R.color.ubb_kaoyan_fput_correct_border);
            put(BlankStyle.WRONG, R.color.ubb_kaoyan_fput_wrong_border);
            put(BlankStyle.FOCUS, R.color.ubb_kaoyan_idle_text);
            put(BlankStyle.IDLE, R.color.ubb_kaoyan_idle_text);
        }};

        /**
         * Outer rectangle set by measure. innerBounds is derived from it on each draw by shrinking
         * it horizontally by innerPadding on each side.
         */
        public final Rect bounds = new Rect();
        public final Rect innerBounds = new Rect();
        /**
         * Set to 1dp by measure. draw insets every shape by this amount on all sides, so it has no
         * effect before the first measure.
         */
        public int inset;

        public KaoyanBlankRender(UbbView view, QuestionElementContent questionElementContent, boolean showAnswer) {
            super(view, questionElementContent);
            this.view = view;
            this.blankItem = questionElementContent;
            this.showAnswer = showAnswer;
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        /**
         * When answers are shown and the blank is not focused, only an underline is drawn.
         * Otherwise the box is drawn in two passes: the full rounded rect in the border color,
         * then a smaller rect in the fill color, which leaves a ring as wide as the stroke width.
         */
        @Override
        public void draw(Canvas canvas) {

            final Context context = view.getContext();

            final int innerLeft = bounds.left + innerPadding;
            final int innerRight = bounds.right - innerPadding;

            innerBounds.set(innerLeft, bounds.top, innerRight, bounds.bottom);

            if (showAnswer && !BlankStyle.FOCUS.equals(blankItem.getStyle())) {
                paint.setColor(getBorderColor(context, blankItem.getStyle()));

                int startX = innerBounds.left + inset;
                int stopX = innerBounds.right - inset;
                // The underline sits underlineWidth above the inset bottom edge, so it stays
                // inside the measured bounds.
                int y = innerBounds.bottom - inset - underlineWidth;
                canvas.drawLine(startX, y, stopX, y, paint);
            } else {
                paint.setColor(getBorderColor(context, blankItem.getStyle()));

                canvas.drawRoundRect(new RectF(innerBounds.left + inset, innerBounds.top + inset, innerBounds.right - inset,
                        innerBounds.bottom - inset), cornerRadius, cornerRadius, paint);

                // Idle blanks get a thinner ring, 0.5dp against 1.5dp for the other styles.
                final int actualStrokeWidth = BlankStyle.IDLE.equals(blankItem.getStyle()) ? idleStrokeWidth : strokeWidth;

                paint.setColor(getInnerColor(context, blankItem.getStyle()));

                // The corner radius shrinks by the stroke width, so the inner corners follow the
                // outer ones at an even ring width.
                canvas.drawRoundRect(new RectF(innerBounds.left + inset + actualStrokeWidth,
                                innerBounds.top + inset + actualStrokeWidth,
                                innerBounds.right - inset - actualStrokeWidth,
                                innerBounds.bottom - inset - actualStrokeWidth),
                        cornerRadius - actualStrokeWidth,
                        cornerRadius - actualStrokeWidth,
                        paint);
            }

            paint.setTextSize(blankTextSize);
            String text = null;
            if (CollectionUtils.isNotEmptyText(blankItem.getText())) {
                paint.setColor(getTextColor(context, blankItem.getStyle()));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                text = blankItem.getText();
            } else {
                // A hint is drawn only while the blank is empty and idle or focused; correct or
                // wrong blanks with no text draw no text.
                if (isIdleOrFocus(blankItem.getStyle())) {
                    if (CollectionUtils.isNotEmptyText(blankItem.getHint())) {
                        paint.setColor(0xFFAEB6C2);
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        text = blankItem.getHint();
                    }
                }
            }

            if (CollectionUtils.isNotEmptyText(text)) {
                Paint.FontMetrics metrics = paint.getFontMetrics();

                int height = FontMetricsUtils.getFontHeight(metrics);
                // This local inset shadows the field and holds the vertical space left around the
                // text. Example: an inner height of 40 with a font height of 18 gives 11.
                int inset = (innerBounds.bottom - innerBounds.top - height) / 2;
                // Half the gap between the font height and the ascent-to-descent span. The
                // baseline below is moved up by this amount along with metrics.bottom.
                int topInset = (int) (height - (metrics.descent - metrics.ascent)) / 2;
                int baseline = (innerBounds.bottom - inset - (int) metrics.bottom - topInset);

                // The paint is shared with the rest of the render, so its alignment is restored
                // after the centered draw.
                final Paint.Align textAlign = paint.getTextAlign();
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(
                        text, innerBounds.centerX(), baseline, paint);
                paint.setTextAlign(textAlign);
            }
        }

        /**
         * The width comes from the text, else the hint, else the answer length, else a third of
         * the screen. Each is widened by padding on both sides. The blank is then placed on the
         * current line when it fits and otherwise wrapped to a new line.
         */
        @Override
        public void measure(int paddingLeft, int paddingTop, int maxWidth, List<Rect> rects) {
            paint.setTextSize(blankTextSize);
            String text = blankItem.getText();
            if (TextUtils.isEmpty(text)) {
                text = blankItem.getHint();
            }

            int contentWidth = 0;
            if (!TextUtils.isEmpty(text)) {
                contentWidth = (int) paint.measureText(text);

            } else {
                // 空格宽度按答案长度取对应倍数的汉字宽度
                if (blankItem.getAnswer() != null && blankItem.getAnswer().getLength() > 0) {
                    // The width of one CJK character is rounded up and multiplied by the answer
                    // length. Example: a 12.4px glyph gives 13, and an answer length of 4 gives
                    // 52.
                    float spaceWidth = (float) Math.ceil((paint.measureText("汉")));
                    contentWidth = (int) (blankItem.getAnswer().getLength() * spaceWidth);
                } else {
                    // 无答案信息时取屏幕宽度的三分之一再减 20dp
                    contentWidth = ScreenMetrics.getScreenWidth() / 3 - DensityUtils.dp2px(20);
                }
            }

            inset = DensityUtils.dp2px(1.0f);
            // Adds the inset, outer padding and inner padding on both sides. innerPadding is
            // counted because draw removes it from each side again.
            contentWidth += (inset + horizontalPadding + innerPadding) * 2;

            int contentHeight = FontMetricsUtils.getTextHeight(paint);

            contentHeight += (inset + verticalPadding) * 2;

            int lineHeight = view.getLineSpacing();

            // The first element on the line always starts at the padding, with its width capped to
            // what remains of the line.
            if (CollectionUtils.isEmptyList(rects)) {
                bounds.left = paddingLeft;
                bounds.right = bounds.left + Math.min(contentWidth, maxWidth - paddingLeft);
                bounds.top = paddingTop;
                bounds.bottom = bounds.top + contentHeight;
            } else {
                if (contentWidth <= maxWidth - paddingLeft) {
                    bounds.left = paddingLeft;
                    bounds.right = bounds.left + contentWidth;
                    bounds.top = paddingTop;
                    bounds.bottom = bounds.top + contentHeight;
                } else {
                    bounds.left = 0;
                    bounds.right = Math.min(contentWidth, maxWidth);
                    bounds.top = LineUtils.getBottom(rects) + lineHeight;
                    bounds.bottom = bounds.top + contentHeight;
                }
            }
        }

        @Override
        public Rect getBounds() {
            return bounds;
        }

        @Override
        public List<Rect> getRects() {
            return Collections.singletonList(bounds);
        }

        /**
         * A zero resource id falls back to the idle fill color before it is resolved through the
         * context's resources.
         */
        public final int getInnerColor(Context context, BlankStyle style) {
            int color = innerColors.get(style);
            if (color == 0) {
                color = R.color.ubb_kaoyan_fput_idle_bg;
            }
            return context.getResources().getColor(color);
        }

        public final int getBorderColor(Context context, BlankStyle style) {
            int color = borderColors.get(style);
            if (color == 0) {
                color = R.color.ubb_kaoyan_fput_focus_border;
            }
            return context.getResources().getColor(color);
        }

        /**
         * The lookup map depends on showAnswer. A zero id falls back to the idle text color.
         */
        public final int getTextColor(Context context, BlankStyle style) {
            int color = showAnswer ?
                    answerTextColors.get(style) : plainTextColors.get(style);

            if (color == 0) {
                color = R.color.ubb_kaoyan_fput_idle_text;
            }

            return context.getResources().getColor(color);
        }

        public final boolean isIdleOrFocus(BlankStyle style) {
            return style == BlankStyle.IDLE || style == BlankStyle.FOCUS;
        }
    }
}
