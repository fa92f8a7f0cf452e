package unnamed;

import android.view.View;

/**
 * Wraps a button's click listener so that a quick double tap acts once (the debouncing
 * {@link BindingClickListener}): e.g. one submit or one download per tap.
 */
public class ClickWrapper {

    public View.OnClickListener wrap(View.OnClickListener listener) {
        return new BindingClickListener() {
            @Override
            public void onViewClick(View view) {
                listener.onClick(view);
            }
        };
    }
}
