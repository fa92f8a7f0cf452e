package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around every item of a list; start and end follow the layout direction (start is the
 * left side left-to-right, the right side right-to-left) and add to left and right.
 */
public class SpacingBase extends RecyclerView.ItemDecoration {
    public final PixelValue left;
    public final PixelValue top;
    public final PixelValue right;
    public final PixelValue bottom;
    public final PixelValue start;
    public final PixelValue end;

    public SpacingBase(PixelValue left, PixelValue top, PixelValue right, PixelValue bottom, PixelValue start, PixelValue end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        outRect.left = left.getPx() + (rtl ? end.getPx() : start.getPx());
        outRect.right = right.getPx() + (rtl ? start.getPx() : end.getPx());
        outRect.top = top.getPx();
        outRect.bottom = bottom.getPx();
    }
}
