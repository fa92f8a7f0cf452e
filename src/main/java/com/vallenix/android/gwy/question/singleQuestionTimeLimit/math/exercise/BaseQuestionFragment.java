/*
 * Base class for the question pages shown inside a host exercise page. onCreate reads the mode and
 * question id from the arguments that createArguments builds. onActivityCreated then finds the
 * host that implements UserAnswerReportView and observes its report LiveData. Each report it
 * publishes goes through dispatchRender, which chooses between the subclass's question view and
 * its solution view. Logging calls are passed on to LoggableDefaults.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ComponentLookup;
import unnamed.Loggable;
import unnamed.LoggableDefaults;
import unnamed.UserAnswerReportView;

public abstract class BaseQuestionFragment extends FbFragment implements Loggable {
    /**
     * Mode 1 always renders the solution and turns on the next button; any other value shows the
     * question until it has an answer. Missing arguments leave it at 0.
     */
    public int mode = 0;
    /**
     * Stays 0 when no id was passed, and onCreate logs that case as an error.
     */
    public long questionId;
    /**
     * Null when no matching host is found; in that case no report observer is attached.
     */
    public UserAnswerReportView host;

    /**
     * The keys "mode" and "question.id" must match the ones onCreate reads back.
     */
    public static Bundle createArguments(int mode, long questionId) {
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        arguments.putLong("question.id", questionId);
        return arguments;
    }

    /**
     * In mode 0, a question with userAnswer null or empty goes to renderQuestion; one that already
     * has an answer goes to renderSolution, so reopening an answered question shows its result.
     */
    public void dispatchRender(int mode, Report report, Report.QuestionsBean question) {
        if (1 == mode) {
            renderSolution(report, question);
        } else {
            if (null != question.userAnswer && !question.userAnswer.isEmpty()) {
                renderSolution(report, question);
            } else {
                renderQuestion(report, question);
            }
        }
    }

    public abstract void renderQuestion(Report report, Report.QuestionsBean question);

    public abstract void renderSolution(Report report, Report.QuestionsBean question);

    public abstract void showSolution();

    /**
     * Hooks for the pages; nothing to do here.
     */
    public void onFragmentReady() {
    }

    public void onEnterExercise() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreate, so mode and questionId are already set when the observer first
        // fires.
        host = ComponentLookup.findInFragment(this, UserAnswerReportView.class);
        if (host == null) {
            logError("question", "illegal host page");
            return;
        }

        // The observer is tied to this fragment's lifecycle, and the question is looked up by id
        // again in each new report.
        host.getReportLiveData().observe(this, report -> dispatchRender(mode, report, report.getQuestion(questionId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt("mode", 0);
            questionId = args.getLong("question.id");
        }
        // The error is only logged; the fragment keeps running with id 0.
        if (questionId == 0) {
            logError("question", "illegal param questionId is empty");
        }
    }

    /**
     * Only acts in mode 1 and needs host to be non-null.
     */
    public void setupNextButton(View nextView) {
        if (1 == mode) {
            // Compares with the id of the last question in the host's list. For ids [11, 12, 13],
            // question 13 hides the button and questions 11 and 12 show it.
            boolean hasNext = host.getQuestionReports().get(host.getQuestionReports().size() - 1).id == questionId;

            nextView.setVisibility(hasNext ? View.GONE : View.VISIBLE);
            nextView.setOnClickListener(v -> {
                host.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void logError(String key, String value) {
        // Each Loggable method passes this fragment to the matching LoggableDefaults helper.
        LoggableDefaults.logError(this, key, value);
    }

    @Override
    public void logWarn(String key, String value) {
        LoggableDefaults.logWarn(this, key, value);
    }

    @Override
    public void logInfo(String key, String value) {
        LoggableDefaults.logInfo(this, key, value);
    }

    @Override
    public void logDebug(String value) {
        LoggableDefaults.logDebug(this, value);
    }

    @Override
    public String getDebugTag() {
        return LoggableDefaults.getDebugTag(this);
    }
}
