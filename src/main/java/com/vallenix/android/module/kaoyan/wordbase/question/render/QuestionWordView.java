/*
 * Shows a word next to an audio icon. init inflates the layout and caches the word text view and
 * the audio image view. setContent fills in the text and makes a tap on the icon play the given
 * audio. Both views are exposed through Lombok getters.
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

import lombok.Getter;
import unnamed.WordAudioHelper;

public class QuestionWordView extends FbFrameLayout {
    public QuestionWordView(Context context) {
        super(context);
    }

    public QuestionWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.kaoyan_wordbase_question_word_view, this);
        wordView = findViewById(R.id.question_word);
        audioView = findViewById(R.id.word_audio);
    }

    @Getter
    public ImageView audioView;
    @Getter
    public TextView wordView;

    /**
     * Needs init to have run first, since both cached views are used directly. Each call replaces
     * the click listener, so only the latest audio value is played; the tap is also reported to
     * the Sensors Data SDK.
     */
    public void setContent(final String word, final String audio) {
        wordView.setText(word);
        audioView.setOnClickListener(view -> {
            WordAudioHelper.play(audioView,
                    R.drawable.kaoyan_wordbase_audio_anim,
                    R.drawable.kaoyan_wordbase_ic_word_audio2,
                    audio);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
