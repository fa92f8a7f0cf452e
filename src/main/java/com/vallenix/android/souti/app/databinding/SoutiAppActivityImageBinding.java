/*
 * Binds the views of the image activity layout: bind finds each required child by id in a fixed
 * order and wraps them in one object, and the inflate overloads create the layout and then call
 * bind. A missing child ends the chain with a NullPointerException that names the absent id.
 */
package com.vallenix.android.souti.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.souti.app.R;

import unnamed.ViewBinding2;

public final class SoutiAppActivityImageBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final View imageCover;
    @NonNull
    public final TextView textSave;
    @NonNull
    public final TextView textShare;
    @NonNull
    public final TouchImageView viewTouchImage;

    public SoutiAppActivityImageBinding(@NonNull RelativeLayout rootView, @NonNull View imageCover, @NonNull TextView textSave, @NonNull TextView textShare, @NonNull TouchImageView viewTouchImage) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.textSave = textSave;
        this.textShare = textShare;
        this.viewTouchImage = viewTouchImage;
    }

    @NonNull
    public static SoutiAppActivityImageBinding bind(@NonNull View view) {
        View findViewById;
        // Lookups run in the order image_cover, text_save, text_share, view_touch_image, and only
        // the first missing one is reported.
        int id = R.id.image_cover;
        View findViewById2 = view.findViewById(id);
        // The assignment inside the condition updates id before the lookup, so a missing text_save
        // is reported under its own id.
        if (findViewById2 != null && (findViewById = view.findViewById((id = R.id.text_save))) != null) {
            TextView textView = (TextView) findViewById;
            id = R.id.text_share;
            View findViewById3 = view.findViewById(id);
            if (findViewById3 != null) {
                TextView textView2 = (TextView) findViewById3;
                id = R.id.view_touch_image;
                View findViewById4 = view.findViewById(id);
                if (findViewById4 != null) {
                    TouchImageView touchImageView = (TouchImageView) findViewById4;
                    // The root view itself is cast to RelativeLayout, so a layout with another
                    // root type fails here with a ClassCastException.
                    return new SoutiAppActivityImageBinding((RelativeLayout) view, findViewById2, textView, textView2, touchImageView);
                }
            }
        }
        // Reached whenever any lookup fails; id still holds the id of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SoutiAppActivityImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attach false, the result is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // unnamed.ViewBinding2
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SoutiAppActivityImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, because inflating with
        // attach true would return the parent rather than the new root, and bind needs the new
        // root; the parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.souti_app_activity_image, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
