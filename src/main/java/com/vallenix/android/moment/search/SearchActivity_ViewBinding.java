/*
 * Binds SearchActivity's four view fields to views under a given root by id and clears them again
 * on unbind. The constructor fails when a required id is missing or holds a view of another type.
 * unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.vallenix.android.moment.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.suggestView = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggestView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeated call hits the check above.
        this.target = null;

        target.searchBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.suggestView = null;
    }
}
