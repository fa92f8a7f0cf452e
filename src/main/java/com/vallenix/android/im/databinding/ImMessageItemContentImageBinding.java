/*
 * Wraps the im_message_item_content_image layout, exposing its root ConstraintLayout plus two
 * SelectableRoundedImageView images and status, error and progress views. Each inflate overload
 * builds the hierarchy and returns the result of bind. bind looks up the six children by ID and
 * either constructs the binding or throws, naming the first missing ID. The instance holds only
 * these final references into one view tree.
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
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class ImMessageItemContentImageBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as SelectableRoundedImageView, so the view with ID left_image must be that class or a
     * subclass. An ordinary ImageView there fails the lookup's cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView leftImage;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    @NonNull
    public final SelectableRoundedImageView rightImage;

    @NonNull
    public final ProgressBar rightProgressBar;

    /**
     * Stores each reference unchecked. The call at the end of bind supplies them in this parameter
     * order.
     */
    public ImMessageItemContentImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectableRoundedImageView leftImage, @NonNull TextView readStatus,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull SelectableRoundedImageView rightImage, @NonNull ProgressBar rightProgressBar) {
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
    public static ImMessageItemContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root with no parent and leaves it detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs layout params here because attachment is disabled.
        // The addView below attaches on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentImageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a failed one breaks out, it still holds the ID
        // that could not be found.
        int id;
        missingId: {
            id = R.id.left_image;
            SelectableRoundedImageView leftImage = rootView.findViewById(id);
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
            SelectableRoundedImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            // Reached after all six lookups succeed. The root must also be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new ImMessageItemContentImageBinding((ConstraintLayout) rootView, leftImage,
                    readStatus, rightErrorIcon, rightErrorMsg, rightImage, rightProgressBar);
        }
        // Only reached through a break. getResourceName gives the ID's package:id/name string,
        // which is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
