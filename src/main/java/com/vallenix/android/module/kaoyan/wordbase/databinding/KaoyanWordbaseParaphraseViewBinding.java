/*
 * Wraps the paraphrase layout, whose LinearLayout root holds two required text views for the
 * paraphrase info and its type. Both inflate overloads end in bind. It looks the two children up
 * by id and throws, naming the missing id, if either one is absent.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseParaphraseViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView paraphraseInfo;
    @NonNull
    public final TextView paraphraseType;

    /**
     * Stores the given views without checking that they come from one layout; only bind does the
     * id lookups.
     */
    public KaoyanWordbaseParaphraseViewBinding(@NonNull LinearLayout rootView, @NonNull TextView paraphraseInfo, @NonNull TextView paraphraseType) {
        this.rootView = rootView;
        this.paraphraseInfo = paraphraseInfo;
        this.paraphraseType = paraphraseType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseParaphraseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseParaphraseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.kaoyan_wordbase_paraphrase_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseParaphraseViewBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // word_paraphrase_info is checked before word_paraphrase_type, so if both are absent
            // the exception names word_paraphrase_info.
            id = R.id.word_paraphrase_info;
            TextView paraphraseInfo = rootView.findViewById(id);
            if (paraphraseInfo == null) {
                break missingId;
            }

            id = R.id.word_paraphrase_type;
            TextView paraphraseType = rootView.findViewById(id);
            if (paraphraseType == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new KaoyanWordbaseParaphraseViewBinding((LinearLayout) rootView, paraphraseInfo,
                    paraphraseType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
