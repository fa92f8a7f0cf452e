/*
 * Holds typed references to an already built row containing a bottom line, a count, a unit, a
 * title and a next button image. There are no inflate methods: callers create the view tree
 * themselves and pass its root to bind. bind looks up the five children by ID and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileAccountItemBinding implements ViewBinding2 {
    /**
     * Kept as a plain View and never cast, so bind accepts a root of any view type.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final TextView count;
    @NonNull
    public final ImageView nextBtn;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView unit;

    public SoutiHomeProfileAccountItemBinding(@NonNull View rootView,
            @NonNull View bottomLine,
            @NonNull TextView count,
            @NonNull ImageView nextBtn,
            @NonNull TextView title,
            @NonNull TextView unit) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.count = count;
        this.nextBtn = nextBtn;
        this.title = title;
        this.unit = unit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileAccountItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomLine;
            // Also untyped: only existence is checked, so any view class under bottomLine is
            // accepted.
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = (TextView) rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            ImageView nextBtn = (ImageView) rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = (TextView) rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            return new SoutiHomeProfileAccountItemBinding(rootView, bottomLine, count,
                    nextBtn, title, unit);
        }
        // id still holds the ID whose lookup returned null; getResourceName turns it into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
