package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Spacing of a position's detail list: each group (a section title with its rows, or the footer)
 * starts 15dp below the one above; rows inside a group sit close together.
 */
public class PositionItemDecoration extends RecyclerView.ItemDecoration {

    public final RecyclerView.Adapter<?> adapter;

    public PositionItemDecoration(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0 || position >= adapter.getItemCount()) {
            return;
        }
        // View type 1 is a name/value row; the others start a group.
        if (adapter.getItemViewType(position) != 1) {
            outRect.top = DensityUtils2.dp2px(15.0F);
        }
    }
}
