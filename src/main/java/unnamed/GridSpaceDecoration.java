package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid as its PageGridConfig lays them out: in each row the cells are
 * spread from margin to margin of the host view, and each row after the first keeps the config's
 * vertical spacing above it.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public final View host;
    public final PageGridConfig config;

    public GridSpaceDecoration(View host, PageGridConfig config) {
        this.host = host;
        this.config = config;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || config.columnCount == 0) {
            return;
        }
        // The cell of column c starts at edgeMargin + c * (itemWidth + gap) of the host's width,
        // while its span starts at c * spanWidth.
        int column = position % config.columnCount;
        int spanWidth = config.width / config.columnCount;
        int left = config.edgeMargin + column * (config.itemWidth + config.gap) - column * spanWidth;
        outRect.left = left;
        outRect.right = spanWidth - config.itemWidth - left;
        outRect.top = position < config.columnCount ? 0 : config.verticalSpacing;
    }
}
