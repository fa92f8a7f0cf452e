/*
 * Wraps the keyword list item layout so callers reach its nine child views as typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * under the root by id and then either builds the holder or throws an exception naming the first
 * id it could not find. The constructor only stores references and checks nothing, so holders
 * built through it skip that check. Beyond those references the holder keeps no state.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseKeywordItemBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView collectButton;
    @NonNull
    public final ImageView wordAudio;
    @NonNull
    public final View wordDivider;
    @NonNull
    public final TextView wordEn;
    @NonNull
    public final TextView wordFrequent;
    /**
     * Declared as the project's RoundCornerButton rather than a layout container, which matches
     * the type bind assigns for word_frequent_layout.
     */
    @NonNull
    public final RoundCornerButton wordFrequentLayout;
    @NonNull
    public final TextView wordParaphrase;
    @NonNull
    public final TextView wordPhonetic;
    /**
     * This is the RatingBar from the project's ui package, not the platform widget of that name.
     */
    @NonNull
    public final RatingBar wordRatingBar;

    public KaoyanWordbaseKeywordItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collectButton, @NonNull ImageView wordAudio, @NonNull View wordDivider, @NonNull TextView wordEn, @NonNull TextView wordFrequent, @NonNull RoundCornerButton wordFrequentLayout, @NonNull TextView wordParaphrase, @NonNull TextView wordPhonetic, @NonNull RatingBar wordRatingBar) {
        this.rootView = rootView;
        this.collectButton = collectButton;
        this.wordAudio = wordAudio;
        this.wordDivider = wordDivider;
        this.wordEn = wordEn;
        this.wordFrequent = wordFrequent;
        this.wordFrequentLayout = wordFrequentLayout;
        this.wordParaphrase = wordParaphrase;
        this.wordPhonetic = wordPhonetic;
        this.wordRatingBar = wordRatingBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanWordbaseKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanWordbaseKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaoyan_wordbase_keyword_item, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps the returned root as the
            // inflated item view; inflating with attach set to true would return the parent
            // instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanWordbaseKeywordItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.collect_btn;
            ImageView collectButton = rootView.findViewById(id);
            if (collectButton == null) {
                break missingId;
            }

            id = R.id.word_audio;
            ImageView wordAudio = rootView.findViewById(id);
            if (wordAudio == null) {
                break missingId;
            }

            id = R.id.word_divider;
            View wordDivider = rootView.findViewById(id);
            if (wordDivider == null) {
                break missingId;
            }

            id = R.id.word_en;
            TextView wordEn = rootView.findViewById(id);
            if (wordEn == null) {
                break missingId;
            }

            id = R.id.word_frequent;
            TextView wordFrequent = rootView.findViewById(id);
            if (wordFrequent == null) {
                break missingId;
            }

            id = R.id.word_frequent_layout;
            RoundCornerButton wordFrequentLayout = rootView.findViewById(id);
            if (wordFrequentLayout == null) {
                break missingId;
            }

            id = R.id.word_paraphrase;
            TextView wordParaphrase = rootView.findViewById(id);
            if (wordParaphrase == null) {
                break missingId;
            }

            id = R.id.word_phonetic;
            TextView wordPhonetic = rootView.findViewById(id);
            if (wordPhonetic == null) {
                break missingId;
            }

            id = R.id.word_ratingbar;
            RatingBar wordRatingBar = rootView.findViewById(id);
            if (wordRatingBar == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even when
            // every child was found.
            return new KaoyanWordbaseKeywordItemBinding((ConstraintLayout) rootView, collectButton,
                    wordAudio, wordDivider, wordEn, wordFrequent, wordFrequentLayout, wordParaphrase,
                    wordPhonetic, wordRatingBar);
        }
        // This line is reached only through a break, so id is the first lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
