/*
 * An abstract vertical container that parses UBB markup into a document and shows it as one
 * FUbbParagraphView per paragraph. The children share a single UbbFormat and a single
 * RenderDelegate. The delegate forwards text resolution, image loading and tag clicks to the
 * abstract methods subclasses implement. It also spreads maxLines across paragraphs by recording
 * each paragraph's line count. Setters only store values; they take effect on the next render
 * call, which rebuilds all children.
 */
package com.vallenix.android.common.ubb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.vallenix.android.common.data.UbbView.HighlightAreas;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorUtils;
import unnamed.DisplayUtils;
import unnamed.IoUtils;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.R;
import unnamed.StringUtils;
import unnamed.UbbConstants;
import unnamed.UbbDocument;
import unnamed.UbbDocumentBuilder;
import unnamed.UbbElement;
import unnamed.UbbFormat;
import unnamed.UbbImage;
import unnamed.UbbLatex;
import unnamed.UbbParagraph;
import unnamed.UbbParser;
import unnamed.UbbParserHandler;

public abstract class FUbbView extends FbLinearLayout {

    private String ubbText;

    private int textColorId;
    private float textSize;
    private float lineSpace = 0;

    /**
     * Integer.MAX_VALUE means unlimited. Any smaller value also makes onMeasure hide paragraphs
     * that report no lines.
     */
    private int maxLines = Integer.MAX_VALUE;
    private String ellipsis = "...";

    private List<String> latexList;

    /**
     * These are copied into the shared UbbFormat on each render.
     */
    private float paddingStart = UbbConstants.paddingLeft;
    private float paddingEnd = UbbConstants.paddingRight;
    private float lastLineIndent = 0;

