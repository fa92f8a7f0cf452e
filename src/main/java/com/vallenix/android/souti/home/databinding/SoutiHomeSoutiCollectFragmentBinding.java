/*
 * Inflates or wraps a fragment layout whose only bound view is its ConstraintLayout root. With no
 * children to look up, bind fails only on a null root or a root of the wrong type.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiCollectFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    public SoutiHomeSoutiCollectFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeSoutiCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; adding to it happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.souti_home_souti_collect_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeSoutiCollectFragmentBinding bind(@NonNull View rootView) {
        // Without any lookup, nothing else would reject a null root. The message is the parameter
        // name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new SoutiHomeSoutiCollectFragmentBinding((ConstraintLayout) rootView);
    }
}
