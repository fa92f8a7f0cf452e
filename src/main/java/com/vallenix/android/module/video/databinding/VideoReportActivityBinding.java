/*
 * Binds the report activity layout, whose root is a RelativeLayout, into typed fields for a title
 * bar, a tags container, a tip and a submit TextView. inflate creates the view detached, adds it
 * to parent if asked, then calls bind. bind finds the four children by id in order and throws,
 * naming the first one missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoReportActivityBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A TextView here, unlike the RoundCornerButton that the options view binding binds to the
     * same id; each binding searches only its own root.
     */
    @NonNull
    public final TextView submit;

    @NonNull
    public final LinearLayout tags;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TitleBar titleBar;

    public VideoReportActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView submit,
            @NonNull LinearLayout tags, @NonNull TextView tip, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.submit = submit;
        this.tags = tags;
        this.tip = tip;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the root are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets its layout params from parent without being added. If attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.video_report_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoReportActivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        // id tracks the current lookup. For example, if tags is missing, submit is found and the
        // second step breaks with id set to tags.
        missingId: {
            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tags;
            LinearLayout tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than a missing-id error.
            return new VideoReportActivityBinding((RelativeLayout) rootView, submit, tags, tip,
                    titleBar);
        }
        // Reached only through a break, with id naming the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
