/*
 * A View that lays out and draws one UbbParagraph. Its height comes from the paragraph's layout
 * result, and the line count it reports shares a line budget with the other paragraphs. Layout
 * runs in onMeasure with the line limit taken from the RenderDelegate, and the resulting count is
 * reported back through setLineCount. onDraw lets the paragraph draw text, highlights and
 * selection, then draws the selector handles, and it rebuilds the list of touchable render items
 * through itemCallback. onTouchEvent hit-tests against that list, so touches always refer to the
 * most recent draw.
 */
package com.vallenix.android.common.ubb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.vallenix.android.common.data.UbbView.HighlightAreas;
import com.vallenix.android.common.ubb.UbbSelectorPair;

import java.util.ArrayList;
import java.util.List;

import unnamed.UbbElement;
import unnamed.UbbFormat;
import unnamed.UbbImage;
import unnamed.UbbLayoutResult;
import unnamed.UbbParagraph;
import unnamed.UbbPosition;
import unnamed.UbbRenderItem;

/**
 * Renders one UBB paragraph. It caches its layout until the paragraph, width, text size or line
 * space changes.
 */
public class FUbbParagraphView extends View {

    private UbbParagraph paragraph;

    private float textSize;
    private int textColor;
    private float lineSpace;
    private int index;

    /**
     * Filled during paragraph.draw through itemCallback and cleared at the start of each onDraw.
     */
    private List<UbbRenderItem> items = new ArrayList<>();

    /**
     * A null value forces onMeasure to lay the paragraph out again. The paragraph, text size and
     * line space setters clear it, as does a resize callback.
     */
    private UbbLayoutResult cachedLayout;
    /**
     * The width the cached layout was built for. Any other width triggers a fresh layout.
     */
    private int measuredWidth;
    private RenderDelegate delegate;

    private UbbSelectorPair ubbSelectorPair;
    private boolean showSelect;
    private StringBuilder selectedString;

    private HighlightAreas highlightAreas;

    /**
     * Both become true after every onDraw. beenDrawn can be reset from outside through
     * setBeenDraw.
     */
    private boolean hasDrawn;
    private boolean beenDrawn;
    private Paint paint;

    private UbbFormat format;

    /**
     * Passed to paragraph.layout. It forwards text and image work to the delegate and turns layout
     * changes into invalidation.
     */
    private ParagraphCallback contentCallback = new ParagraphCallback() {
        @Override
        public void onLayoutChanged(boolean resize) {
            // Only a size change discards the cached layout and asks for a new measure. Every
            // change redraws.
            if (resize) {
                cachedLayout = null;
                requestLayout();
            }
            invalidate();
        }

        @Override
        public String resolveTextLimited(String content, int width, int lines) {
            return delegate.resolveTextLimited(content, width, lines);
        }

        @Override
        public String resolveText(String content, int width) {
            return delegate.resolveText(content, width);
        }

        @Override
        public Bitmap loadImage(UbbImage image) {
            return delegate.loadImage(image);
        }
    };

    /**
     * Lets the paragraph register each drawn item for hit-testing and request a redraw.
     */
    private ItemListener itemCallback = new ItemListener() {
        @Override
        public void onItemAdded(UbbRenderItem item) {
            items.add(item);
        }

        @Override
        public void onInvalidate() {
            invalidate();
        }
    };

    public interface ParagraphCallback {
        void onLayoutChanged(boolean resize);

        String resolveTextLimited(String content, int width, int lines);

        String resolveText(String content, int width);

        Bitmap loadImage(UbbImage image);
    }

    /**
     * Implemented by the parent view. setLineCount and getRemainingLines together share one line
     * budget across the paragraphs.
     */
    public interface RenderDelegate {
        void setLineCount(int paragraphIndex, int lines);

        int getRemainingLines(int paragraphIndex);

        String resolveTextLimited(String content, int width, int lines);

        String resolveText(String content, int width);

        void onTagClicked(UbbElement element);

