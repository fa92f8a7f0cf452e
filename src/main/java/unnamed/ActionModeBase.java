/*
 * Abstract base for a contextual action mode. Subclasses supply the menu, inflater, title,
 * subtitle, custom view, finish and invalidate behaviour. This class itself stores only a caller
 * tag and a title-optional flag. Callback2 is the interface a client implements to be told of
 * creation, preparation, item clicks and destruction, and each call receives the mode instance.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {
    /**
     * Opaque object owned by the caller; it is read back only through getTag.
     */
    public Object tag;
    /**
     * Only stored and returned here; what honouring it means is left to subclasses.
     */
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public Object getTag() {
        return this.tag;
    }

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isUiFocusable();

    public boolean isTitleOptional() {
        return this.titleOptional;
    }

    public abstract void setCustomView(View view);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitle(int resId);

    public interface Callback2 {
        boolean onActionItemClicked(ActionModeBase actionModeBase, MenuItem menuItem);

        boolean onCreateActionMode(ActionModeBase actionModeBase, Menu menu);

        void onDestroyActionMode(ActionModeBase actionModeBase);

        boolean onPrepareActionMode(ActionModeBase actionModeBase, Menu menu);
    }
}
