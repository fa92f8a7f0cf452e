package unnamed;

import android.view.View;

import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;

/**
 * The expandable text of a post's content view: a tap on the text counts as a tap on the content
 * (which opens the post); expanding or collapsing changes nothing else.
 */
public class ExpandListener implements AbstractExpandableTextView.OnExpandedListener {
    public final View contentView;

    public ExpandListener(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onExpandChanged(boolean overflow, boolean expand) {
    }

    @Override
    public void onContentClick() {
        contentView.performClick();
    }
}
