/*
 * Gives typed access to a status row whose root is a LinearLayout holding three text views: a key
 * and two values. Either inflate overload builds the row and then calls bind. bind finds the three
 * views in the order key, value1, value2 and builds the binding only if all exist. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first ID not found.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookStatusItemBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    public KaoyanRecitewordBookStatusItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView key, @NonNull TextView value1, @NonNull TextView value2) {
        this.rootView = rootView;
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordBookStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordBookStatusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the row is
        // added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_book_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordBookStatusItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Lookup order matters for the error: if both value1 and value2 are absent, only
            // value1 is reported, since the block exits at the first null.
            id = R.id.key;
            TextView key = rootView.findViewById(id);
            if (key == null) {
                break missingId;
            }

            id = R.id.value1;
            TextView value1 = rootView.findViewById(id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = rootView.findViewById(id);
            if (value2 == null) {
                break missingId;
            }

            return new KaoyanRecitewordBookStatusItemBinding((LinearLayout) rootView, key, value1,
                    value2);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
