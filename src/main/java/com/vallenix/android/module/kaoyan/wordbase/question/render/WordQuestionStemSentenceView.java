/*
 * Shows a question stem sentence with marked ranges and a source line below it. init inflates the
 * layout, and setContent looks up the stem view and the source view by id on every call.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

import unnamed.ViewHelper;
import unnamed.UbbHighlighter;

public class WordQuestionStemSentenceView extends FbFrameLayout {

    public WordQuestionStemSentenceView(Context context) {
        super(context);
    }

    public WordQuestionStemSentenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordQuestionStemSentenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.kaoyan_wordbase_question_stem_sentence_view, this);
    }

    /**
     * The sentence and its highlight ranges go to UbbHighlighter together with a fixed int
     * argument. origin may be an empty string, which the card view passes when a question has no
     * source.
     */
    public void setContent(final String sentence, List<Word.Highlight> highlightRanges, final String origin) {
        UbbView stemView = findViewById(R.id.question_stem);
        UbbHighlighter.highlight(
                stemView,
                sentence,
                highlightRanges,
                -44542);

        ViewHelper helper = new ViewHelper(this);
        helper.setText(R.id.source, origin);
    }
}
