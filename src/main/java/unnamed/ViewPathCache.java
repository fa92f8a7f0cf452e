/*
 * Holds an ordered list of views with no duplicates, plus an index and a Path. addView moves a
 * view that is already present to the end.
 */
package unnamed;

import android.graphics.Path;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public class ViewPathCache {
    public final List<View> views = new LinkedList<>();
    public int index;
    public Path path;

    public void addView(View view) {
        // Removing first keeps each view only once, so adding A, B, A gives [B, A].
        views.remove(view);
        views.add(view);
    }

    public List<View> getViews() {
        return views;
    }

    public int getIndex() {
        return index;
    }

    public Path getPath() {
        return path;
    }

    @Deprecated
    public void resetViews(View rootView) {
        views.clear();
        addView(rootView);
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
