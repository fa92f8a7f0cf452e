/*
 * Shows one test question and submits the chosen option. onActivityCreated reads the course, book,
 * type and question from the bundle built by createArguments, starts the answer timer and binds
 * the question. submitAnswer builds a UserAnswer for the question's next question and sends it as
 * JSON. It then passes the response to the callback, plays a right or wrong sound and, after 500
 * ms, shows the answer result. The fields are set only in onActivityCreated, so submitAnswer
 * depends on that having run with arguments.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.test;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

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
import unnamed.ReciteApiFactory;
import unnamed.Schedulers;
import unnamed.SoundPlayer;
import unnamed.ToastHelper;

/**
 * One question of a word test; the answer goes to recitation/test/answer, which sends back whether
 * it was right and the next question.
 */
public class WordTestFragment extends WordSingleOptionFragment<TestQuestion> {

    /**
     * Set from the arguments in onActivityCreated; they keep their default values if the fragment
     * has no arguments.
     */
    public String course;
    public int bookId;
    public int type;
    public TestQuestion question;
    /**
     * Uptime in milliseconds when the question was bound; submitAnswer measures the answer time
     * from it.
     */
    public long startTime;

    /**
     * These keys must match the ones read in onActivityCreated; the question travels as a
     * Serializable, which TestQuestion implements.
     */
    public static Bundle createArguments(String course, int bookId, int type, TestQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putString("key.course", course);
        bundle.putInt("key.book.id", bookId);
        bundle.putInt("key.type", type);
        bundle.putSerializable("key.question", question);
        return bundle;
    }

    @Override
    public void submitAnswer(View v, Answer answer, Callback<TestQuestion> questionConsumer) {
        UserAnswer userAnswer = new UserAnswer();
        // The question being answered is the one under getNextQuestion, while its position comes
        // from the wrapper's next index.
        userAnswer.setQuestionId(question.getNextQuestion().getQuestionId());
        userAnswer.setQuestionIndex(question.getNextQuestionIndex());
        // The cast applies before the division, giving whole seconds with a floor of 1; for
        // example, 2400 ms gives 2, and 300 ms gives 0, raised to 1.
        userAnswer.setTime(Math.max((int) (SystemClock.uptimeMillis() - startTime) / 1000, 1));
        userAnswer.setAnswer(answer);

        getDialogManager().showProgress(getActivity(), null);
        ReciteApiFactory.getApi(course)
                .submitTestAnswer(bookId, type, JsonUtils2.toJson(userAnswer))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<TestQuestion>>(this) {

                    @Override
                    public void onFailed(Throwable throwable) {
                        getDialogManager().dismissProgress();
                        super.onFailed(throwable);
                        // On failure the callback is not called and no result is shown; the toast
                        // tells the user that submitting failed.
                        ToastHelper.show("提交失败");
                    }

                    @Override
                    public void onSuccess(BaseRsp<TestQuestion> baseRsp) {
                        getDialogManager().dismissProgress();
                        TestQuestion next = baseRsp.getData();
                        // The callback gets the response only when it has data. A null response
                        // still plays the wrong sound and passes null to showAnswerResult.
                        if (questionConsumer != null && next != null) {
                            questionConsumer.accept(next);
                        }
                        SoundPlayer.play(getActivity(), next != null && next.isRight()
                                ? R.raw.kaoyan_wordbase_answer_right : R.raw.kaoyan_wordbase_answer_wrong);
                        // The result shows a moment after the answer is marked.
                        ApiObservable.just(1).delay(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new ApiObserverNew<Integer>(WordTestFragment.this) {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        showAnswerResult(next, course);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the fields stay unset and no question is bound.
        if (getArguments() == null) {
            return;
        }
        course = getArguments().getString("key.course");
        bookId = getArguments().getInt("key.book.id");
        type = getArguments().getInt("key.type");
        question = (TestQuestion) getArguments().getSerializable("key.question");
        // The timer starts as the question is bound, so the answer time covers the span from
        // showing the question to submitting it.
        startTime = SystemClock.uptimeMillis();
        bindQuestion(question);
    }
}
