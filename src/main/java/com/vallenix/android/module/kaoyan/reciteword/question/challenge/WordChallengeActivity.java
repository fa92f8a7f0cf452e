/*
 * Runs a word challenge for the book and stage in the route path. Each ChallengeQuestion, from
 * beginChallenge or from an answer, is shown by replacing the fragment in fragment_layout with a
 * new WordChallengeFragment. A right answer moves on at once; a wrong one reveals a collect button
 * and a next button that moves on the same way. With no next question left it opens the result
 * page and closes itself.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.challenge;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.business.kaoyan.common.multioccupied.MultiOccupiedLogic;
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
import unnamed.MultiOccupiedDialog;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.Schedulers;

@Route({"/{tiCourse}/reciteword/challenge/{bookId}/{stageId}"})
public class WordChallengeActivity extends WordQuestionActivity<ChallengeQuestion> {

    @PathVariable
    public int bookId;
    @PathVariable
    public int stageId;

    @PathVariable
    public String tiCourse;


    @Override
    public void loadQuestion() {
        getDialogManager().showProgress(this, null);
        // tiCourse picks the API instance; the request runs on the io scheduler and its callbacks
        // on the main thread, where UI calls are allowed.
        ReciteApiFactory.getApi(tiCourse).beginChallenge(bookId, stageId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<ChallengeQuestion>>(this) {

            @Override
            public void onSuccess(BaseRsp<ChallengeQuestion> baseRsp) {
                getDialogManager().dismissProgress();
                ChallengeQuestion question = baseRsp.getData();
                showQuestion(question);
            }

            @Override
            public void onError(Throwable throwable) {
                getDialogManager().dismissProgress();
                // When the occupied case is handled by the dialog the screen stays open for a
                // retry; any other error gets the default handling and then closes the screen.
                if (MultiOccupiedLogic.handleOccupiedError(throwable, createMultiOccupiedDialog())) {
                    return;
                }
                super.onError(throwable);
                finish();
            }

        });
    }

    // A new dialog is built on each call; its first click handler reloads the question and its
    // second closes the screen.
    public MultiOccupiedDialog createMultiOccupiedDialog() {
        return new MultiOccupiedDialog(
                this,
                this,
                getDialogManager(),
                getString(R.string.reciteword_recite_multi_occupied_dialog_message),
                v ->  {
                    loadQuestion();
                },
                v -> {
                    finish();
                }
        );
    }

    @Override
    public void onWrongAnswer(ChallengeQuestion challengeQuestion, Word word) {
        titleBar.getRightImageView().setVisibility(View.VISIBLE);
        // Clicking passes the word's collected flag, read at click time, to CollectUtils along
        // with the icon view to update.
        CollectUtils.updateCollectIcon(titleBar.getRightImageView(), word.isHasCollected());
        titleBar.getRightImageView()
                .setOnClickListener(v -> {
                    CollectUtils.updateCollectionAtZero(titleBar.getRightImageView(), this,
                            tiCourse, word, word.isHasCollected());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        TextView nextBtn = findViewById(R.id.next_btn);
        nextBtn.setVisibility(View.VISIBLE);
        // 完成 shows when there is no next question, else 下一个; either way the click goes through
        // onRightAnswer, and showQuestion then opens the result page when nextQuestion is null.
        String text = "完成";
        if (challengeQuestion != null && challengeQuestion.getNextQuestion() != null) {
            text = "下一个";
        }
        nextBtn.setText(text);
        nextBtn.setOnClickListener(v -> {
            onRightAnswer(challengeQuestion);
            // Hidden again so it does not stay over the next question, since only wrong answers
            // make it visible.
            nextBtn.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void showQuestion(ChallengeQuestion question) {
        if(question == null || question.getNextQuestion() == null) {
            ReciteNavigator.toChallengeResult(this, tiCourse, bookId, stageId);
            finish();
            return;
        }

        // For nextQuestionIndex 3 and surplusQuestionCnt 7 the title reads 单词测试(3/10).
        titleBar.setTitleText(String.format(Locale.getDefault(),"单词测试(%d/%d)",
                question.getNextQuestionIndex(), question.getNextQuestionIndex() + question.getSurplusQuestionCnt()));

        // The collect icon is hidden for each new question, as only onWrongAnswer shows it.
        titleBar.getRightImageView().setVisibility(View.GONE);
        WordChallengeFragment fragment = new WordChallengeFragment();
        fragment.setArguments(WordChallengeFragment.createArguments(tiCourse, bookId, stageId, question));
        // The fragment reuses this activity's retry-or-finish dialog when its answer submission
        // hits the occupied error.
        fragment.setMultiOccupiedDialog(createMultiOccupiedDialog());

        // 已有题目页面时才使用切换动画
        boolean hasStack = getSupportFragmentManager().getFragments().size() > 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                hasStack ? R.anim.kaoyan_reciteword_fragment_in : 0,
                hasStack ? R.anim.kaoyan_reciteword_fragment_out : 0);
        transaction.replace(R.id.fragment_layout, fragment);
        transaction.commit();
    }

    @Override
    public void onRightAnswer(ChallengeQuestion challengeQuestion) {
        showQuestion(challengeQuestion);
    }

}
