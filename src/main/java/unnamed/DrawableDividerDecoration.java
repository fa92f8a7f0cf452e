/*
 * Leaves a gap under each list row and paints the divider drawable into it. hasDivider is the one
 * rule that both getItemOffsets and onDraw follow, so the reserved gap and the drawn divider
 * always match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable below each row of a vertical list, as tall as the drawable's intrinsic height;
 * with skipLast the last row gets none.
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final boolean skipLast;

    public DrawableDividerDecoration(Context context, @DrawableRes int drawableRes, boolean skipLast) {
        // When this is null, hasDivider returns false for every row, so no gap is left and nothing
        // is drawn.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.skipLast = skipLast;
    }

    public boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A row without an adapter position (NO_POSITION) gets no divider.
        if (position == RecyclerView.NO_POSITION || divider == null) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last row is at getItemCount() - 1; with 5 items, position 4 is skipped only when
        // skipLast is set.
        return !(skipLast && adapter != null && position == adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            // Math.max turns the -1 that a drawable without an intrinsic height reports into 0, so
            // the gap is never negative.
            outRect.bottom = Math.max(divider.getIntrinsicHeight(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The divider fills the gap reserved below the child and spans the list's width inside
            // its horizontal padding.
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + Math.max(divider.getIntrinsicHeight(), 0));
            divider.draw(canvas);
        }
    }
}
