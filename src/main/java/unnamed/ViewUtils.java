/*
 * Static helpers for Android views and windows: adding children with preset layout params,
 * inflating layouts, editing margins, padding and size, visibility checks, screen orientation and
 * the fullscreen window flag. Several methods are thin aliases of others, such as addView over
 * addMatchWrapContent and inflate5 over inflateAndAttachToParent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ViewUtils {

    public static void addMatchParent(ViewGroup parent, View child) {
        parent.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void addMatchWrapContent(ViewGroup parent, View child) {
        parent.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public static void addWrapContent(ViewGroup parent, View child) {
        parent.addView(child, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * width and height are pixel sizes or the ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT
     * constants.
     */
    public static void addWithSize(ViewGroup parent, View child, int width, int height) {
        parent.addView(child, width, height);
    }

    @Deprecated
    public static void applyWindowInsetsFit(View view) {
        // A null view is ignored; otherwise the view fits system windows, gets an insets listener,
        // and a posted request re-applies insets once its message queue runs it.
        if (view == null) {
            return;
        }
        view.setFitsSystemWindows(true);
        ViewCompat.setOnApplyWindowInsetsListener(view, (view2, windowInsetsCompat) -> {
            // On API 20 and up the listener returns the copy made before the view's own handling,
            // so whatever the view consumes is not passed on; on older APIs the incoming insets
            // return unchanged.
            if (Build.VERSION.SDK_INT >= 20) {
                WindowInsets newInstance = new WindowInsets(windowInsetsCompat.toWindowInsets());
                ViewCompat.onApplyWindowInsets(view2, windowInsetsCompat);
                return WindowInsetsCompat.toWindowInsetsCompat(newInstance);
            }
            return windowInsetsCompat;
        });
        view.post(() -> ViewCompat.requestApplyInsets(view));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void clearFullscreen(Window window) {
        // Clears only the fullscreen bit; other window flags stay.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setFullscreen(Window window) {
        // Using the flag as both value and mask sets only that bit.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    public static ViewGroup.LayoutParams createWrapContentLayoutParams() {
        // Width is MATCH_PARENT and only the height wraps content.
        return createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setHeight(View view, int height) {
        // Reassigning the params through setLayoutParams makes the view take the new height; the
        // params must already exist.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static View inflateWithoutRoot(Context context, int layoutResId) {
        // With a null root the inflated view gets no layout params from a parent until it is added
        // somewhere.
        return inflate(context, layoutResId, null, false);
    }

    public static View inflateAndAttach(Context context, int layoutResId, ViewGroup root) {
        return inflate(context, layoutResId, root, true);
    }

    /**
     * With attachRoot true the inflater returns root, not the inflated view; with false, a
     * non-null root only supplies layout params and the new view is returned.
     */
    public static View inflate(Context context, int layoutResId, ViewGroup root, boolean attachRoot) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layoutResId, root, attachRoot);
    }

    public static View inflateAndAttachToParent(ViewGroup root, int layoutResId) {
        return inflateInParent(root, layoutResId, true);
    }

    public static View inflateInParent(ViewGroup root, int layoutResId, boolean attachRoot) {
        // Uses the root's context, so the inflater follows that context's theme.
        return inflate(root.getContext(), layoutResId, root, attachRoot);
    }

    /** The window follows the screen's orientation: full screen in landscape. */
    public static void updateWindow(Activity activity) {
        // Reads the current configuration on each call, so calling it again after a rotation
        // updates the flag.
        if (isLandscape(activity.getResources())) {
            setFullscreen(activity.getWindow());
        } else {
            clearFullscreen(activity.getWindow());
        }
    }

    public static boolean isLandscape(Resources res) {
        return isLandscapeOrientation(res.getConfiguration().orientation);
    }

    /**
     * Compares a Configuration orientation value, so an undefined orientation counts as not
     * landscape.
     */
    public static boolean isLandscapeOrientation(int orientation) {
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    /** The keynote's comment modes: 0 is the plain keynote, any other value a marked answer's comment. */
    public static boolean isShenlunCommentMode(int mode) {
        // For example 0 gives false, and 1 or -1 gives true.
        return mode != 0;
    }

    public static boolean isVisible(View view) {
        // INVISIBLE and GONE both count as not visible, as does a null view.
        if (view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    /** Does nothing when the params are not margin params. */
    public static void setMarginTop(View view, int topMargin) {
        // Same effect as setTopMargin.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // All four sides are overwritten in pixels and reapplied so the layout picks them up.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.topMargin = topMargin;
        marginLayoutParams.rightMargin = rightMargin;
        marginLayoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
    }

    /** Adds the child before the parent's other children, wrapping its content. */
    public static void addFirstView(ViewGroup parent, View child) {
        parent.addView(child, 0, createWrapContentLayoutParams());
    }

    /** Does nothing when the params are not margin params. */
    public static void setMarginStart(View view, int marginStart) {
        // Start resolves to left or right by the view's layout direction, unlike setLeftMargin.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(marginStart);
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setLeftMargin(View view, int leftMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public static void setVisible(View view, boolean visible) {
        // false gives GONE, so the view also gives up its layout space, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views without layout params yet are left untouched.
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static boolean isPortrait(int orientation) {
        // Expects a Configuration orientation, not an ActivityInfo screen orientation constant.
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Adds a child as wide as the parent and as high as its content. */
    public static void addView(ViewGroup parent, View child) {
        addMatchWrapContent(parent, child);
    }

    public static void addView(ViewGroup parent, View child, int width, int height) {
        addWithSize(parent, child, width, height);
    }

    /** Inflates a layout into the parent, attached to it. */
    public static View inflate5(ViewGroup parent, int layoutResId) {
        // The return value is the parent, since attached inflation returns the root.
        return inflateAndAttachToParent(parent, layoutResId);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static boolean isAttached(View view) {
        // A null view counts as detached.
        return view != null && ViewCompat.isAttachedToWindow(view);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Sets the same pixel padding on all four sides, e.g. 8 gives 8 px each.
     */
    public static void setPaddingAll(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }
}
