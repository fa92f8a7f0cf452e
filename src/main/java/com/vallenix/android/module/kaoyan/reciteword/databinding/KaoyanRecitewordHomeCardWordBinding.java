/*
 * Binds the home word card, which holds a book item, a divider, a status row, a title and a study
 * button. inflate creates the layout and delegates to bind, which resolves each id in order and
 * throws with the resource name of the first one absent. The view found under book is itself
 * passed to the book item binding, so the card exposes that item's views through a nested binding
 * rather than a raw view. The activity binding binds its word_container view through this class,
 * so that view must be a ConstraintLayout holding these ids.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeCardWordBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The field name bookItem differs from the layout id book that it is looked up by; it holds
     * the nested binding, not the view itself.
     */
    @NonNull
    public final KaoyanRecitewordBookBaseItemBinding bookItem;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout homeStatus;

    @NonNull
    public final TextView homeTitle;

    @NonNull
    public final TextView studyBtn;

    /**
     * Stores the given objects as they are and performs no checks.
     */
    public KaoyanRecitewordHomeCardWordBinding(@NonNull ConstraintLayout rootView,
            @NonNull KaoyanRecitewordBookBaseItemBinding bookItem, @NonNull View divider,
            @NonNull LinearLayout homeStatus, @NonNull TextView homeTitle,
            @NonNull TextView studyBtn) {
        this.rootView = rootView;
        this.bookItem = bookItem;
        this.divider = divider;
        this.homeStatus = homeStatus;
        this.homeTitle = homeTitle;
        this.studyBtn = studyBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only, and addView attaches the view when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_card_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id on the first view not found. For example, if divider is absent, id
        // stays R.id.divider and home_status is never looked up.
        missingId: {
            id = R.id.book;
            View book = rootView.findViewById(id);
            if (book == null) {
                break missingId;
            }
            // Runs before divider is checked, so a view missing inside the book item throws from
            // the nested bind first. That exception passes through unchanged and names the inner
            // id, not book.
            KaoyanRecitewordBookBaseItemBinding binding_bookItem = KaoyanRecitewordBookBaseItemBinding.bind(book);

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.home_status;
            LinearLayout homeStatus = rootView.findViewById(id);
            if (homeStatus == null) {
                break missingId;
            }

            id = R.id.home_title;
            TextView homeTitle = rootView.findViewById(id);
            if (homeTitle == null) {
                break missingId;
            }

            id = R.id.study_btn;
            TextView studyBtn = rootView.findViewById(id);
            if (studyBtn == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new KaoyanRecitewordHomeCardWordBinding((ConstraintLayout) rootView,
                    binding_bookItem, divider, homeStatus, homeTitle, studyBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
