/*
 * Binds the moment_home_feed_report_item layout, a LinearLayout root with one required TextView.
 * inflate builds the root and bind looks up content, failing with a NullPointerException that
 * names that id when it is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentHomeFeedReportItemBinding implements ViewBinding {
    public final TextView content;
    /**
     * Set by bind to the root itself rather than by an id lookup, so container and rootView are
     * one object.
     */
    public final LinearLayout container;
    public final LinearLayout rootView;

    public MomentHomeFeedReportItemBinding(LinearLayout rootView, TextView content, LinearLayout container) {
        this.rootView = rootView;
        this.content = content;
        this.container = container;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MomentHomeFeedReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentHomeFeedReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root is returned. A true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.moment_home_feed_report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentHomeFeedReportItemBinding bind(View rootView) {
        String missingId;
        int id = R.id.content;
        TextView content = (TextView) rootView.findViewById(id);
        if (content == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            // Both arguments come from the same cast of rootView, and a root of another type
            // throws ClassCastException here.
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new MomentHomeFeedReportItemBinding((LinearLayout) rootView, content, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
