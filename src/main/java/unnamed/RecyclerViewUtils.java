package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common set-up of a list whose size doesn't change with its content, such as a full-screen grid.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }
}
