/*
 * Binds the moment_home_feed_report_activity layout: a LinearLayout root holding a FrameLayout
 * container and a TitleBar. inflate builds the root, and bind finds both children by id, container
 * first, throwing a NullPointerException that names the first id it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentHomeFeedReportActivityBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout rootView;
    public final TitleBar titleBar;

    public MomentHomeFeedReportActivityBinding(LinearLayout rootView, FrameLayout container, TitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MomentHomeFeedReportActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentHomeFeedReportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so the returned view is always the layout
        // root. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.moment_home_feed_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentHomeFeedReportActivityBinding bind(View rootView) {
        String missingId;
        int id = R.id.container;
        FrameLayout container = (FrameLayout) rootView.findViewById(id);
        if (container == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // Checked only once container was found, so if both ids are missing the message names
            // container, not title_bar.
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                missingId = rootView.getResources().getResourceName(id);
            } else {
                // The root cast happens last, so a root that is not a LinearLayout fails with
                // ClassCastException after both lookups succeed.
                return new MomentHomeFeedReportActivityBinding((LinearLayout) rootView, container, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
