/*
 * Binds the bottom strip of the home word card: two RoundCornerButton views and a TextView under a
 * LinearLayout root. inflate builds the layout and calls bind. bind resolves recite_other_part,
 * word_test_btn_big and word_test_btn_small in that order and throws, naming the first one absent.
 * The activity binding passes its word_bottom_container view here, so that view must be a
 * LinearLayout, unlike the ConstraintLayout root of the word card.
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
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordHomeCardWordBottomBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundCornerButton reciteOtherPart;

    /**
     * A plain TextView, while its sibling wordTestBtnSmall is a RoundCornerButton, so code that
     * handles both must treat them by their own types.
     */
    @NonNull
    public final TextView wordTestBtnBig;

    @NonNull
    public final RoundCornerButton wordTestBtnSmall;

    public KaoyanRecitewordHomeCardWordBottomBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerButton reciteOtherPart, @NonNull TextView wordTestBtnBig,
            @NonNull RoundCornerButton wordTestBtnSmall) {
        this.rootView = rootView;
        this.reciteOtherPart = reciteOtherPart;
        this.wordTestBtnBig = wordTestBtnBig;
        this.wordTestBtnSmall = wordTestBtnSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBottomBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBottomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for LayoutParams only, and attachment happens through addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_home_card_word_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordHomeCardWordBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id being searched, so after a break it names the missing view. For
        // example, a layout lacking word_test_btn_big reports that id even if word_test_btn_small
        // is also absent.
        missingId: {
            id = R.id.recite_other_part;
            RoundCornerButton reciteOtherPart = rootView.findViewById(id);
            if (reciteOtherPart == null) {
                break missingId;
            }

            id = R.id.word_test_btn_big;
            // findViewById returns the declared type through an unchecked generic cast, so a view
            // of another class under this id throws ClassCastException at this assignment, not a
            // null.
            TextView wordTestBtnBig = rootView.findViewById(id);
            if (wordTestBtnBig == null) {
                break missingId;
            }

            id = R.id.word_test_btn_small;
            RoundCornerButton wordTestBtnSmall = rootView.findViewById(id);
            if (wordTestBtnSmall == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new KaoyanRecitewordHomeCardWordBottomBinding((LinearLayout) rootView,
                    reciteOtherPart, wordTestBtnBig, wordTestBtnSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
