/*
 * Base fragment that turns a server answer result into host activity callbacks. A right result
 * goes straight to onRightAnswer. A wrong one first overlays a full-size word detail view and then
 * calls onWrongAnswer with the answered word.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.reciteword.study.WordDetailView;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;

import unnamed.WordAudioHelper;
import unnamed.Callback;
import unnamed.ReciteTipsHelper;
import unnamed.TipsHost;
import unnamed.ViewTransitionHelper;

public abstract class WordQuestionBaseFragment<T extends BaseWordQuestion>
        extends FbFragment {

    public interface AnswerCallback<T> {
        void onRightAnswer(T baseWordQuestion);
        void onWrongAnswer(T baseWordQuestion, Word word);
    }

    public abstract void submitAnswer(View v, Answer answer, Callback<T> callback);

    public void showAnswerResult(T baseWordQuestion, String tiCourse) {
        // 宿主页面不处理答题结果时直接忽略
        if (!(getActivity() instanceof AnswerCallback)) {
            return;
        }

        // A null result produces no callback at all, so the host is never told about it.
        if (baseWordQuestion == null) {
            return;
        }

        if (baseWordQuestion.isRight()) {
            ((AnswerCallback)getActivity()).onRightAnswer(baseWordQuestion);
            return;
        }


        // Only wrong answers get here, and wordCardVO must be non-null for them.
        Word word = baseWordQuestion.getWordCardVO().getWordMetaVO();
        showWordDetail(baseWordQuestion, word, tiCourse);
        ((AnswerCallback)getActivity()).onWrongAnswer(baseWordQuestion, word);
    }

    public void showWordDetail(T baseWordQuestion, Word word, String tiCourse) {
        // Nothing is overlaid once the fragment's view is gone or when there is no word, though
        // showAnswerResult still calls onWrongAnswer afterwards.
        if (getView() == null || word == null) {
            return;
        }

        WordDetailView wordDetailView = new WordDetailView(getContext());
        ViewGroup parent = (ViewGroup)getView();
        // -1 is MATCH_PARENT for width and height, so the detail view covers the whole fragment
        // root.
        parent.addView(wordDetailView, new ViewGroup.LayoutParams(-1, -1));
        wordDetailView.setData(word, -1);

        wordDetailView.setListener((imageView, word1) -> {
            WordAudioHelper.play(imageView, word1.getAudioUrl());
        });

        // The root's first child, the original question content, is the transition start; audio
        // and tips run only in the callback given to the helper.
        ViewTransitionHelper.transit(parent.getChildAt(0), wordDetailView, v -> {
            wordDetailView.playAudio();

            ReciteTipsHelper.showTips(getActivity(), getView(), tiCourse);
            ReciteTipsHelper.checkTips(new TipsHost(getActivity()), getActivity(), 0);
        });

    }


}
