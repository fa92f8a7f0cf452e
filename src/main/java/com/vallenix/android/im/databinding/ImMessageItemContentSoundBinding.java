/*
 * Wraps the im_message_item_content_sound layout, exposing its root ConstraintLayout and nineteen
 * child views split into a left set and a right set. Each set has a nested sound layout with a
 * bar, icon and text, plus a convert container with a loading image and a converted text. The left
 * set adds an unread dot, the right set adds an error icon, error message and progress bar, and
 * one read-status text sits between them. Inflation always finishes in bind, which looks up the
 * children in a fixed order and either builds the instance or throws, naming the first ID that
 * found nothing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ImMessageItemContentSoundBinding implements ViewBinding2 {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
     * element must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout leftConvertContainer;

    @NonNull
    public final ImageView leftConvertLoading;

    @NonNull
    public final TextView leftConvertedText;

    /**
     * A nested ConstraintLayout found by ID, a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout leftSound;

    /**
     * Declared as plain View, so the lookup in bind accepts any view class carrying the
     * left_sound_bar ID.
     */
    @NonNull
    public final View leftSoundBar;

    @NonNull
    public final ImageView leftSoundIcon;

    @NonNull
    public final TextView leftSoundText;

    /**
     * Exists only on the left side; the right set has no counterpart field.
     */
    @NonNull
    public final ImageView leftSoundUnreadDot;

    @NonNull
    public final TextView readStatus;

    @NonNull
    public final FrameLayout rightConvertContainer;

    @NonNull
    public final ImageView rightConvertLoading;

    @NonNull
    public final TextView rightConvertedText;

    @NonNull
    public final ImageView rightErrorIcon;

    @NonNull
    public final TextView rightErrorMsg;

    /**
     * This, rightErrorIcon and rightErrorMsg exist only on the right side; the left set has no
     * progress or error views.
     */
    @NonNull
    public final ProgressBar rightProgressBar;

    @NonNull
    public final ConstraintLayout rightSound;

    /**
     * Plain View like leftSoundBar, so any view class with this ID is accepted.
     */
    @NonNull
    public final View rightSoundBar;

    @NonNull
    public final ImageView rightSoundIcon;

    @NonNull
    public final TextView rightSoundText;

    /**
     * Takes all twenty references, unchecked. bind's final call passes them in this exact order.
     * Since many parameters share a type, a swapped pair would still compile but put views in the
     * wrong fields.
     */
    public ImMessageItemContentSoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout leftConvertContainer, @NonNull ImageView leftConvertLoading,
            @NonNull TextView leftConvertedText, @NonNull ConstraintLayout leftSound,
            @NonNull View leftSoundBar, @NonNull ImageView leftSoundIcon,
            @NonNull TextView leftSoundText, @NonNull ImageView leftSoundUnreadDot,
            @NonNull TextView readStatus, @NonNull FrameLayout rightConvertContainer,
            @NonNull ImageView rightConvertLoading, @NonNull TextView rightConvertedText,
            @NonNull ImageView rightErrorIcon, @NonNull TextView rightErrorMsg,
            @NonNull ProgressBar rightProgressBar, @NonNull ConstraintLayout rightSound,
            @NonNull View rightSoundBar, @NonNull ImageView rightSoundIcon,
            @NonNull TextView rightSoundText) {
        this.rootView = rootView;
        this.leftConvertContainer = leftConvertContainer;
        this.leftConvertLoading = leftConvertLoading;
        this.leftConvertedText = leftConvertedText;
        this.leftSound = leftSound;
        this.leftSoundBar = leftSoundBar;
        this.leftSoundIcon = leftSoundIcon;
        this.leftSoundText = leftSoundText;
        this.leftSoundUnreadDot = leftSoundUnreadDot;
        this.readStatus = readStatus;
        this.rightConvertContainer = rightConvertContainer;
        this.rightConvertLoading = rightConvertLoading;
        this.rightConvertedText = rightConvertedText;
        this.rightErrorIcon = rightErrorIcon;
        this.rightErrorMsg = rightErrorMsg;
        this.rightProgressBar = rightProgressBar;
        this.rightSound = rightSound;
        this.rightSoundBar = rightSoundBar;
        this.rightSoundIcon = rightSoundIcon;
        this.rightSoundText = rightSoundText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemContentSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemContentSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it shape layout params without attaching. The addView
        // below attaches only when asked and then requires a non-null parent.
        View root = inflater.inflate(R.layout.im_message_item_content_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemContentSoundBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup underway. Any failed lookup breaks out with it unchanged, so
        // only the first missing view in this sequence is reported, even if several are absent.
        int id;
        missingId: {
            id = R.id.left_convert_container;
            // findViewById searches the whole tree under the root and returns null for an unknown
            // ID. A view with the right ID but an incompatible class throws ClassCastException at
            // this assignment instead.
            FrameLayout leftConvertContainer = rootView.findViewById(id);
            if (leftConvertContainer == null) {
                break missingId;
            }

            id = R.id.left_convert_loading;
            ImageView leftConvertLoading = rootView.findViewById(id);
            if (leftConvertLoading == null) {
                break missingId;
            }

            id = R.id.left_converted_text;
            TextView leftConvertedText = rootView.findViewById(id);
            if (leftConvertedText == null) {
                break missingId;
            }

            id = R.id.left_sound;
            ConstraintLayout leftSound = rootView.findViewById(id);
            if (leftSound == null) {
                break missingId;
            }

            id = R.id.left_sound_bar;
            View leftSoundBar = rootView.findViewById(id);
            if (leftSoundBar == null) {
                break missingId;
            }

            id = R.id.left_sound_icon;
            ImageView leftSoundIcon = rootView.findViewById(id);
            if (leftSoundIcon == null) {
                break missingId;
            }

            id = R.id.left_sound_text;
            TextView leftSoundText = rootView.findViewById(id);
            if (leftSoundText == null) {
                break missingId;
            }

            id = R.id.left_sound_unread_dot;
            ImageView leftSoundUnreadDot = rootView.findViewById(id);
            if (leftSoundUnreadDot == null) {
                break missingId;
            }

            // The one shared view, looked up between the left and right sets. For example, with
            // both left_sound and right_sound absent, left_sound is checked earlier and is the one
            // named.
            id = R.id.read_status;
            TextView readStatus = rootView.findViewById(id);
            if (readStatus == null) {
                break missingId;
            }

            id = R.id.right_convert_container;
            FrameLayout rightConvertContainer = rootView.findViewById(id);
            if (rightConvertContainer == null) {
                break missingId;
            }

            id = R.id.right_convert_loading;
            ImageView rightConvertLoading = rootView.findViewById(id);
            if (rightConvertLoading == null) {
                break missingId;
            }

            id = R.id.right_converted_text;
            TextView rightConvertedText = rootView.findViewById(id);
            if (rightConvertedText == null) {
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

            id = R.id.right_progress_bar;
            ProgressBar rightProgressBar = rootView.findViewById(id);
            if (rightProgressBar == null) {
                break missingId;
            }

            id = R.id.right_sound;
            ConstraintLayout rightSound = rootView.findViewById(id);
            if (rightSound == null) {
                break missingId;
            }

            id = R.id.right_sound_bar;
            View rightSoundBar = rootView.findViewById(id);
            if (rightSoundBar == null) {
                break missingId;
            }

            id = R.id.right_sound_icon;
            ImageView rightSoundIcon = rootView.findViewById(id);
            if (rightSoundIcon == null) {
                break missingId;
            }

            id = R.id.right_sound_text;
            TextView rightSoundText = rootView.findViewById(id);
            if (rightSoundText == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast then requires the root to
            // be a ConstraintLayout.
            return new ImMessageItemContentSoundBinding((ConstraintLayout) rootView,
                    leftConvertContainer, leftConvertLoading, leftConvertedText, leftSound,
                    leftSoundBar, leftSoundIcon, leftSoundText, leftSoundUnreadDot, readStatus,
                    rightConvertContainer, rightConvertLoading, rightConvertedText, rightErrorIcon,
                    rightErrorMsg, rightProgressBar, rightSound, rightSoundBar, rightSoundIcon,
                    rightSoundText);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its
        // package:id/name form, which is appended to the fixed prefix of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
