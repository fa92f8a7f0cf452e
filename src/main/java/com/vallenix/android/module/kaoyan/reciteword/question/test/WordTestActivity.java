/*
 * Runs a word test one question at a time. loadQuestion asks the server to start the test for the
 * route's book and type, and passes the reply to showQuestion. showQuestion either places a new
 * WordTestFragment in the layout or, when no next question comes back, opens the test report and
 * closes. Answers come back through onRightAnswer, which moves on at once, or onWrongAnswer, which
 * first shows a collect icon and a next button that lead down the same path. Both the title
 * counter and the fragment arguments come from the question the server returned.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.test;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.question.base.WordQuestionActivity;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.MainScheduler;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.Schedulers;

/**
 * A group of a word book's test (type is the book's test type): one question at a time, and the
 * test report once the server has no next question.
 */
@Route({"/{tiCourse}/reciteword/test/{bookId}/{type}"})
public class WordTestActivity extends WordQuestionActivity<TestQuestion> {

    // Filled from the route path; tiCourse picks the API and is passed to the report, the
    // fragments and CollectUtils.
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int bookId;
    @PathVariable
    public int type;

    @Override
    public void loadQuestion() {
        // Both callbacks below dismiss this progress dialog, so it is removed however the start
        // request ends.
        getDialogManager().showProgress(this, null);
        ReciteApiFactory.getApi(tiCourse).startTest(bookId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<TestQuestion>>(this) {

                    @Override
                    public void onSuccess(BaseRsp<TestQuestion> baseRsp) {
                        getDialogManager().dismissProgress();
                        showQuestion(baseRsp.getData());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        getDialogManager().dismissProgress();
                        super.onFailed(throwable);
                        // A failed start leaves no question to show, so the screen closes after
                        // the base observer has handled the error.
                        finish();
                    }
                });
    }

    public void showQuestion(TestQuestion question) {
        // A null reply, or one with no next question, means the test is over. It opens the report
        // for the same course, book and type, and the return skips the fragment swap.
        if (question == null || question.getNextQuestion() == null) {
            ReciteNavigator.toTestReport(this, tiCourse, bookId, type);
            finish();
            return;
        }

        // The total is the index plus the remaining count; for example, index 3 with 7 left gives
        // 单词测试(3/10).
        titleBar.setTitleText(String.format(Locale.getDefault(), "单词测试(%d/%d)",
                question.getNextQuestionIndex(), question.getNextQuestionIndex() + question.getSurplusQuestionCnt()));
        // Hides the collect icon that onWrongAnswer may have shown for the previous word.
        titleBar.getRightImageView().setVisibility(View.GONE);

        WordTestFragment fragment = new WordTestFragment();
        fragment.setArguments(WordTestFragment.createArguments(tiCourse, bookId, type, question));
        // The first question appears without animation; later ones use the in/out animations
        // because a fragment is already in the manager.
        boolean hasStack = getSupportFragmentManager().getFragments().size() > 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                hasStack ? R.anim.kaoyan_reciteword_fragment_in : 0,
                hasStack ? R.anim.kaoyan_reciteword_fragment_out : 0);
        // replace removes the previous question's fragment, so only one question sits in
        // fragment_layout.
        transaction.replace(R.id.fragment_layout, fragment);
        transaction.commit();
    }

    // The question passed here is the answer response, which carries the next question, so it goes
    // straight to showQuestion; a null leads to the report.
    @Override
    public void onRightAnswer(TestQuestion question) {
        showQuestion(question);
    }

    // Unlike a right answer, this waits for the user, who can collect the missed word and then tap
    // the next button to move on.
    @Override
    public void onWrongAnswer(TestQuestion question, Word word) {
        titleBar.getRightImageView().setVisibility(View.VISIBLE);
        CollectUtils.updateCollectIcon(titleBar.getRightImageView(), word.isHasCollected());
        // Each click toggles the word's collection from its current hasCollected flag;
        // trackViewOnClick reports the click to the analytics SDK.
        titleBar.getRightImageView().setOnClickListener(v -> {
            CollectUtils.updateCollectionAtZero(titleBar.getRightImageView(), this, tiCourse, word, word.isHasCollected());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView nextBtn = findViewById(R.id.next_btn);
        nextBtn.setVisibility(View.VISIBLE);
        // The label says whether another question follows (下一个) or the test ends (完成). Either way
        // the click goes through onRightAnswer.
        nextBtn.setText(question != null && question.getNextQuestion() != null ? "下一个" : "完成");
        nextBtn.setOnClickListener(v -> {
            // next_btn belongs to the activity, not the fragment, so it has to be hidden here or
            // it would stay over the next question.
            nextBtn.setVisibility(View.GONE);
            onRightAnswer(question);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
