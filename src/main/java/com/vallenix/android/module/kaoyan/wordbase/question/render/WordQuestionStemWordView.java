/*
 * Shows a bare word with an audio button as a question stem. setContent sets the word, sends audio
 * taps to the caller's callback and to Sensors Data click tracking, and fires one click itself.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;

public class WordQuestionStemWordView extends FbFrameLayout {
    public WordQuestionStemWordView(Context context) {
        super(context);
    }

    public WordQuestionStemWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordQuestionStemWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.kaoyan_wordbase_question_stem_word_view, this);
    }

    /**
     * callback must be non-null, because the click handler calls it without a check. Views are
     * found by id on every call, and a second call replaces the listener and posts another click.
     */
    public void setContent(final String word, final Callback<ImageView> callback) {
        TextView wordView = findViewById(R.id.word);
        ImageView audioView = findViewById(R.id.word_audio);
        wordView.setText(word);

        audioView.setOnClickListener(view -> {
            callback.accept(audioView);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // play the word's audio once the view is laid out
        wordView.post(audioView::performClick);
    }
}
