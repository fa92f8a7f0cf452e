/*
 * Each setter looks the id up again through root.findViewById, so nothing is cached and a view
 * swapped under the root is picked up on the next call. Setters that need a TextView or ImageView
 * also skip a view of another type, while the plain View setters act on any view found. Image
 * loading is handed to Glide.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Looks views up by id under one root and sets them up; setters skip an id the root lacks and
 * return this for chaining.
 */
public class ViewHelper {

    public final View root;

    public ViewHelper(View root) {
        this.root = root;
    }

    public static ViewHelper from(View root) {
        return new ViewHelper(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Generics are erased, so asking for the wrong type is not caught here; the ClassCastException
     * surfaces where the caller assigns or uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        return (T) root.findViewById(id);
    }

    public <T extends View> T findView(@IdRes int id) {
        return getView(id);
    }

    public ViewHelper setText(@IdRes int id, CharSequence text) {
        View view = root.findViewById(id);
        // instanceof is also false for null, so a missing id and a view that is not text are
        // skipped alike.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * textRes is a string resource id; an int argument selects this overload instead of the
     * CharSequence one.
     */
    public ViewHelper setText(@IdRes int id, int textRes) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(textRes);
        }
        return this;
    }

    public ViewHelper setTextColor(@IdRes int id, int color) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public ViewHelper setVisibility(@IdRes int id, int visibility) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHelper setVisible(@IdRes int id, boolean visible) {
        // False maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public ViewHelper setEnabled(@IdRes int id, boolean enabled) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public ViewHelper setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * This name and the two after it all route to setOnClickListener; passing null clears the
     * listener.
     */
    public ViewHelper setClickListener(@IdRes int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ViewHelper setClick(@IdRes int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ViewHelper setOnClick(@IdRes int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ViewHelper setImageResource(@IdRes int id, int resId) {
        View view = root.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public ViewHelper setImage(@IdRes int id, int resId) {
        return setImageResource(id, resId);
    }

    public ViewHelper setBackgroundRes(@IdRes int id, int resId) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public ViewHelper loadImage(@IdRes int id, String url) {
        return loadImage(id, url, 0, false);
    }

    public ViewHelper loadImage(@IdRes int id, String url, int placeholderRes) {
        return loadImage(id, url, placeholderRes, false);
    }

    /**
     * Loads the image at url into the ImageView; placeholderRes (0 for none) shows while it loads
     * or when it fails, and circle crops it round.
     */
    public ViewHelper loadImage(@IdRes int id, String url, int placeholderRes, boolean circle) {
        View view = root.findViewById(id);
        if (!(view instanceof ImageView)) {
            return this;
        }
        // Options start empty, so with placeholderRes 0 and circle false Glide loads with its
        // defaults; with a placeholder and circle true, the same drawable shows while loading and
        // on failure, and the result is cropped round.
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        if (circle) {
            options = options.circleCrop();
        }
        // Glide.with(view) ties the request to the view's host, and into() replaces any earlier
        // request on the same ImageView, so rebinding a reused view does not leave a stale image.
        Glide.with(view).load(url).apply(options).into((ImageView) view);
        return this;
    }

    /** Loads the image at url under the name some holders call it by. */
    public ViewHelper setImage(@IdRes int id, String url, int placeholderRes, boolean circle) {
        return loadImage(id, url, placeholderRes, circle);
    }

    /** Does something with the view of id, typed as the caller needs it; skipped when absent. */
    public <V extends View> ViewHelper apply(@IdRes int id, ViewAction<V> action) {
        // V is inferred from the action, so the cast is unchecked: a view of another type than V
        // throws ClassCastException once the action receives it.
        V view = getView(id);
        if (view != null) {
            action.apply(view);
        }
        return this;
    }

    /**
     * Unlike the id-based setters, this one and the long-click setter act on the root itself, so
     * they never skip.
     */
    public ViewHelper setRootClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
        return this;
    }

    public ViewHelper setOnLongClickListener(View.OnLongClickListener listener) {
        root.setOnLongClickListener(listener);
        return this;
    }

    public interface ViewAction<V extends View> {
        void apply(V view);
    }
}
