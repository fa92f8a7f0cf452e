/*
 * A frame layout that inflates the word detail layout into itself and fills it from a Word: name,
 * phonetic, exam frequency, an optional new/review badge, and lists of paraphrases and example
 * sentences. Audio taps on the speaker icon or the phonetic text are forwarded to the
 * OnAudioClickListener set by the owner, and playAudio takes the same path by clicking the icon.
 * setData can be called again on the same view, because it rebuilds both lists from scratch.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.view.WordParaphraseView;
import com.vallenix.android.module.kaoyan.wordbase.view.WordSentenceView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.StringUtils;
import unnamed.ViewHelper;

public class WordDetailView extends FbFrameLayout {

    public interface OnAudioClickListener {
        void onAudioClick(ImageView audioIv, Word word);
    }

    public OnAudioClickListener listener;

    /**
     * Goes through the audio icon's click listener, so it has no effect until setData has attached
     * that listener and a listener is set.
     */
    public void playAudio() {
        findViewById(R.id.word_detail_audio_iv).performClick();
    }

    public WordDetailView(Context context) {
        this(context, null);
    }

    public WordDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflation and ButterKnife binding happen once on
     * every construction path.
     */
    public WordDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.kaoyan_reciteword_word_view, this);
        ButterKnife.bind(this);
    }

    public void setData (final Word word, int wordType) {
        // An empty frequency description falls back to a fixed line saying the word was not tested
        // in the last ten years and selects the normal rather than the high-frequency icon; the
        // text is parsed as HTML either way.
        String frequencyDesc = StringUtils.isTextEmpty(word.getFrequencyDesc()) ?
                "近10年考试中未曾考察" :
                word.getFrequencyDesc();
        ViewHelper helper = new ViewHelper(this);
        helper.setText(R.id.word_detail_name_tv,word.getWord());
        helper.setText(R.id.word_detail_phonetic_tv,word.getPhonetic());
        helper.setText(R.id.typeDesc, Html.fromHtml(frequencyDesc));
        ((TextView) findViewById(R.id.typeDesc)).setCompoundDrawablesWithIntrinsicBounds(StringUtils.isTextEmpty(word.getFrequencyDesc()) ?
                R.drawable.kaoyan_reciteword_ic_frequent_normal :
                R.drawable.kaoyan_reciteword_ic_frequent_high, 0, 0, 0);
        helper.setOnClickListener(R.id.word_detail_audio_iv, v -> {
                if (listener != null ) {
                    listener.onAudioClick((ImageView) v, word);
                }
        });
        // Tapping the phonetic text hands the listener the audio icon view, not the tapped text,
        // so the callback receives an ImageView from both paths.
        helper.setOnClickListener(R.id.word_detail_phonetic_tv, v -> {
                if (listener != null ) {
                    listener.onAudioClick((ImageView) findViewById(R.id.word_detail_audio_iv), word);
                }
        });
        // Type 1 shows a new-word badge and type 2 a review badge; any other type, such as the 0
        // from WordDetailActivity, leaves the badge untouched.
        if (wordType == 1 || wordType == 2) {
            RoundCornerButton wordTypeBtn = findViewById(R.id.word_type);
            wordTypeBtn.setVisibility(VISIBLE);
            if (wordType == 1) {
                wordTypeBtn.setText("新词");
                wordTypeBtn.setTextColor(getResources().getColor(R.color.reciteword_text_orange));
                wordTypeBtn.setFillColor(0xfffff2e6);
            } else if (wordType == 2) {
                wordTypeBtn.setText("复习词");
                wordTypeBtn.setTextColor(getResources().getColor(R.color.fb_blue));
                wordTypeBtn.setFillColor(0xfff0f5ff);
            }
        }

        LinearLayout paraphraseLayout = findViewById(R.id.word_detail_paraphrase_layout);
        // Clearing first keeps a second setData call from stacking views; each child is added
        // before being configured, and sentences are numbered from 1.
        paraphraseLayout.removeAllViews();
        if (StringUtils.isNotEmpty(word.getParaphrases())) {
            for (Word.WordParaphrases paraphrases : word.getParaphrases()) {
                WordParaphraseView wordParaphraseView = new WordParaphraseView(getContext());
                paraphraseLayout.addView(wordParaphraseView);
                wordParaphraseView.withTypeface(Typeface.DEFAULT_BOLD);
                wordParaphraseView.setData(paraphrases);
            }
        }

        LinearLayout sentenceLayout = findViewById(R.id.word_detail_sentence_layout);
        sentenceLayout.removeAllViews();
        if (!StringUtils.isEmpty(word.getSentences())) {
            for (int i = 0; i < word.getSentences().size(); i++) {
                WordSentenceView sentenceView = new WordSentenceView(getContext());
                sentenceLayout.addView(sentenceView);
                sentenceView.withChTextColor(getResources().getColor(R.color.fb_gray));
                sentenceView.setData(i + 1, word.getSentences().get(i));
            }
        }
    }

    public void setListener(OnAudioClickListener listener) {
        this.listener = listener;
    }
}
