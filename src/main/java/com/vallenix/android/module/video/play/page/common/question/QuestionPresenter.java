package com.vallenix.android.module.video.play.page.common.question;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.common.data.QuestionAnswer;
import com.vallenix.android.truman.common.data.QuestionSummary;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuestionCallback;

/**
 * The in-class question of a room: follows the engine's question events and tells the view what to
 * show. How an answer is sent is the room's own (live or replay).
 */
public abstract class QuestionPresenter {

    public final BaseEngine engine;
    public final QuestionCallback view;
    /** The question being shown; events about any other question id are ignored. */
    public Question question;

    public QuestionPresenter(FbActivity activity, BaseEngine engine, QuestionCallback view) {
        this.engine = engine;
        this.view = view;
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onAddQuestion(Question added) {
                // A new question starts with no selection.
                question = added;
                view.onSelectionChanged(added, new ArrayList<>());
            }

            @Override
            public void onMyAnswer(QuestionAnswer answer) {
                if (isCurrent(answer.getQuestionId())) {
                    view.onSelectionChanged(question, answer.getSelectedOptions());
                }
            }

            @Override
            public void onEndQuestion(long questionId) {
                if (isCurrent(questionId)) {
                    view.onShowAnalysis(question);
                }
            }

            @Override
            public void onAnswerSummary(QuestionSummary summary) {
                if (isCurrent(summary.questionId)) {
                    view.onShowSummary(question, summary.answerSummary, getMyAnswer());
                }
            }

            @Override
            public void onRemoveQuestion(long questionId) {
                if (isCurrent(questionId)) {
                    question = null;
                    view.onReset();
                }
            }
        });
    }

    public final boolean isCurrent(long questionId) {
        return question != null && question.questionId == questionId;
    }

    /** The user's answer as the room keeps it; empty before the room info arrives. */
    public List<Integer> getMyAnswer() {
        if (engine.getRoomInfo() == null || engine.getRoomInfo().getMyAnswer() == null) {
            return new ArrayList<>();
        }
        return engine.getRoomInfo().getMyAnswer();
    }

    public abstract void submitAnswer(Question question, List<Integer> answer);
}
