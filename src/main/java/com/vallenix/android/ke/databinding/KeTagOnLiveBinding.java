/*
 * Wraps the single-TextView tag layout. inflate creates it without attaching and adds it to the
 * parent on request, and bind casts the root.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

/**
 * Binding for ke_tag_on_live, the "on live" tag: a single TextView.
 */
public final class KeTagOnLiveBinding implements ViewBinding2 {
    @NonNull
    public final TextView rootView;

    public KeTagOnLiveBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeTagOnLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. With attachToParent true, it must not be
        // null.
        View root = inflater.inflate(R.layout.ke_tag_on_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeTagOnLiveBinding bind(@NonNull View rootView) {
        // A null root is reported by name. A root of another type fails at the cast below with a
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new KeTagOnLiveBinding((TextView) rootView);
    }
}
