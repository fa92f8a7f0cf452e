/*
 * Binds the SVGA animation view and the text view of the ubb_input_guide layout, rooted in a
 * ConstraintLayout, into one holder. The inflate overloads create the layout, optionally attach
 * it, and hand the root to bind. bind resolves the animation view first and the text second, and
 * throws with the resource name of whichever is missing first.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewBinding2;

public final class UbbInputGuideBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The animation view from the svgaplayer library; this binding only keeps the reference and
     * starts no playback itself.
     */
    @NonNull
    public final SVGAImageView animView;

    @NonNull
    public final TextView textView;

    public UbbInputGuideBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView animView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.animView = animView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UbbInputGuideBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ubb_input_guide_anim;
            // findViewById infers its return type from the assignment, so a view with this id that
            // is not an SVGAImageView fails with ClassCastException rather than breaking out.
            SVGAImageView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.ubb_input_guide_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both children are found, so a wrong root
            // type surfaces here and not as a missing id.
            return new UbbInputGuideBinding((ConstraintLayout) rootView, animView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UbbInputGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UbbInputGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ubb_input_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
