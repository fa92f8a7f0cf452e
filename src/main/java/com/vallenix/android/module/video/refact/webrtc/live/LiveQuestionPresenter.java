/*
 * Sends the user's answer to the current live question through LiveEngine. It ignores the answer
 * when there is no room info, no active question, or StringUtils finds the answer empty.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.question.QuestionPresenter;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.QuestionCallback;
import unnamed.StringUtils;

public class LiveQuestionPresenter extends QuestionPresenter {

    public LiveEngine liveEngine;
    public LiveQuestionPresenter(FbActivity activity, LiveEngine engine, QuestionCallback callback) {
        super(activity, engine, callback);
        this.liveEngine = engine;
    }


    @Override
    public void submitAnswer(Question question, List<Integer> answer) {
        if (liveEngine.getRoomInfo() == null || liveEngine.getRoomInfo().getQuestion() == null) {
            return;
        }
        if (StringUtils.isEmpty(answer)) {
            return;
        }
        // The answer is recorded on the room info before the engine call, which takes it as an int
        // array; the view is updated last.
        liveEngine.getRoomInfo().setMyAnswer(answer);
        liveEngine.answerQuestion(question.questionId, CollectionUtils.toIntArray(answer));
        view.onSelectionChanged(question, answer);
    }
}
