/*
 * Binds the view_line_controller layout to typed fields for its root and six child views. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child by ID
 * in a fixed order and casts it to the expected widget type. If every child is found, the
 * constructor stores the views; otherwise bind throws at the first missing ID.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ViewLineControllerBinding implements ViewBinding2 {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final Switch btnSwitch;
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout contentText;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final LinearLayout rootView;

    public ViewLineControllerBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
                                      @NonNull Switch btnSwitch, @NonNull TextView content, @NonNull LinearLayout contentText,
                                      @NonNull TextView name, @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.btnSwitch = btnSwitch;
        this.content = content;
        this.contentText = contentText;
        this.name = name;
        this.rightArrow = rightArrow;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLineControllerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it, while
        // attaching stays false and is done by hand below. A true attachToParent therefore needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_line_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLineControllerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before it is checked, so after a break the variable holds exactly
        // the ID that was not found. Falling off the end of the block is impossible because a
        // complete set returns from inside it.
        missingId:
        {
            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.btnSwitch;
            // findViewById returns a plain View here, so a view with this ID but a different
            // widget class fails with ClassCastException rather than the missing-ID exception.
            Switch btnSwitch = (Switch) rootView.findViewById(id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentText;
            LinearLayout contentText = (LinearLayout) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            ImageView rightArrow = (ImageView) rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type throws
            // ClassCastException here even when all children exist.
            return new ViewLineControllerBinding((LinearLayout) rootView, bottomLine, btnSwitch,
                    content, contentText, name, rightArrow);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the failed view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
