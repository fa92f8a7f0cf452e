package unnamed;

import android.view.View;

/** A view shown above a list, ordered by its index, that is told when it is shown. */
public interface HeaderItem {
    int getIndex();

    /** Told when the header is shown; nothing by default. */
    default void onExposure() {
    }

    View getView();
}
