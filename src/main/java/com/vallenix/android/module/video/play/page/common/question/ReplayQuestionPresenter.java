package com.vallenix.android.module.video.play.page.common.question;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.List;

import unnamed.QuestionCallback;
import unnamed.StringUtils;

/**
 * The in-class question of a replay: it was answered in the live class, so a choice made now is
 * only shown, not sent.
 */
public class ReplayQuestionPresenter extends QuestionPresenter {

    public ReplayQuestionPresenter(FbActivity activity, ReplayEngine engine, QuestionCallback view) {
        super(activity, engine, view);
    }

    @Override
    public void submitAnswer(Question question, List<Integer> answer) {
        // Empty answers are not shown.
        if (StringUtils.isEmpty(answer)) {
            return;
        }
        view.onSelectionChanged(question, answer);
    }
}
