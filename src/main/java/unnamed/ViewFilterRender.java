package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

/**
 * A solution block whose views a page may trim once they are built (e.g. the course-set pages hide
 * the video score bars).
 */
public interface ViewFilterRender {

    void setFilter(Consumer<View> filter, boolean applyToChildren);
}