        Bitmap loadImage(UbbImage image);
    }

    public interface ItemListener {
        void onItemAdded(UbbRenderItem item);

        void onInvalidate();
    }

    public FUbbParagraphView(Context context, HighlightAreas highlightAreas) {
        super(context);
        this.highlightAreas = highlightAreas;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hasDrawn = false;
        beenDrawn = false;
    }

    public UbbParagraph getParagraph() {
        return paragraph;
    }

    public void setParagraph(UbbParagraph paragraph) {
        // The comparison is by reference, so passing the same paragraph object again keeps the
        // cached layout.
        if (this.paragraph != paragraph) {
            cachedLayout = null;
        }
        this.paragraph = paragraph;
    }

    public RenderDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(RenderDelegate delegate) {
        this.delegate = delegate;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        if (this.textSize != textSize) {
            cachedLayout = null;
        }
        this.textSize = textSize;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        if (this.lineSpace != lineSpace) {
            cachedLayout = null;
        }
        this.lineSpace = lineSpace;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public UbbFormat getFormat() {
        return format;
    }

    public void setFormat(UbbFormat format) {
        this.format = format;
    }


    public UbbSelectorPair getUbbSelectorPair() {
        return ubbSelectorPair;
    }

    public void setUbbSelectorPair(UbbSelectorPair ubbSelectorPair) {
        this.ubbSelectorPair = ubbSelectorPair;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setSelectedStringBuilder(StringBuilder selectedString) {
        this.selectedString = selectedString;
    }

    public void setHighlightAreas(HighlightAreas highlightAreas) {
        this.highlightAreas = highlightAreas;
    }

    public void setBeenDraw(boolean drawn) {
        this.beenDrawn = drawn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width skips layout and falls back to the default View measurement.
        if (size == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // With no lines left in the budget, the paragraph is not laid out and gets the default
        // measurement.
        int maxLines = delegate.getRemainingLines(getIndex());
        if (maxLines == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Layout runs only when the cache is empty or the width changed, so repeated measure
        // passes at the same width reuse the result.
        if (cachedLayout == null || size != measuredWidth) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 0));

            paint.setTextSize(textSize);
            paint.setColor(textColor);

            paragraph.setLineSpace(lineSpace);
            paragraph.setWidth(size);
            paragraph.setContext(getContext());
            paragraph.layout(paint, contentCallback, maxLines, format);

            cachedLayout = paragraph.getLayoutResult();
            measuredWidth = size;

            // Reports the laid-out line count so that later paragraphs get a smaller budget.
            delegate.setLineCount(getIndex(), paragraph.getLines().size());
        }

        // The height is exact: the layout height plus one line space above and below. For example,
        // 100 + 8 * 2 gives 116.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, mode),
                MeasureSpec.makeMeasureSpec((int)(cachedLayout.getHeight() + lineSpace * 2), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clearing first prevents touches from hitting items left over from an earlier layout.
        items.clear();

        UbbPosition position = new UbbPosition();
        position.setParagraphIndex(index);

        // The shared builder is emptied so that the paragraph writes only this draw's selected
        // text into it.
        if (selectedString != null) {
            selectedString.delete(0, selectedString.length());
        }
        paragraph.draw(canvas, selectedString, highlightAreas, position, ubbSelectorPair, showSelect, itemCallback);

        // The handles are drawn after the paragraph so that they appear on top of the text and
        // highlights.
        if (ubbSelectorPair != null) {
            if (ubbSelectorPair.getSelectState() != UbbSelectorPair.SelectState.HIDE) {
                ubbSelectorPair.draw(canvas, getIndex(), showSelect);
            }

        }
        hasDrawn = true;
        beenDrawn = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The first item whose bounds contain the point consumes the event even when handleTouch
        // returns false. A tag click is reported only when it returns true.
        for (UbbRenderItem item : items) {
            if (item.getBounds().contains(x, y)) {
                if (item.handleTouch(event)) {
                    delegate.onTagClicked(item.getElement());
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

}
