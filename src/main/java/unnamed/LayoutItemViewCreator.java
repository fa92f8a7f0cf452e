package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes the item views of a SelectableGroup from one layout: a text view shows the item's text
 * (its toString), and the view is drawn selected with the item.
 */
public class LayoutItemViewCreator<T extends SelectableItem> implements ItemProvider<T> {

    public final int layoutId;

    public LayoutItemViewCreator(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void bindView(View view, T item) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(item));
        }
        view.setSelected(item.isSelected());
    }
}
