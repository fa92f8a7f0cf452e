/*
 * Every method is a static pass-through with no state kept between calls. Most hand the call
 * straight to butterknife's Utils, and the aliases lower down call the first five methods of this
 * class, so changing one of those changes every alias routed to it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.IdRes;

import butterknife.internal.Utils;

/**
 * The view lookups of the generated *_ViewBinding classes, under the names they call; they are
 * butterknife's own (Utils). The required ones throw, naming the field, when the view is missing or
 * of another type; the others give null for a missing view.
 */
public class ViewBinder {

    public static View findRequiredView(View source, @IdRes int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Although it is named like the untyped lookup, this overload goes to
     * Utils.findRequiredViewAsType, so it checks the type exactly as findRequiredViewAsType does.
     */
    public static <T> T findRequiredView(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /**
     * Takes a view that was already looked up, so no search happens here; id and who are only
     * passed on to Utils.
     */
    public static <T> T castView(View view, @IdRes int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View requireView(View source, @IdRes int id, String who) {
        return findRequiredView(source, id, who);
    }

    public static <T> T requireViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAs(View source, @IdRes int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAs(View source, @IdRes int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }

    /**
     * Unlike its typed overload, this one skips Utils and calls findViewById directly, so who is
     * ignored and a missing id gives null.
     */
    public static View findView(View source, @IdRes int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findView(View source, @IdRes int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findTypedView(View source, @IdRes int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }
}
