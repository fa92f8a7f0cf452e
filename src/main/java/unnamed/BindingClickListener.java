package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife's debouncing click listener under the name the generated bindings use: one click
 * per frame reaches onViewClick.
 */
public abstract class BindingClickListener extends DebouncingOnClickListener {

    public abstract void onViewClick(View view);

    @Override
    public void doClick(View view) {
        onViewClick(view);
    }
}
