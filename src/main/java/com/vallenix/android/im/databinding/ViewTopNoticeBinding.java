/*
 * Binds the view_top_notice layout to typed fields for its RelativeLayout root, one LinearLayout
 * container and two TextViews. inflate creates the tree and passes its root to bind. bind resolves
 * the three children by ID in order and builds the binding only when all of them are present.
 * Otherwise it reports the first ID it could not find.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ViewTopNoticeBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout noticeContainer;
    @NonNull
    public final TextView noticeInfo;
    @NonNull
    public final TextView topNoticeTitle;
    @NonNull
    public final RelativeLayout rootView;

    public ViewTopNoticeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout noticeContainer,
                                 @NonNull TextView noticeInfo, @NonNull TextView topNoticeTitle) {
        this.rootView = rootView;
        this.noticeContainer = noticeContainer;
        this.noticeInfo = noticeInfo;
        this.topNoticeTitle = topNoticeTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards lets the parent supply layout
        // params. A true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_top_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopNoticeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out of this labeled block leaves it set
        // to the ID that was missing. The code after the block uses that ID for the error.
        missingId:
        {
            id = R.id.notice_container;
            // The cast assumes the layout declares this ID on a LinearLayout; a different widget
            // class throws ClassCastException instead.
            LinearLayout noticeContainer = (LinearLayout) rootView.findViewById(id);
            if (noticeContainer == null) {
                break missingId;
            }

            id = R.id.notice_info;
            TextView noticeInfo = (TextView) rootView.findViewById(id);
            if (noticeInfo == null) {
                break missingId;
            }

            id = R.id.top_notice_title;
            TextView topNoticeTitle = (TextView) rootView.findViewById(id);
            if (topNoticeTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so inflating a layout with another root type
            // fails here.
            return new ViewTopNoticeBinding((RelativeLayout) rootView, noticeContainer, noticeInfo,
                    topNoticeTitle);
        }
        // The numeric ID is resolved to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
