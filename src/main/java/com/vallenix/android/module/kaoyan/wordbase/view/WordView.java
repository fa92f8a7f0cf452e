/*
 * Full word detail view. The constructor inflates the word layout and binds its views. setData
 * fills the name, the phonetic text and the audio button from a Word, then rebuilds one
 * WordParaphraseView per paraphrase and one WordSentenceView per sentence. Audio taps go to the
 * OnAudioClickListener set through setListener; the listener is read at click time, so it may be
 * set before or after setData.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils;
import unnamed.UbbUtils;

public class WordView extends FbFrameLayout {
    @BindView(R.id.word_detail_name_tv)
    public UbbView nameView;
    @BindView(R.id.collect_btn)
    public ImageView collectBtn;
    @BindView(R.id.word_detail_phonetic_tv)
    public TextView phoneticTv;
    @BindView(R.id.word_detail_audio_iv)
    public ImageView audioIv;
    @BindView(R.id.word_detail_paraphrase_layout)
    public LinearLayout paraphraseLayout;
    @BindView(R.id.word_detail_sentence_layout)
    public LinearLayout sentenceLayout;
    @BindView(R.id.explain_layout)
    public View explainLayout;
    @BindView(R.id.scrollView)
    public FbScrollView scrollView;

    /**
     * May be null, in which case an audio tap only records the click.
     */
    public OnAudioClickListener listener;

    public WordView(Context context) {
        this(context, null);
    }

    public WordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kaoyan_wordbase_word_view, this);
        ButterKnife.bind(this);
    }

    public ImageView getCollectBtn() {
        return collectBtn;
    }

    /**
     * Can be called again for another word: both child layouts are emptied before they are
     * refilled, so rows from the previous word do not pile up.
     */
    public void setData(Word word) {
        nameView.setUbb(UbbUtils.formatWord(word.getWord()));
        phoneticTv.setText(word.getPhonetic());
        // The click lambda captures this call's word, so each setData replaces the listener and
        // later taps report the latest word.
        audioIv.setOnClickListener(v -> {
            // The field is copied into a local so the null check and the call use the same
            // listener.
            OnAudioClickListener listener = this.listener;
            if (listener != null) {
                listener.onAudioClick(audioIv, word);
            }
            // The click-tracking helper runs on every tap, whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        paraphraseLayout.removeAllViews();
        if (CollectionUtils.isNotEmpty(word.getParaphrases())) {
            for (Word.WordParaphrases wordParaphrases : word.getParaphrases()) {
                // Each row is added to the layout first; its setData call only fills in its text.
                WordParaphraseView wordParaphraseView = new WordParaphraseView(getContext());
                paraphraseLayout.addView(wordParaphraseView);
                wordParaphraseView.setData(wordParaphrases);
            }
        }
        sentenceLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(word.getSentences())) {
            for (int i = 0; i < word.getSentences().size(); i++) {
                // The index passed to setData counts from 1, so the first sentence gets 1.
                WordSentenceView wordParaphraseView = new WordSentenceView(getContext());
                sentenceLayout.addView(wordParaphraseView);
                wordParaphraseView.setData(i + 1, word.getSentences().get(i));
            }
        }
    }

    public void setListener(OnAudioClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the audio icon; it receives the tapped ImageView and the Word given to the
     * latest setData.
     */
    public interface OnAudioClickListener {
        void onAudioClick(ImageView v, Word word);
    }
}
