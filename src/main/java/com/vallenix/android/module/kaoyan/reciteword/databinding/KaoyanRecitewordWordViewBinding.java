/*
 * Binds the views of the word detail layout to typed fields so callers reach them without repeated
 * lookups. The inflate overloads create the layout and pass its root to bind, which looks up each
 * child by id and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. The root view is stored twice, as rootView and as scrollView, because the
 * layout's root is itself the scroll view.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.FbScrollView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordWordViewBinding implements ViewBinding2 {
    @NonNull
    public final FbScrollView rootView;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ConstraintLayout explainLayout;
    @NonNull
    public final ConstraintLayout headView;
    @NonNull
    public final FbScrollView scrollView;
    @NonNull
    public final TextView sentenceTitle;
    @NonNull
    public final TextView typeDesc;
    @NonNull
    public final ImageView wordDetailAudio;
    @NonNull
    public final TextView wordDetailName;
    @NonNull
    public final LinearLayout wordDetailParaphraseLayout;
    @NonNull
    public final TextView wordDetailPhonetic;
    @NonNull
    public final LinearLayout wordDetailSentenceLayout;
    @NonNull
    public final RoundCornerButton wordType;

    /**
     * Stores the views without checking them; bind is the path that guarantees each one was found
     * before this runs.
     */
    public KaoyanRecitewordWordViewBinding(@NonNull FbScrollView rootView, @NonNull View dividerLine, @NonNull ConstraintLayout explainLayout, @NonNull ConstraintLayout headView, @NonNull FbScrollView scrollView, @NonNull TextView sentenceTitle, @NonNull TextView typeDesc, @NonNull ImageView wordDetailAudio, @NonNull TextView wordDetailName, @NonNull LinearLayout wordDetailParaphraseLayout, @NonNull TextView wordDetailPhonetic, @NonNull LinearLayout wordDetailSentenceLayout, @NonNull RoundCornerButton wordType) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.explainLayout = explainLayout;
        this.headView = headView;
        this.scrollView = scrollView;
        this.sentenceTitle = sentenceTitle;
        this.typeDesc = typeDesc;
        this.wordDetailAudio = wordDetailAudio;
        this.wordDetailName = wordDetailName;
        this.wordDetailParaphraseLayout = wordDetailParaphraseLayout;
        this.wordDetailPhonetic = wordDetailPhonetic;
        this.wordDetailSentenceLayout = wordDetailSentenceLayout;
        this.wordType = wordType;
    }

    @Override
    @NonNull
    public FbScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoyanRecitewordWordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, any layout params declared on the root in the XML are not applied, since
        // LayoutInflater needs a parent to create them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordWordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, because inflating
        // with attach true would return the parent instead of the layout root, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_word_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordWordViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the error.
        int id;
        // Any failed lookup breaks out of this labelled block to the error code below, where id
        // still holds the id that failed; success returns from inside the block, so the throw is
        // reached only through a break.
        missingId: {
            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.explain_layout;
            ConstraintLayout explainLayout = rootView.findViewById(id);
            if (explainLayout == null) {
                break missingId;
            }

            id = R.id.headView;
            ConstraintLayout headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            // The scroll view is not looked up by id: it is the root itself, so this cast fails
            // with a ClassCastException if the layout root is not an FbScrollView.
            FbScrollView scrollView = (FbScrollView) rootView;

            id = R.id.sentence_title;
            TextView sentenceTitle = rootView.findViewById(id);
            if (sentenceTitle == null) {
                break missingId;
            }

            id = R.id.typeDesc;
            TextView typeDesc = rootView.findViewById(id);
            if (typeDesc == null) {
                break missingId;
            }

            id = R.id.word_detail_audio_iv;
            ImageView wordDetailAudio = rootView.findViewById(id);
            if (wordDetailAudio == null) {
                break missingId;
            }

            id = R.id.word_detail_name_tv;
            TextView wordDetailName = rootView.findViewById(id);
            if (wordDetailName == null) {
                break missingId;
            }

            id = R.id.word_detail_paraphrase_layout;
            LinearLayout wordDetailParaphraseLayout = rootView.findViewById(id);
            if (wordDetailParaphraseLayout == null) {
                break missingId;
            }

            id = R.id.word_detail_phonetic_tv;
            TextView wordDetailPhonetic = rootView.findViewById(id);
            if (wordDetailPhonetic == null) {
                break missingId;
            }

            id = R.id.word_detail_sentence_layout;
            LinearLayout wordDetailSentenceLayout = rootView.findViewById(id);
            if (wordDetailSentenceLayout == null) {
                break missingId;
            }

            id = R.id.word_type;
            RoundCornerButton wordType = rootView.findViewById(id);
            if (wordType == null) {
                break missingId;
            }

            return new KaoyanRecitewordWordViewBinding((FbScrollView) rootView, dividerLine,
                    explainLayout, headView, scrollView, sentenceTitle, typeDesc, wordDetailAudio,
                    wordDetailName, wordDetailParaphraseLayout, wordDetailPhonetic,
                    wordDetailSentenceLayout, wordType);
        }
        // getResourceName returns the full "package:type/entry" form, so the message points at the
        // exact missing entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
