/*
 * Hooks for an item view handled by touch on a RecyclerView: selection, clearing, and drawing
 * under or over the child at offsets x and y.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {

    void onItemSelected(View view);

    void onItemClear(View view);

    void onChildDraw(Canvas canvas, RecyclerView recyclerView, View view, float x, float y, int actionState, boolean isCurrentlyActive);

    void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float x, float y, int actionState, boolean isCurrentlyActive);
}
