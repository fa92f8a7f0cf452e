/*
 * Reserves the divider's height under every row but the last and draws the line into that space.
 * Both steps go through hasDivider, so the space and the drawing stay in step. Sizes are converted
 * from dp once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line between the rows of a vertical list, inset 20dp from both sides; the last row
 * has none.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int height;
    public final int inset;

    public ListItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dp, rounded, and at least one pixel: density 3 gives 2px, density 1 gives 1px,
        // and density 0.75 rounds to 0, which is raised to 1.
        height = Math.max(1, Math.round(0.5f * density));
        // At density 2 this is 40px on each side.
        inset = Math.round(20 * density);
        paint.setColor(0xFFEEEFF2);
    }

    public boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view without an adapter position, such as one being removed, gets no divider; the
        // count comes from the adapter, not from the layout state.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom();
                // The line spans the list's width inside its padding, minus the inset, rather than
                // the child's bounds.
                canvas.drawRect(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight() - inset, top + height, paint);
            }
        }
    }
}
