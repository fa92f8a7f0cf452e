/*
 * Binds the search header layout: a title image, text and image entry buttons, a history label and
 * a ShadowFrameLayout search box under a ConstraintLayout root. It is used both on its own through
 * inflate and as the nested header of SoutiHomeSoutiFragmentBinding, which passes the included
 * view straight to bind. bind checks five children in field order and throws for the first absent
 * one, so such a failure also aborts binding of the parent fragment.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.souti.home.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiHomeSoutiFragmentHeaderBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageEntry;

    @NonNull
    public final TextView soutiHistory;

    @NonNull
    public final ShadowFrameLayout soutiSearch;

    @NonNull
    public final ImageView soutiTitle;

    @NonNull
    public final ImageView textEntry;

    /**
     * Only assigns fields; bind is the path that guarantees each view is non-null and comes from
     * the same tree.
     */
    public SoutiHomeSoutiFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageEntry, @NonNull TextView soutiHistory, @NonNull ShadowFrameLayout soutiSearch,
            @NonNull ImageView soutiTitle, @NonNull ImageView textEntry) {
        this.rootView = rootView;
        this.imageEntry = imageEntry;
        this.soutiHistory = soutiHistory;
        this.soutiSearch = soutiSearch;
        this.soutiTitle = soutiTitle;
        this.textEntry = textEntry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeSoutiFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeSoutiFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attachment happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.souti_home_souti_fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from the fragment binding, rootView is the included header view, so the lookups
     * search only that subtree. The root must be a ConstraintLayout, or the cast at the return
     * throws.
     */
    @NonNull
    public static SoutiHomeSoutiFragmentHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.image_entry;
            ImageView imageEntry = rootView.findViewById(id);
            if (imageEntry == null) {
                break missingId;
            }

            id = R.id.souti_history;
            TextView soutiHistory = rootView.findViewById(id);
            if (soutiHistory == null) {
                break missingId;
            }

            id = R.id.souti_search;
            ShadowFrameLayout soutiSearch = rootView.findViewById(id);
            if (soutiSearch == null) {
                break missingId;
            }

            id = R.id.souti_title;
            ImageView soutiTitle = rootView.findViewById(id);
            if (soutiTitle == null) {
                break missingId;
            }

            id = R.id.text_entry;
            ImageView textEntry = rootView.findViewById(id);
            if (textEntry == null) {
                break missingId;
            }

            return new SoutiHomeSoutiFragmentHeaderBinding((ConstraintLayout) rootView, imageEntry, soutiHistory,
                    soutiSearch, soutiTitle, textEntry);
        }
        // For example, if souti_search is absent, image_entry and souti_history were found and the
        // message names souti_search; the title and text entry are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
