/*
 * Wraps the im_message_item_content_emoticon layout and gives typed final references to its root
 * ConstraintLayout and six child views: two image views plus status, error and progress views.
 * Either inflate overload creates the hierarchy and hands it to bind. bind looks up every child by
 * ID and then either builds the instance or throws, naming the first ID it could not find. Nothing
 * else is stored, and every reference belongs to the one view tree the instance was bound from.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentEmoticonBinding implements ViewBinding2 {
    /**
     * Returned by getRoot. bind casts the view it is given to this type, so the layout's top
     * element has to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ProgressBar rightProgressBar;

    /**
     * Stores the references without checking them. bind is the route that ensures each one came
     * from a successful lookup, and its call passes them in this parameter order.
     */
    public ImMessageItemContentEmoticonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leftImage, @NonNull TextView readStatus,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull ImageView rightImage, @NonNull ProgressBar rightProgressBar) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.readStatus = readStatus;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightImage = rightImage;
        this.rightProgressBar = rightProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentEmoticonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no layout params from a parent and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentEmoticonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false keeps the
        // view detached. The addView below then attaches only on request, and when attachToParent
        // is true, parent has to be non-null.
        View root = inflater.inflate(R.layout.im_message_item_content_emoticon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentEmoticonBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress. A failed lookup breaks out with it still set,
        // so the error below names the first absent view in this order (left_image before
        // read_status, and so on).
        int id;
        missingId: {
            id = R.id.left_image;
            ImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.read_status;
            TextView readStatus = rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_error_icon;
            ImageView rightErrorIcon = rootView.findViewById(id);
            if (rightErrorIcon == null) {
                break missingId;
            }

            id = R.id.right_error_msg;
            TextView rightErrorMsg = rootView.findViewById(id);
            if (rightErrorMsg == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A root that is not a ConstraintLayout
            // fails here with ClassCastException, not the NullPointerException below.
            return new ImMessageItemContentEmoticonBinding((ConstraintLayout) rootView, leftImage,
                    readStatus, rightErrorIcon, rightErrorMsg, rightImage, rightProgressBar);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its package:id/name
        // form, so a layout lacking right_image produces a message ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
