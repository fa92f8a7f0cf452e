/*
 * Wraps an already inflated setting-item view and the TextView found under it by R.id.title.
 * Callers reach both through one object. There is no inflate method, so the caller must supply the
 * view.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentUserSettingItemLayoutBinding implements ViewBinding2 {
    @NonNull
    public final View root;
    @NonNull
    public final TextView title;

    public MomentUserSettingItemLayoutBinding(@NonNull View rootView, @NonNull TextView title) {
        this.root = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MomentUserSettingItemLayoutBinding bind(@NonNull View rootView) {
        View view = rootView;
        int id = R.id.title;
        TextView textView = view.findViewById(id);
        if (textView != null) {
            return new MomentUserSettingItemLayoutBinding(view, textView);
        }
        // Reached only when the title lookup fails. The exception message carries the resource
        // name of the missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
