/*
 * Single-option word question fragment that inflates the question card layout. bindQuestion sets
 * the card listener first: the stem audio button plays the question's audio, and choosing an
 * option submits a SingleChoiceAnswer through the subclass's submitAnswer. It then binds the card
 * to the wrapper's nextQuestion.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.data.WordQuestion;
import com.vallenix.android.module.kaoyan.wordbase.question.render.WordQuestionCardView;

import unnamed.WordAudioHelper;

public abstract class WordSingleOptionFragment<T extends BaseWordQuestion> extends WordQuestionBaseFragment<T> {

    @BindView(R.id.word_question_view)
    public WordQuestionCardView wordQuestionView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle){
        return inflater.inflate(R.layout.kaoyan_reciteword_question_fragment,viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void bindQuestion(T question) {
        wordQuestionView.setListener(new WordQuestionCardView.WordQuestionCardListener() {
            @Override
            public void onStemWordAudioClick(ImageView view, WordQuestion question) {
                WordAudioHelper.play(view, question.getAudioUrl());
            }

            @Override
            public void onOptionChoice(View v, int optionId, WordQuestion.Option selectedOption) {
                submitAnswer(v, new SingleChoiceAnswer(optionId), baseWordQuestion -> {
                    // Runs with the server's result; the card receives the picked id together with
                    // the result's rightOptionId. In the challenge subclass this callback only
                    // receives non-null results.
                    wordQuestionView.showSolution(optionId, baseWordQuestion.getRightOptionId());
                });
            }
        });

        // The wrapper itself is not bound; only its nextQuestion reaches the card.
        wordQuestionView.bindQuestion(question.getNextQuestion());
    }

}
