/*
 * Provides the base activity for practice screens that share one ExerciseController, which
 * subclasses must assign. onCreate first starts the login guide and then calls the onCreateContent
 * hook. onPause stops the timer and answer syncer, and onResume restarts them; every hook does
 * nothing while the controller is null. saveAndSyncAnswer adds the time spent on the page at
 * getCurrentIndex to that question's answer, then pushes the answer either through the syncer or
 * in a direct request.
 */
package com.vallenix.android.question.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiUrls;
import unnamed.AppSchedulers;
import unnamed.ComponentLookup;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseController;
import unnamed.JsonUtils2;
import unnamed.PromptDialog;
import unnamed.QuestionTypeChecker;

/**
 * Base Activity for normal exercises.
 *
 * <p>Including mostly generally and widely used logic like timer pause, net sync, etc.
 */
public abstract class NormalQuestionActivity extends BaseActivity
        implements CourseInfoProvider {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before onCreateContent; the guide may later finish this activity if the user
        // declines login.
        ExerciseLoginGuideHelper.showLoginGuide(this);
        onCreateContent(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2003 && data != null) {
            // life_time arrives in milliseconds and is truncated to whole seconds, e.g. 125900
            // becomes 125. A missing extra gives 0.
            int lifeTime = (int) (data.getLongExtra("life_time", 0) / 1000);
            if (exerciseController != null && exerciseController.getTimer() != null) {
                exerciseController.getTimer().reset(lifeTime);
            }
        }
    }

    /** A question's favourite changed (ExerciseHost's adjustCount for the screens that are one). */
    public void adjustCount(boolean isDel, long uid) {
        ComponentLookup.adjustCount(this, isDel, uid);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exerciseController == null) {
            return;
        }

        if (exerciseController.getTimer() != null) {
            exerciseController.getTimer().pause();
            // The timer is paused first and the current question's time is read next, so the saved
            // time stops at the moment of pausing.
            saveAndSyncAnswer(); // 同步当前题
        }

        if (exerciseController.getAnswerSyncer() != null) {
            // The syncer is stopped and then flushed, so whatever it holds is sent before the page
            // goes to the background.
            exerciseController.getAnswerSyncer().stop();
            exerciseController.getAnswerSyncer().flush();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exerciseController == null) {
            return;
        }

        if (exerciseController.getTimer() != null) {
            // The timer resumes only when it is in the paused state and no PromptDialog is
            // showing, so an open prompt keeps the clock stopped after returning.
            if (IExerciseTimer.State.PAUSE == exerciseController.getTimer().getState()
                    && !dialogManager.isShowing(PromptDialog.class)) {
                exerciseController.getTimer().resume();
            }
        }

        if (exerciseController.getAnswerSyncer() != null) {
            // Restarts the syncer stopped in onPause.
            exerciseController.getAnswerSyncer().start();
        }
    }

    /**
     * An empty hook that subclasses override to build their screen after the login guide has
     * started.
     */
    public void onCreateContent(Bundle savedInstanceState) {

    }

    /** The course's API paths start with the course itself, e.g. "xingce". */
    @Override
    public String getCoursePrefix() {
        return getTiCourse();
    }

    @Override
    public String getCourseInfo() {
        return getTiCourse();
    }

    @Override
    public String getPageId() {
        return "practice";
    }

    /**
     * Stays null until a subclass sets it; the lifecycle methods and saveAndSyncAnswer check it
     * first.
     */
    public ExerciseController exerciseController;

    /** The page of the exercise that is showing. */
    public abstract int getCurrentIndex();

    /**
     * 保存当前题的答案并同步
     */
    public final void saveAndSyncAnswer() {
        if (exerciseController == null) {
            return;
        }
        if (exerciseController.getAnswerSyncer() == null) {
            return;
        }

        // Submitted exercises are not touched. The timer is read without a null check, so this
        // path needs a controller that has one.
        if (exerciseController.getExercise() != null && !exerciseController.getExercise().isSubmitted()) {
            int time = exerciseController.getTimer().getCurrentQuestionTime();
            long questionId = exerciseController.getQuestionIndexer().getQuestionId(getCurrentIndex());
            BaseQuestion question = exerciseController.getQuestion(questionId);
            // If no question is loaded for the current page, nothing is recorded.
            if (question == null) {
                return ;
            }
            UserAnswer answer = exerciseController.getAnswerManager().getUserAnswer(questionId);
            // An answered question adds the elapsed time, e.g. 30 + 12 = 42 seconds, then stores
            // it locally and hands it to the syncer.
            if (answer != null
                    && answer.answer != null
                    && answer.answer.isAnswered()) {
                answer.time += time;
                exerciseController.getAnswerManager().update(answer);
                exerciseController.getAnswerSyncer().sync(answer);
                return;
            }
            if (answer == null) {
                // A question that has never been answered gets a fresh record carrying its id and
                // position.
                answer = new UserAnswer();
                answer.questionId = questionId;
                answer.setQuestionIndex(exerciseController.getQuestionIndex(questionId));
            }
            if (answer.answer == null) {
                // The placeholder answer takes its type from the question type, so an unanswered
                // question still sends a typed empty answer.
                answer.answer = new Answer.UnknownTypeAnswer();
                ((Answer.UnknownTypeAnswer) answer.answer).setType(QuestionTypeChecker.getAnswerType(question.type));
            }
            answer.time += time;
            exerciseController.getAnswerManager().update(answer);
            // The single answer is sent as a one-element JSON list straight to the
            // forced-increment endpoint, bypassing the syncer.
            String answersJson = JsonUtils2.toJson(Arrays.asList(answer));
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=UTF-8"),
                    answersJson
            );
            // Runs and observes on the background scheduler with no handlers, so the result and
            // any error go unhandled.
            ApiUrls.getApi(getTiCourse())
                    .incrementAnswerForced(exerciseController.getExercise().getId(), 1, body)
                    .subscribeOn(AppSchedulers.background())
                    .observeOn(AppSchedulers.background())
                    .subscribe();
        }
    }
}
