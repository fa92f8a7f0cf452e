package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a question's solution list (answer, analysis, video, law…). Its view holder is
 * made by viewCreator; it shows once it is visible (often only after its data has loaded, which
 * changeCallback starts when the list's tracker attaches), and tells the tracker when that changes.
 */
public class RenderableItem {
    /** The section's view type; the same for every item of one class. */
    public final int id;
    /** Whether the tracker starts the item's load when it attaches. */
    public boolean enabled = true;
    public boolean selected;
    public SelectionTracker tracker;
    public Callback<RenderableItem> changeCallback;
    public AnswerLookup<ViewGroup, RecyclerView.ViewHolder> viewCreator;

    public RenderableItem(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Shows or hides the section in its list. */
    public void setVisible(boolean visible) {
        if (selected == visible) {
            return;
        }
        selected = visible;
        if (tracker != null) {
            tracker.accept(this);
        }
    }
}
