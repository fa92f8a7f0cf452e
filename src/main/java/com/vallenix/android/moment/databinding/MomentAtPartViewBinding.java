/*
 * Binds the moment_at_part_view layout, a LinearLayout root containing one TextView with ID text.
 * Inflation runs through inflate into bind, which throws a NullPointerException naming R.id.text
 * when that view is absent.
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

public final class MomentAtPartViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView text;

    public MomentAtPartViewBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentAtPartViewBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentAtPartViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentAtPartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, addView attaches the view afterward
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.moment_at_part_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentAtPartViewBinding.bind(root);
    }

    @NonNull
    public static MomentAtPartViewBinding bind(@NonNull View rootView) {
        int id = R.id.text;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only once text was found. The cast throws ClassCastException if the root element
        // is not a LinearLayout.
        return new MomentAtPartViewBinding((LinearLayout) rootView, text);
    }
}
