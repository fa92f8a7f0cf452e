/*
 * Gives the items of a RecyclerView grid even gaps: vertical spacing under every row but the last,
 * and horizontal spacing split so that each item in a row gives up the same width.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    // 列数
    public final int spanCount;
    // 横向间距
    public final int horizontalSpacing;
    // 纵向间距
    public final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // 条目数量小于2时，不处理
        if (itemCount <= 1) {
            return;
        }

        int pos = parent.getChildAdapterPosition(view);

        // With 7 items and 3 columns, rows is 3; position 6 falls in row ceil(7/3) = 3, so it is
        // in the last row and gets no bottom gap.
        int rows = (int) Math.ceil(itemCount * 1.0f / this.spanCount);
        boolean isLast = Math.ceil((pos + 1) * 1.0f / this.spanCount) == rows;
        outRect.bottom = isLast ? 0 : this.verticalSpacing;

        if (this.spanCount > 1) {
            // For 3 columns and spacing 30, totalSpace is 60, hSpace 20 and singleHSpace 10, so
            // the columns get (left, right) of (0, 20), (10, 10) and (20, 0), and each gives up 20
            // pixels.
            int totalSpace = this.horizontalSpacing * (this.spanCount - 1);
            int hSpace = totalSpace / this.spanCount;
            int singleHSpace = hSpace / (this.spanCount - 1);
            // 当前item的左边距为 一个item的间隔 * 当前列号 [第列号个item左边就有几个item]
            int offsetLeft = singleHSpace * (pos % this.spanCount);
            outRect.left = offsetLeft;
            //item的右边距为平均间隔 - 左边距
            outRect.right = hSpace - offsetLeft;
        }
    }
}
