package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * One view that the my-lectures guide lights up, with the area it shows (in window coordinates).
 */
public class HighlightItem {

    public final View view;
    public final Rect rect;

    public HighlightItem(View view, Rect rect) {
        this.view = view;
        this.rect = rect;
    }
}
