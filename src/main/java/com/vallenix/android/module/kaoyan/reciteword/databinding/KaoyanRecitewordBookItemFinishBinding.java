/*
 * Wraps the inflated book-finish item layout, a FrameLayout holding one TextView, so callers reach
 * that view through a typed final field instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up the child by ID and either returns a complete binding or throws a
 * NullPointerException naming the absent ID.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookItemFinishBinding implements ViewBinding2 {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView finishText;

    public KaoyanRecitewordBookItemFinishBinding(@NonNull FrameLayout rootView, @NonNull TextView finishText) {

        this.rootView = rootView;
        this.finishText = finishText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordBookItemFinishBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordBookItemFinishBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params from the
        // parent without adding the view. The add happens below only when asked, so a null parent
        // is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_book_item_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordBookItemFinishBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.finish_text;
            TextView finishText = rootView.findViewById(id);
            if (finishText == null) {
                break missingId;
            }

            return new KaoyanRecitewordBookItemFinishBinding((FrameLayout) rootView, finishText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
