/*
 * Renders a question's text as UBB markup in a UbbView and appends a rounded badge with the
 * question type name. setQuestion picks the type name and setDesc wires selection, scrolling and
 * marks. renderUbb appends a custom [questionType] tag, parsed under code -2 into a TypeTagNode.
 * The element factory then maps that node to a TypeTagDrawer, which paints the badge. An optional
 * extra description from a question accessory appears in a second UbbView above the main one.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

import unnamed.BaseTagElement;
import unnamed.CanvasDrawable;
import unnamed.DensityUtils2;
import unnamed.ElementFactory;
import unnamed.HtmlTagCodes;
import unnamed.ListUtils2;
import unnamed.ParseConfig;
import unnamed.QuestionTypeUtils2;
import unnamed.QuestionViews;
import unnamed.SelectInfo;
import unnamed.StringUtils;
import unnamed.TagFactory;
import unnamed.TextMeasureUtils;
import unnamed.UbbDocument;
import unnamed.UbbDocumentParser;
import unnamed.UbbDocumentParser.ParseContext;
import unnamed.UbbElement;
import unnamed.UbbElementBase;
import unnamed.UbbRenderer;
import unnamed.ViewUtils;

public class QuestionDescPanel extends LinearLayout {
    public UbbView ubbView;
    public UbbView extraUbbView;

    public QuestionDescPanel(Context context) {
        this(context, null);
    }

    public QuestionDescPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionDescPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The main view exists from construction on, so setDesc and setDescTextSize can always use
        // it.
        super(context, attrs, defStyleAttr);

        ubbView = QuestionViews.createUbbView(context);
        ViewUtils.addMatchWrapContent(this, ubbView);
    }

    /**
     * Example: exercise id 12 gives "exercise_12_desc".
     */
    public static String getExerciseDescKey(long exerciseId) {
        return String.format("exercise_%s_desc", exerciseId);
    }

    /**
     * Example: question id 34 gives "34_desc", with no prefix, unlike the exercise key.
     */
    public static String getDescKey(long questionId) {
        return String.format("%s_desc", questionId);
    }

    public void setQuestion(Question question, UbbView.UbbViewDelegate delegate, ScrollView scrollView) {
        // The sub-type name is used only when the config flag allows it and the name is non-empty;
        // otherwise the name of the question's type is shown.
        boolean showTypeName = getResources().getBoolean(R.bool.question_config_show_question_sub_type_name);
        String typeName = QuestionTypeUtils2.getOptionSubName(question);
        if (!showTypeName || !StringUtils.isNotEmpty(typeName)) {
            typeName = QuestionTypeUtils2.getQuestionTypeName(question.type);
        }
        setDesc(typeName, question.content, delegate, scrollView);
    }

    /**
     * Empty content clears the view and returns before the delegate and scroll view are set, so
     * those keep earlier values. A null delegate turns selection off.
     */
    public void setDesc(String typeName, String content, UbbView.UbbViewDelegate delegate, ViewGroup scrollView) {
        if (StringUtils.isEmpty(content)) {
            ubbView.setUbb("");
            return;
        }
        renderUbb(content, typeName);
        ubbView.setSelectable(delegate != null);
        ubbView.setDelegate(delegate);
        ubbView.setScrollView(scrollView);

        // Marks are loaded only when the delegate is a UbbMarkProcessor with a store.
        if (delegate != null && delegate instanceof UbbMarkProcessor) {
            UbbMarkProcessor markProcessor = (UbbMarkProcessor) delegate;
            if (markProcessor.getStore() != null) {
                ubbView.setMarkList(markProcessor.getStore().getMarks());
            }
        }
    }

    /**
     * Does nothing unless the question has a "questionDesc" accessory with non-empty content. The
     * extra view is built once, inserted at index 0 above the main view with a 15 dp bottom gap,
     * and reused by later calls.
     */
    public void addExtraDesc(Question question) {
        LabelContentAccessory labelContentAccessory = ListUtils2.findAccessory(question.getAccessories(),
                "questionDesc");
        if (labelContentAccessory != null && !StringUtils.isEmpty(labelContentAccessory.getContent())) {
            if (extraUbbView == null) {
                setOrientation(VERTICAL);
                extraUbbView = QuestionViews.createUbbView(getContext());
                addView(extraUbbView, 0,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ViewUtils.setMargins(extraUbbView, 0, 0, 0, DensityUtils2.dp(15));
                extraUbbView.setTextSize(DensityUtils2.sp(15));
            }
            extraUbbView.setUbb(labelContentAccessory.getContent());
        }
    }

    public QuestionDescPanel setDescTextSize(int textSizeSp) {
        if (ubbView != null) {
            ubbView.setTextSize(textSizeSp);
        }
        return this;
    }

    /**
     * The tag goes after the content, so the badge follows the text. Example: content "Which is
     * larger?" with type "Single" is parsed as "Which is larger?[questionType] Single
     * [/questionType]". Any code other than -2 falls through to the default factory and codec.
     */
    public final void renderUbb(String content, String typeName) {
        if (StringUtils.isNotEmpty(typeName)) {
            content = content
                    + String.format("[questionType] %s [/questionType]", typeName);
        }

        UbbDocumentParser parser = new UbbDocumentParser();
        UbbDocument document = parser.parse(content,
                new ParseConfig(new TagFactory() {
                    @Override
                    public BaseTagElement createTagInContext(
                            int bbcode, String html, ParseContext context) {
                        // The codec below maps the name and code -2 both ways, so the parser
                        // recognizes the questionType tag and routes it here.
                        if (bbcode == -2) {
                            return new TypeTagNode();
                        }
                        return TagFactory.super.createTagInContext(bbcode, html, context);
                    }

                    @Override
                    public HtmlTagCodes.TagCodec getTagCodec() {
                        final HtmlTagCodes.TagCodec codec = TagFactory.super.getTagCodec();
                        return new HtmlTagCodes.TagCodec() {
                            @Override
                            public String nameOf(int bbcode) {
                                if (bbcode == -2) {
                                    return "questionType";
                                } else {
                                    return codec.nameOf(bbcode);
                                }
                            }

                            @Override
                            public int codeOf(String htmlCode) {
                                if (TextUtils.equals(htmlCode, "questionType")) {
                                    return -2;
                                } else {
                                    return codec.codeOf(htmlCode);
                                }
                            }
                        };
                    }

                    @Override
                    public BaseTagElement createTag(int bbcode, String html) {
                        return TagFactory.super.createTag(bbcode, html);
                    }
                }));
        ubbView.setUbb(document, new UbbRenderer(ubbView, new ElementFactory() {
            @Override
            public UbbElement createElement(UbbView ubbView, BaseTagElement element) {
                // Only the badge node gets the custom drawer; all other elements render as usual.
                if (element instanceof TypeTagNode) {
                    return new TypeTagDrawer(ubbView, element);
                }
                return ElementFactory.super.createElement(ubbView, element);
            }
        }));
    }

    public UbbView getUbbView() {
        return ubbView;
    }

    public static class TypeTagNode extends BaseTagElement {

        public TypeTagNode() {
        }
    }

    /**
     * Draws a questionType tag as a rounded box with centered text. It takes part in layout but
     * not in selection: its selection methods give an empty list, empty text, index 0, no hit and
     * null.
     */
    public static class TypeTagDrawer extends UbbElementBase implements CanvasDrawable {

        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Rect bounds = new Rect();
        public final RectF roundBounds = new RectF();
        public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

        public TypeTagDrawer(UbbView ubbView, BaseTagElement element) {
            super(ubbView, element);
        }

        @Override
        public void layout(int x, int y, int column, List<Rect> padding) {
            bounds.top = y;
            bounds.left = x;
            bounds.bottom = y + DensityUtils2.sp(45);
            bounds.right = column;
        }

        @Override
        public List<Rect> getRects() {
            return Collections.singletonList(bounds);
        }

        public List<Rect> getSelectedRects(int paragraphIndex, int origin) {
            return Collections.emptyList();
        }

        public String getText(int row, int column) {
            return "";
        }

        public int getCharIndex(int row, int column) {
            return 0;
        }

        public boolean containsPoint(int row, int column) {
            return false;
        }

        public SelectInfo getSelectInfo(int row, int column) {
            return null;
        }

        /**
         * Counts the characters of the tag's description, which is also the badge label.
         */
        public int getLength() {
            return getTag().getDescription().length();
        }

        @Override
        public void drawTag(Canvas canvas) {
            paint.setTextSize(ubbView.getTextSize());
            paint.getFontMetrics(fontMetrics);
            int baseLineHeight = TextMeasureUtils.getFontHeight(fontMetrics) + ubbView.getLineSpacing();

            paint.setTextSize(DensityUtils2.sp(12));
            paint.getFontMetrics(fontMetrics);
            float typeTagHeight = TextMeasureUtils.getFontHeight(fontMetrics) + DensityUtils2.dp(6);
            float typeTagWidth = paint.measureText(getTag().getDescription());

            roundBounds.left = bounds.left;
            roundBounds.right = roundBounds.left + typeTagWidth + DensityUtils2.dp(4) * 2;
            roundBounds.top = bounds.top + (baseLineHeight - typeTagHeight) / 2f;
            roundBounds.bottom = bounds.top + (baseLineHeight + typeTagHeight) / 2f;

            paint.setColor(ubbView.getResources().getColor(R.color.question_type_bg));
            canvas.drawRoundRect(roundBounds, DensityUtils2.dp(4), DensityUtils2.dp(4), paint);

            paint.setColor(ubbView.getResources().getColor(R.color.fb_blue));
            paint.getFontMetrics(fontMetrics);
            // Centering puts the text 4 dp past the box's left edge; the baseline is set so the
            // font's lowest extent ends 3 dp above the box bottom.
            canvas.drawText(getTag().getDescription(),
                    roundBounds.left + (roundBounds.width() - typeTagWidth) / 2f,
                    roundBounds.bottom - DensityUtils2.dp(3) - fontMetrics.bottom, paint);
        }
    }
}
