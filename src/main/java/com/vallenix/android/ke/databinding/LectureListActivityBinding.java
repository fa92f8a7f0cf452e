/*
 * Binds the lecture list activity layout by inflating lecture_list_activity, or by taking a tree
 * that is already inflated, and keeping the title bar, tab strip, pager, containers, divider and
 * empty text in final fields. All lookups happen in bind, which either returns an instance with
 * every field set or throws, naming the first view it could not find. The root is a RelativeLayout
 * and is exposed a second time as rootLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class LectureListActivityBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout downloadContainer;

    /**
     * A TextView here, although the home layout binds the same id name to an EmptyView, so code
     * shared between the screens cannot assume one class for it.
     */
    @NonNull
    public final TextView empty;

    /**
     * The same object as root, taken from the cast rootView in bind.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Assigns fields as given; bind is the caller that guarantees they are non-null.
     */
    public LectureListActivityBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout contentContainer, @NonNull View divider,
            @NonNull FrameLayout downloadContainer, @NonNull TextView empty,
            @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.downloadContainer = downloadContainer;
        this.empty = empty;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LectureListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater only with attachToRoot false, then adds the view by hand, so
     * that bind receives the layout root and not the parent.
     */
    @NonNull
    public static LectureListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lecture_list_activity, parent, false);
        // A true attachToParent with a null parent fails here, since addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first absent child in the order written. For example, if divider is missing,
     * content_container has already been found, the error names divider, and the ids after it are
     * not checked.
     */
    @NonNull
    public static LectureListActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.content_container;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.download_container;
            FrameLayout downloadContainer = rootView.findViewById(id);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            // Cast placed between the lookups; a root of another class throws ClassCastException
            // here instead of the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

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

            // Reached only after all seven lookups succeed.
            return new LectureListActivityBinding((RelativeLayout) rootView, contentContainer,
                    divider, downloadContainer, empty, rootLayout, tabLayout, titleBar, viewPager);
        }
        // Converts the last recorded id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
