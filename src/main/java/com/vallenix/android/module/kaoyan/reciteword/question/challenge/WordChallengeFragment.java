/*
 * Shows one challenge question and submits the user's choice. createArguments packs course, book,
 * stage and question into a Bundle; onActivityCreated reads them back, starts the answer timer and
 * binds the card. submitAnswer posts a UserAnswer with the question id, index, elapsed seconds and
 * answer. On success it feeds the card callback, plays a right or wrong sound and, after a delay,
 * passes the result to showAnswerResult, which drives the host activity.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.challenge;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.vallenix.android.business.kaoyan.common.multioccupied.MultiOccupiedLogic;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.question.base.WordSingleOptionFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.Callback;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.MultiOccupiedDialog;
import unnamed.ReciteApiFactory;
import unnamed.Schedulers;
import unnamed.SoundPlayer;
import unnamed.ToastHelper;

public class WordChallengeFragment extends WordSingleOptionFragment<ChallengeQuestion> {

    public String course;
    public int bookId;
    public int stageId;
    public ChallengeQuestion question;
    public long startTime;
    public MultiOccupiedDialog multiOccupiedDialog;
    /**
     * The keys written here must match those read in onActivityCreated; the question is stored
     * whole because ChallengeQuestion is Serializable.
     */
    public static Bundle createArguments(String course, int bookId, int stageId, ChallengeQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putString("key.course", course);
        bundle.putInt("key.book.id", bookId);
        bundle.putInt("key.stage.id", stageId);
        bundle.putSerializable("key.question", question);

        return bundle;
    }

    @Override
    public void submitAnswer(View v, Answer answer, Callback<ChallengeQuestion> questionConsumer) {
        UserAnswer userAnswer = new UserAnswer();
        // Uses the id of the wrapper's nextQuestion, the one bound to the card.
        userAnswer.setQuestionId(question.getNextQuestion().getQuestionId());
        userAnswer.setQuestionIndex(question.getNextQuestionIndex());
        // Whole seconds since the question was bound, at least 1: the cast applies to the
        // millisecond difference before dividing, so 2700 ms gives 2 and 300 ms gives 0, raised to
        // 1.
        userAnswer.setTime(Math.max((int)(SystemClock.uptimeMillis() - startTime)/1000, 1));
        userAnswer.setAnswer(answer);

        getDialogManager().showProgress(getActivity(), null);
        ReciteApiFactory.getApi(course)
                .submitChallengeAnswer(bookId, stageId, JsonUtils2.toJson(userAnswer))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<ChallengeQuestion>>(this) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        getDialogManager().dismissProgress();
                        // The occupied error is left to the activity's dialog, with no failure
                        // toast.
                        if (MultiOccupiedLogic.handleOccupiedError(throwable, multiOccupiedDialog)) {
                            return;
                        }
                        super.onFailed(throwable);
                        ToastHelper.show("提交失败");
                    }

                    @Override
                    public void onSuccess(BaseRsp<ChallengeQuestion> baseRsp) {
                        getDialogManager().dismissProgress();
                        ChallengeQuestion question = baseRsp.getData();
                       // The card callback only sees non-null results, while a null result still
                       // plays the wrong sound below.
                       if (questionConsumer != null && question != null) {
                            questionConsumer.accept(question);
                        }

                        if (question != null && question.isRight()) {
                            SoundPlayer.play(getActivity(), R.raw.kaoyan_wordbase_answer_right);
                        } else {
                            SoundPlayer.play(getActivity(), R.raw.kaoyan_wordbase_answer_wrong);
                        }

                        // 稍等片刻再展示答题结果
                        ApiObservable.just(1).delay(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new ApiObserverNew<Integer>(WordChallengeFragment.this) {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        // question is the server result captured in onSuccess, not
                                        // the question field.
                                        showAnswerResult(question, course);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments no fields are set and nothing is bound.
        if (getArguments() == null) {
            return;
        }

        course = getArguments().getString("key.course");
        bookId = getArguments().getInt("key.book.id");
        stageId = getArguments().getInt("key.stage.id");
        question = (ChallengeQuestion) getArguments().getSerializable("key.question");
        // uptimeMillis excludes deep-sleep time, and the timer starts when the card is bound, not
        // when the fragment is created.
        startTime = SystemClock.uptimeMillis();
        bindQuestion(question);
    }

    /**
     * The activity sets this right after creating the fragment, before the transaction is
     * committed.
     */
    public void setMultiOccupiedDialog(MultiOccupiedDialog multiOccupiedDialog) {
        this.multiOccupiedDialog = multiOccupiedDialog;
    }

}
