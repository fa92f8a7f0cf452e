/*
 * Holds typed references for the activity_download_group_file_list layout: a LinearLayout root
 * with a title bar, a tab layout, a tab container, a divider and a ViewPager. inflate creates the
 * tree, and bind looks up five children by id, throwing an exception with the name of the first
 * one missing. bind passes the root twice to the constructor, so a holder built that way has
 * rootView and rootLayout referring to the same object.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class ActivityDownloadGroupFileListBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes rootView and rootLayout as separate parameters even though bind supplies the same view
     * for both, so a direct caller of the constructor could pass different views.
     */
    public ActivityDownloadGroupFileListBinding(@NonNull LinearLayout rootView,
                                                @NonNull View divider,
                                                @NonNull LinearLayout rootLayout,
                                                @NonNull LinearLayout tabContainer,
                                                @NonNull TabLayout tabLayout,
                                                @NonNull TitleBar titleBar,
                                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadGroupFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadGroupFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only provides layout params, and the explicit
        // addView handles attaching. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_download_group_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadGroupFileListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break leaves id set to the first missing view. For example, if both tab_layout and
        // view_pager are absent, tab_layout is reported because it is checked earlier.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayout tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The unchecked cast appears twice, once for rootView and once for rootLayout, with no
            // lookup of a separate id. A root that is not a LinearLayout throws
            // ClassCastException.
            return new ActivityDownloadGroupFileListBinding((LinearLayout) rootView, divider,
                    (LinearLayout) rootView, tabContainer, tabLayout, titleBar, viewPager);
        }
        // Turns the numeric id into its resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
