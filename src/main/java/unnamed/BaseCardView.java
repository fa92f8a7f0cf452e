package unnamed;

import android.view.View;

/**
 * An item whose content may come later (after a load): setContentView(null) hides the card until
 * the content is set, and setting it tells the content callback; reload fetches it again.
 */
public abstract class BaseCardView extends ViewHolderItem {

    public View contentView;

    public void setContentView(View contentView) {
        this.contentView = contentView;
        setVisibility(contentView == null ? View.GONE : View.VISIBLE);
        if (contentView != null && contentCallback != null) {
            contentCallback.onViewChanged(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void reload() {
    }
}
