/*
 * Gives typed access to the mp4_top_bar layout: a ConstraintLayout root and fourteen required
 * children. inflate creates the layout and passes the root to bind. bind checks the children by ID
 * in alphabetical order of the IDs and hands them to the constructor, whose final fields keep the
 * views found at bind time. Any missing child stops bind with an exception naming that ID, and
 * later children are not looked up.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.ui.BatteryView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class Mp4TopBarBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final BatteryView battery;

    @NonNull
    public final ImageView complain;

    @NonNull
    public final ImageView download;

    @NonNull
    public final SVGAImageView downloadAnim;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ImageView markListEntry;

    @NonNull
    public final ImageView miracast;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView networkType;

    /**
     * A ConstraintLayout Group is a View, so it is looked up and checked like the other children.
     */
    @NonNull
    public final Group statusGroup;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topBarShadow;

    /**
     * Stores the fourteen children unchecked; bind is the path that proves each exists before
     * calling this.
     */
    public Mp4TopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull BatteryView battery, @NonNull ImageView complain, @NonNull ImageView download,
            @NonNull SVGAImageView downloadAnim, @NonNull ImageView favorite, @NonNull ImageView markListEntry,
            @NonNull ImageView miracast, @NonNull ImageView more, @NonNull ImageView networkType,
            @NonNull Group statusGroup, @NonNull TextView time, @NonNull TextView title,
            @NonNull View topBarShadow) {
        this.rootView = rootView;
        this.back = back;
        this.battery = battery;
        this.complain = complain;
        this.download = download;
        this.downloadAnim = downloadAnim;
        this.favorite = favorite;
        this.markListEntry = markListEntry;
        this.miracast = miracast;
        this.more = more;
        this.networkType = networkType;
        this.statusGroup = statusGroup;
        this.time = time;
        this.title = title;
        this.topBarShadow = topBarShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Mp4TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Mp4TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag stays false so inflate returns this layout's root rather than the
        // parent, still with layout params generated by the parent. addView then attaches it when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mp4_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Mp4TopBarBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Each lookup that returns null leaves this labeled block with id set to the ID just
        // tried. For example, if only time is missing, the eleven earlier lookups succeed, id
        // equals R.id.time when the block exits, and title and top_bar_shadow are never looked up.
        missingId: {
            id = R.id.back;
            // findViewById searches rootView and its descendants. It returns the variable's type,
            // so a view with this ID but of another class throws ClassCastException here rather
            // than breaking out.
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.battery;
            BatteryView battery = rootView.findViewById(id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.complain;
            ImageView complain = rootView.findViewById(id);
            if (complain == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = rootView.findViewById(id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_anim;
            // The view with this ID must be an SVGAImageView from the svgaplayer library, not a
            // plain ImageView, or the assignment throws.
            SVGAImageView downloadAnim = rootView.findViewById(id);
            if (downloadAnim == null) {
                break missingId;
            }

            id = R.id.favorite;
            ImageView favorite = rootView.findViewById(id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.mark_list_entry;
            ImageView markListEntry = rootView.findViewById(id);
            if (markListEntry == null) {
                break missingId;
            }

            id = R.id.miracast;
            ImageView miracast = rootView.findViewById(id);
            if (miracast == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.network_type;
            ImageView networkType = rootView.findViewById(id);
            if (networkType == null) {
                break missingId;
            }

            id = R.id.status_group;
            Group statusGroup = rootView.findViewById(id);
            if (statusGroup == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar_shadow;
            View topBarShadow = rootView.findViewById(id);
            if (topBarShadow == null) {
                break missingId;
            }

            // This is reached only after all fourteen lookups succeed. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new Mp4TopBarBinding((ConstraintLayout) rootView, back, battery, complain, download,
                    downloadAnim, favorite, markListEntry, miracast, more, networkType, statusGroup, time, title,
                    topBarShadow);
        }
        // getResourceName gives the missing ID's full package:type/name form, so the message names
        // the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
