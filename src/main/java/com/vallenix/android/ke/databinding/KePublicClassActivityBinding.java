/*
 * Wraps the public-class screen's tabs, pager, loading view and error view. inflate creates the
 * tree, attaches it to the parent on request, and looks each view up directly by id. None of the
 * lookups is checked, so a missing id leaves that field null.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

/**
 * Binding for ke_public_class_activity: the tabs and their pager, the loading view shown until the
 * counts come, and the error view shown when they fail.
 */
public final class KePublicClassActivityBinding implements ViewBinding2 {

    /** The loading view, as an included layout's binding: its root is the container. */
    public static final class Loading {
        /**
         * Holds only the included loading layout's root, so callers show or hide the whole loading
         * view through this one view.
         */
        @NonNull
        public final View container;

        public Loading(@NonNull View container) {
            this.container = container;
        }
    }

    @NonNull
    public final View rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final Loading loading;

    @NonNull
    public final View errorView;

    public KePublicClassActivityBinding(@NonNull View rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager, @NonNull Loading loading, @NonNull View errorView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loading = loading;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KePublicClassActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_public_class_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The generic return type of findViewById is inferred from each constructor parameter, so
        // no casts are written. The loading root is wrapped in Loading before being passed in.
        return new KePublicClassActivityBinding(root, root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager), new Loading(root.findViewById(R.id.loading)),
                root.findViewById(R.id.error_view));
    }
}
