/*
 * Gives typed access to the sales_center_activity layout: a back button, a history icon, a
 * switcher built from a ConstraintLayout with its own arrow and text, and a title bar that holds a
 * TabLayout. It also covers an FbViewPager. Both inflate methods end in bind. bind resolves the
 * children in a fixed order and either builds the binding or throws with the first id it cannot
 * find. root and rootLayout hold the same FrameLayout.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class SalesCenterActivityBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView back;

    /**
     * Set from the same cast root view as root; it is not looked up by id.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView historyIcon;

    /**
     * switcher, switcherArrow and switcherText are found independently by id. bind does not check
     * that the arrow and text sit inside the switcher.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout switcher;

    @androidx.annotation.NonNull
    public final android.widget.ImageView switcherArrow;

    @androidx.annotation.NonNull
    public final android.widget.TextView switcherText;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.tablayout.TabLayout titleBarTabLayout;

    @androidx.annotation.NonNull
    public final com.vallenix.android.common.ui.FbViewPager viewPager;

    public SalesCenterActivityBinding(@androidx.annotation.NonNull
            android.widget.FrameLayout root, @androidx.annotation.NonNull
            android.widget.ImageView back, @androidx.annotation.NonNull
            android.widget.FrameLayout rootLayout, @androidx.annotation.NonNull
            android.widget.ImageView historyIcon, @androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout switcher,
            @androidx.annotation.NonNull
            android.widget.ImageView switcherArrow, @androidx.annotation.NonNull
            android.widget.TextView switcherText, @androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout titleBar,
            @androidx.annotation.NonNull
            com.vallenix.android.ui.tablayout.TabLayout titleBarTabLayout,
            @androidx.annotation.NonNull
            com.vallenix.android.common.ui.FbViewPager viewPager) {
        this.root = root;
        this.back = back;
        this.rootLayout = rootLayout;
        this.historyIcon = historyIcon;
        this.switcher = switcher;
        this.switcherArrow = switcherArrow;
        this.switcherText = switcherText;
        this.titleBar = titleBar;
        this.titleBarTabLayout = titleBarTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SalesCenterActivityBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root for use as a content
        // view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SalesCenterActivityBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does when asked, and a true flag with a null
        // parent fails there.
        android.view.View root = inflater.inflate(R.layout.sales_center_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SalesCenterActivityBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // back is resolved before the root is cast. A missing back view is therefore reported
            // even if the root has the wrong type.
            id = R.id.back;
            android.widget.ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, and does so only once
            // back has been found.
            android.widget.FrameLayout rootLayout = (android.widget.FrameLayout) rootView;
            id = R.id.history_icon;
            android.widget.ImageView historyIcon = rootView.findViewById(id);
            if (historyIcon == null) {
                break missingId;
            }

            id = R.id.switcher;
            androidx.constraintlayout.widget.ConstraintLayout switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.switcher_arrow;
            android.widget.ImageView switcherArrow = rootView.findViewById(id);
            if (switcherArrow == null) {
                break missingId;
            }

            id = R.id.switcher_text;
            android.widget.TextView switcherText = rootView.findViewById(id);
            if (switcherText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            androidx.constraintlayout.widget.ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_tab_layout;
            // Requires the view under title_bar_tab_layout to be the project's own TabLayout
            // class.
            com.vallenix.android.ui.tablayout.TabLayout titleBarTabLayout = rootView.findViewById(id);
            if (titleBarTabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Looked up last, so a missing view_pager is reported only when all seven earlier
            // lookups succeeded.
            com.vallenix.android.common.ui.FbViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new SalesCenterActivityBinding((android.widget.FrameLayout) rootView, back,
                    rootLayout, historyIcon, switcher, switcherArrow, switcherText, titleBar,
                    titleBarTabLayout, viewPager);
        }
        // For example, if switcher_text is missing, id holds switcher_text and the message names
        // it; title_bar, its tab layout and view_pager are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
