package unnamed;

import android.view.View;

/**
 * One block of a solution or question page: it makes its view once, and is told when its view has
 * been placed, or when its content changed later (e.g. after a load).
 */
public abstract class ViewHolderItem {

    /** Told when the item's view has been placed in its container. */
    public interface Host {
        void onViewCreated(View view);
    }

    /** Told when the item's view was replaced or filled after it was placed. */
    public interface ContentCallback {
        void onViewChanged(View view);
    }

    public Host host;
    public ContentCallback contentCallback;
    public View view;
    public boolean selected;
    public int visibility = View.VISIBLE;
    /** Adjusts the item's view (padding, margins) once it is made. */
    public Callback<View> decorator;
    /** Asks the list for a gap below this item, e.g. before an accessory card that follows it. */
    public boolean extraSpacing;

    public abstract View createView();

    /** The item's view, made on the first call; null when the item has nothing to show. */
    public View getView() {
        if (view == null) {
            view = createView();
            if (view != null) {
                view.setVisibility(visibility);
                view.setSelected(selected);
                if (decorator != null) {
                    decorator.accept(view);
                }
            }
        }
        return view;
    }

    public Host getHost() {
        return host;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void setContentCallback(ContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void onViewCreated(View view) {
        if (host != null) {
            host.onViewCreated(view);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setDecorator(Callback<View> decorator) {
        this.decorator = decorator;
    }

    public void setExtraSpacing(boolean extraSpacing) {
        this.extraSpacing = extraSpacing;
    }
}
