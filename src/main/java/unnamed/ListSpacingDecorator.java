/*
 * Adds a RecyclerView item decoration that sets a negative bottom offset of 15 dp on each item,
 * pulling the next item up over it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecorator {
    public static void addBottomSpacing(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // The adapter's count is read on each offset pass, so the last position follows
                // inserts and removals; an adapter must already be set.
                int itemCount = recyclerView.getAdapter().getItemCount();
                // Every item except the last overlaps the next one.
                if (recyclerView.getChildAdapterPosition(view) < itemCount - 1) {
                    // The dp value is converted to pixels for the screen density, and the minus
                    // sign makes the following item start 15 dp higher.
                    rect.bottom = -DensityUtils2.dpToPx(15.0f);
                }
            }
        });
    }
}
