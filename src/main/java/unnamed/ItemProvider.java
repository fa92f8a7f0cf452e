package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the item views of a SelectableGroup; an item's view shows its selected state.
 */
public interface ItemProvider<T> {

    View createView(ViewGroup parent);

    void bindView(View view, T item);
}
