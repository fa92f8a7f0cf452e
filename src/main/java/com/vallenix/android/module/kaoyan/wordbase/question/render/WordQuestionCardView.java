/*
 * Renders one word question as a card, with a stem area above an options area, and forwards user
 * actions to a WordQuestionCardListener. bindQuestion clears the stem area, builds either a
 * sentence stem or a single-word stem, then calls renderOptions for a fresh option panel. The
 * shared answered flag is cleared by bindQuestion and set by showSolution; while it is set, option
 * taps no longer reach the listener.
 */
package com.vallenix.android.module.kaoyan.wordbase.question.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.data.WordQuestion;
import com.vallenix.android.module.kaoyan.wordbase.question.render.option.OptionPanel;

import lombok.Setter;
import unnamed.StringUtils;
import unnamed.WordOptionUtils;
import unnamed.StemTextConverter;

public class WordQuestionCardView extends FbFrameLayout {
    public interface WordQuestionCardListener {
        void onStemWordAudioClick(final ImageView audioView, final WordQuestion question);

        void onOptionChoice(final View view, final int index, final WordQuestion.Option option);
    }

    @Setter
    public WordQuestionCardListener listener;

    public LinearLayout contentLayout;
    public LinearLayout optionsLayout;
    public OptionPanel optionPanel;

    public WordQuestionCardView(Context context) {
        super(context);
    }

    public WordQuestionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordQuestionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.kaoyan_wordbase_question_card_view, this);
        contentLayout = findViewById(R.id.question_content_layout);
        optionsLayout = findViewById(R.id.question_options_layout);
    }

    /**
     * Replaces any earlier panel with a new WordOptionPanel whose rows come from
     * question.getQuestionOptions(). The tap index is used to look up the option in that same
     * list, so the panel rows must keep the list's order.
     */
    public final void renderOptions(final WordQuestion question) {
        optionsLayout.removeAllViews();
        optionPanel = new OptionPanel.WordOptionPanel(getContext());
        optionsLayout.addView(optionPanel);

        optionPanel.setData(WordOptionUtils.toValueArray(question.getQuestionOptions()));
        optionPanel.setOnChoiceListener((view, index) -> {
            if (listener != null && !answered) {
                listener.onOptionChoice(view, index, question.getQuestionOptions().get(index));
            }
        });
    }

    /**
     * False from bindQuestion until showSolution; while it is true, the choice callback in
     * renderOptions drops taps.
     */
    public boolean answered;

    public void bindQuestion(final WordQuestion question) {
        answered = false;
        contentLayout.removeAllViews();
        // A non-null stem selects the sentence layout, with highlighted ranges and a source line.
        // Otherwise the question's word is shown on its own with an audio button.
        if (question.getQuestionStem() != null) {
            final WordQuestionStemSentenceView sentenceView = new WordQuestionStemSentenceView(getContext());
            contentLayout.addView(sentenceView, new LinearLayout.LayoutParams(-1, -2));
            final String source;
            // An empty source gives an empty label; otherwise it is prefixed, so a source of "Text
            // 1" becomes "来源：Text 1".
            if (StringUtils.isEmpty(question.getSource())) {
                source = "";
            } else {
                source = "来源：" + question.getSource();
            }
            sentenceView.setContent(
                    StemTextConverter.convert(question.getQuestionStem()),
                    question.getHighlightRanges(),
                    source);
        } else {
            final WordQuestionStemWordView wordView = new WordQuestionStemWordView(getContext());
            contentLayout.addView(wordView, new LinearLayout.LayoutParams(-1, -2));
            // The audio callback is skipped when no listener is set. The word view also clicks its
            // audio button once by itself after binding, so the listener can get an audio call
            // without a user tap.
            wordView.setContent(question.getWord(), audioView -> {
                if (listener != null && audioView != null) {
                    listener.onStemWordAudioClick(audioView, question);
                }
            });
        }

        renderOptions(question);
    }

    /**
     * Before any question is bound the panel is null, and only the flag is set.
     */
    public void showSolution(final int mode, int answerIndex) {
        answered = true;
        if (optionPanel != null) {
            optionPanel.showSolution(answerIndex);
        }
    }
}
