/*
 * Binds the view_page_seek_dialog layout: a RelativeLayout root that also serves as the content
 * layout, a PageSeekBar and a background view. The inflate overloads build the layout, add it to
 * the parent when asked, and delegate to bind. bind checks for the seek bar first and the
 * background view second.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.PageSeekBar;

import unnamed.ViewBinding2;

public final class ViewPageSeekDialogBinding implements ViewBinding2 {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind sets this to the same object as rootView; the public constructor does not enforce that.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final PageSeekBar seekBar;

    @NonNull
    public final View bgView;

    public ViewPageSeekDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull PageSeekBar seekBar,
            @NonNull View bgView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.seekBar = seekBar;
        this.bgView = bgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageSeekDialogBinding bind(@NonNull View rootView) {
        // The root layout doubles as the content layout; breaks out with the id of the first missing view.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when both children are present.
        int id;
        missingId: {
            id = R.id.page_seek_bar;
            PageSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside contentLayout, so both fields refer to
            // the root.
            return new ViewPageSeekDialogBinding((RelativeLayout) rootView, contentLayout, seekBar,
                    bgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPageSeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageSeekDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false in the call keeps the returned view as the layout root; the manual addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_page_seek_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
