/*
 * Binds the sign dialog layout, whose FrameLayout root contains one required TextView with id
 * sign. inflate creates the layout and passes its root to bind, which checks for that text view
 * and throws if it is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class KeSignDialogBinding implements ViewBinding2 {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView signText;

    public KeSignDialogBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout frameLayout,
            @NonNull TextView signText) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.signText = signText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeSignDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root for bind; the parent only
        // supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ke_sign_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeSignDialogBinding bind(@NonNull View rootView) {
        // The root doubles as frameLayout, so both fields point to the same view. This cast runs
        // before the lookup, so a wrong root type fails with ClassCastException before any
        // missing-id check.
        FrameLayout frameLayout = (FrameLayout) rootView;

        int id = R.id.sign;
        TextView signText = rootView.findViewById(id);
        // With a single required child there is no labeled block. The missing id is reported
        // directly, with the message ending in "<package>:id/sign".
        if (signText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new KeSignDialogBinding((FrameLayout) rootView, frameLayout, signText);
    }
}
