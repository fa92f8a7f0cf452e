package unnamed;

import android.view.View;

import com.vallenix.android.paging.R;

/**
 * The views of a paged list screen that show its state (the list under pull-to-refresh, loading
 * and hint), found by their standard ids in the views a ViewHelper holds.
 */
public class ViewEventSource {

    public static StateView of(ViewHelper viewHelper) {
        View refresh = viewHelper.findView(R.id.pull_refresh_container);
        View content = refresh != null ? refresh : viewHelper.findView(R.id.list_view);
        return new StateView(content, viewHelper.findView(R.id.loading), viewHelper.findView(R.id.hint));
    }
}