    public FUbbView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public FUbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public FUbbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        setOrientation(VERTICAL);
        textSize = DisplayUtils.dipToPx(getContext(), 18.0F);
        if (attrs != null) {
            TypedArray styledAttr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.UbbView, 0, 0);
            textColorId = styledAttr.getResourceId(R.styleable.UbbView_UbbViewTextColorId, 0);
            textSize = styledAttr.getDimension(R.styleable.UbbView_UbbViewTextSize, getResources().getDimension(R.dimen.text_large));
            lineSpace = styledAttr.getDimension(R.styleable.UbbView_UbbViewTextLineSpacing, 0);
            styledAttr.recycle();
        }
        // At construction ubbText is still null, so this call returns without building any views.
        render(null);
    }

    protected abstract String resolveText(String content, int type);

    protected abstract String resolveTextLimited(String content, int type, int width);

    protected abstract Bitmap loadImage(String content, int type);

    /**
     * Returns the constant 18 whatever the textSize field holds.
     */
    public static int getFontSize() {
        return 18;
    }

    protected abstract void onTagClicked(UbbElement element);

    private FUbbParagraphView.RenderDelegate paragraphDelegate = new FUbbParagraphView.RenderDelegate() {
        // Line counts keyed by paragraph index. Entries persist across renders and are overwritten
        // when a paragraph at that index lays out again.
        private Map<Integer, Integer> lineMap = new HashMap<>();

        @Override
        public void setLineCount(int paragraphIndex, int lines) {
            lineMap.put(paragraphIndex, lines);
        }

        @Override
        public int getRemainingLines(int paragraphIndex) {
            // Subtracts the counts of all earlier paragraphs, and unmeasured ones count as zero.
            // For example, maxLines 5 with paragraphs of 2 and 3 lines leaves 0 for paragraph 2,
            // which then skips layout.
            int remain = maxLines;
            for (int i = 0; i < paragraphIndex; ++i) {
                Integer lines = lineMap.get(i);
                if (lines != null) {
                    remain -= lines;
                }
            }
            return remain;
        }

        @Override
        public String resolveTextLimited(String content, int width, int lines) {
          return FUbbView.this.resolveTextLimited(content, width, lines);
        }

        @Override
        public String resolveText(String content, int width) {
            return FUbbView.this.resolveText(content, width);
        }

        @Override
        public Bitmap loadImage(UbbImage image) {
            // The image source and its max width are passed as the two arguments.
            return FUbbView.this.loadImage(image.getSrc(), image.getMaxWidth());
        }

        @Override
        public void onTagClicked(UbbElement element) {
            FUbbView.this.onTagClicked(element);
        }

    };

    public void render(HighlightAreas highlightAreas) {
        // Empty text returns before layoutParagraphs, so any existing children stay in place.
        if (!StringUtils.isNotEmpty(ubbText)) {
            return;
        }
        Reader reader = null;
        try {
            reader = new StringReader(ubbText);
            UbbParser parser = new UbbParser();
            UbbParserHandler handler = new UbbParserHandler();
            // The handler feeds parse events into the builder, and build() is valid only after
            // parse has consumed the whole reader.
            UbbDocumentBuilder builder = new UbbDocumentBuilder();
            handler.setBuilder(builder);
            parser.setHandler(handler);
            parser.parse(reader);
            UbbDocument doc = builder.build();
            collectLatex(doc);
            layoutParagraphs(doc, highlightAreas);
        } catch (Exception ex) {
            Logger.log("ubb", "parse ubb failed", ex);
        } finally {
            if (reader != null) {
                IoUtils.close(reader);
            }
        }
    }

    private void collectLatex(UbbDocument doc) {
        // Rebuilt on every render, holding the LaTeX source strings in document order.
        latexList = new ArrayList<>();
        for (UbbParagraph paragraph : doc.getParagraphs()) {
            for (UbbElement element : paragraph.getElements()) {
                if (element instanceof UbbLatex) {
                    UbbLatex latex = (UbbLatex)element;
                    latexList.add(latex.getLatex());
                }
            }
        }
    }

    private void layoutParagraphs(UbbDocument doc, HighlightAreas highlightAreas) {
        removeAllViews();
        // One format object is shared by every paragraph view created below.
        UbbFormat format = new UbbFormat();
        format.setEllipsis(ellipsis);
        format.setLastLineIndent(lastLineIndent);
        format.setPaddingStart(paddingStart);
        format.setPaddingEnd(paddingEnd);
        for (int i = 0; i < doc.getParagraphs().size(); ++i) {
            FUbbParagraphView paragraphView = new FUbbParagraphView(getContext(), highlightAreas);
            paragraphView.setLineSpace(lineSpace);
            paragraphView.setTextSize(textSize);
            // A colour id of 0 means no colour attribute was set, and the text is drawn in black.
            int textColor = textColorId == 0 ? Color.BLACK : ColorUtils.getColor(getContext(), textColorId);
            paragraphView.setTextColor(textColor);
            paragraphView.setFormat(format);
            paragraphView.setParagraph(doc.getParagraphs().get(i));
            paragraphView.setIndex(i);
            paragraphView.setDelegate(paragraphDelegate);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The line space is added between paragraphs but not above the first one.
            if (i > 0) {
                params.setMargins(0, (int) lineSpace, 0, 0);
            }
            addView(paragraphView, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Hiding happens after the children are measured, so it takes effect on the following
        // layout pass. Nothing here makes a hidden view visible again.
        if (maxLines < Integer.MAX_VALUE) {
            for (int i = 0; i < getChildCount(); ++i) {
                FUbbParagraphView view = (FUbbParagraphView)getChildAt(i);
                if (ListUtils.isEmpty(view.getParagraph().getLines())) {
                    view.setVisibility(GONE);
                }
            }
        }
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setEllipsis(String ellipsis) {
        this.ellipsis = ellipsis;
    }

    public void setLastLineIndentAfter(float lastLineIndent) {
        this.lastLineIndent = lastLineIndent;
    }

    public String getUbb() {
        return ubbText;
    }

    public void setUbb(String ubbText) {
        this.ubbText = ubbText;
    }

    public List<String> getLatexList() {
        return latexList;
    }
}
