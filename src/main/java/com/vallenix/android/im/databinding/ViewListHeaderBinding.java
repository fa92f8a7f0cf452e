/*
 * Binds the view_list_header layout, whose binding exposes only its LinearLayout root and no child
 * views. inflate builds the tree, and bind checks the root and wraps it.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ViewListHeaderBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    public ViewListHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually so the inflater still gets the parent's layout params. When
        // attachToParent is true, a null parent fails in addView.
        View root = inflater.inflate(R.layout.view_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListHeaderBinding bind(@NonNull View rootView) {
        // This is the only place a null root is caught, because no child lookup would dereference
        // it. The exception names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new ViewListHeaderBinding((LinearLayout) rootView);
    }
}
