/*
 * Binds the rich post content layout's two children, a LinearLayout container and a TextView,
 * under a LinearLayout root. The inflate overloads inflate that resource and call bind. bind finds
 * content_container and then from, throwing a NullPointerException that names the first ID it
 * fails to find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentPostContentRichViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView from;

    public MomentPostContentRichViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer, @NonNull TextView from) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.from = from;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentPostContentRichViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and with no parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MomentPostContentRichViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; addView attaches it when asked,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.moment_post_content_rich_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentPostContentRichViewBinding bind(@NonNull View rootView) {
        // If content_container is missing, id still holds it and from is never looked up.
        int id = R.id.content_container;
        LinearLayout contentContainer = rootView.findViewById(id);
        if (contentContainer != null) {
            id = R.id.from;
            TextView from = rootView.findViewById(id);
            if (from != null) {
                // A root of any type other than LinearLayout throws ClassCastException on this
                // cast.
                return new MomentPostContentRichViewBinding((LinearLayout) rootView, contentContainer, from);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
