package unnamed;

import android.graphics.Rect;

/**
 * A grid of fixed-width cells laid over a width: as many columns as fit between the two edge
 * margins with at least the given spacing, the cells then spread evenly so that the outer cells
 * touch the margins.
 */
public class PageGridConfig {
    public final int width;
    public final int itemWidth;
    public final int edgeMargin;
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final int columnCount;
    /** The same as columnCount, under the name the grid's layout managers take. */
    public final int spanCount;
    /** The space between two cells of a row once they are spread. */
    public final int gap;

    public PageGridConfig(int width, int itemWidth, int edgeMargin, int horizontalSpacing, int verticalSpacing) {
        this.width = width;
        this.itemWidth = itemWidth;
        this.edgeMargin = edgeMargin;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        int usable = width - 2 * edgeMargin;
        int columns = itemWidth <= 0 || usable < itemWidth ? 0 : (usable + horizontalSpacing) / (itemWidth + horizontalSpacing);
        this.columnCount = columns;
        this.spanCount = columns;
        this.gap = columns > 1 ? (usable - columns * itemWidth) / (columns - 1) : 0;
    }

    /**
     * The left and right offsets of a question cell in its span, so that the cell of column c
     * starts at edgeMargin + c * (itemWidth + gap).
     */
    public void applyOffsets(Rect outRect, AnswerCardItem item) {
        if (columnCount == 0 || !(item instanceof AnswerCardItem.QuestionItem)) {
            return;
        }
        int column = ((AnswerCardItem.QuestionItem) item).index % columnCount;
        int spanWidth = width / columnCount;
        int left = edgeMargin + column * (itemWidth + gap) - column * spanWidth;
        outRect.left = left;
        outRect.right = spanWidth - itemWidth - left;
    }
}
