/*
 * Chainable helper that looks up child views by id under one root view and sets click listeners,
 * text or visibility on them; each setter returns the same binder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * 快速设置、绑定view
 */
public class ViewBinder2 {

    public final View view;

    public ViewBinder2(@NonNull View view) {
        this.view = view;
    }

    public static ViewBinder2 of(@NonNull View view) {
        return new ViewBinder2(view);
    }

    public ViewBinder2 setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        View target = view.findViewById(id);
        // A missing id is skipped silently, as in the other setters, so calls can be chained over
        // layouts lacking some views.
        if(target != null) {
            target.setOnClickListener(listener);
        }
        return this;
    }

    public ViewBinder2 setText2(@IdRes int id, String text) {
        View target = view.findViewById(id);
        if(target instanceof TextView) {
            ((TextView) target).setText(text);
        }
        return this;
    }

    public ViewBinder2 setVisibility(@IdRes int id, int visibility) {
        View target = view.findViewById(id);
        if(target != null) {
            target.setVisibility(visibility);
        }
        return this;
    }
}
