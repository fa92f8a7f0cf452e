/*
 * Binds a true-or-false option button view, exposing an OptionButton.CircleBg background and an
 * icon ImageView under a root of type View. There is no inflate method, so callers supply an
 * already inflated view to bind. bind looks up the two children in order and throws on the first
 * one missing.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.OptionButton;

import unnamed.ViewBinding2;

public final class QuestionTrueOrFalseOptionBtnBinding implements ViewBinding2 {

    @NonNull
    public final View root;
    @NonNull
    public final OptionButton.CircleBg singleOptionBg;
    @NonNull
    public final ImageView trueOrFalseIcon;

    public QuestionTrueOrFalseOptionBtnBinding(@NonNull View root,
                                        @NonNull OptionButton.CircleBg singleOptionBg,
                                        @NonNull ImageView trueOrFalseIcon) {
        this.root = root;
        this.singleOptionBg = singleOptionBg;
        this.trueOrFalseIcon = trueOrFalseIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static QuestionTrueOrFalseOptionBtnBinding bind(@NonNull View rootView) {
        int id;
        // The first absent child, single_option_bg or true_or_false_icon, leaves the block with
        // its id kept for the error message.
        missingId: {
            id = R.id.single_option_bg;
            OptionButton.CircleBg singleOptionBg = rootView.findViewById(id);
            if (singleOptionBg == null) {
                break missingId;
            }

            id = R.id.true_or_false_icon;
            ImageView trueOrFalseIcon = rootView.findViewById(id);
            if (trueOrFalseIcon == null) {
                break missingId;
            }

            // rootView is stored uncast, so a root of any View type is accepted as long as both
            // children are found beneath it.
            return new QuestionTrueOrFalseOptionBtnBinding(rootView, singleOptionBg, trueOrFalseIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
