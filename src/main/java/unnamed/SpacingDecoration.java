package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid (a post's pictures): horizontalSpacing between columns,
 * verticalSpacing between rows, none on the outer edges. The column count is read from the list's
 * GridLayoutManager at layout time (1 for any other layout manager), so one decoration serves
 * lists whose column count changes from bind to bind.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up the same width: the first column's left and the last column's right
        // stay 0, e.g. 3 columns with spacing 6 give (0,4), (2,2), (4,0).
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }

    public static class Builder {
        private int horizontalSpacing;
        private int verticalSpacing;

        public Builder setHorizontalSpacing(int spacing) {
            horizontalSpacing = spacing;
            return this;
        }

        public Builder setVerticalSpacing(int spacing) {
            verticalSpacing = spacing;
            return this;
        }

        public Builder horizontalSpacing(int spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder verticalSpacing(int spacing) {
            return setVerticalSpacing(spacing);
        }

        public SpacingDecoration build() {
            return new SpacingDecoration(horizontalSpacing, verticalSpacing);
        }
    }
}
