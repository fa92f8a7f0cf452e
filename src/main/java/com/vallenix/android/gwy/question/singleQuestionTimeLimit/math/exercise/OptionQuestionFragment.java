/*
 * Question page for multiple-choice answers. renderQuestion shows the expression and binds the
 * options to OptionView; picking one stores it as the question's userAnswer, sends it to the host
 * and switches to the solution view. renderSolution shows the correct answer text unless the
 * choice is correct, then lets OptionView mark each option against the user's choice and the
 * correct answer.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.ui.math.MathView;

import unnamed.ListenerRegistry;
import unnamed.Loggable;
import unnamed.MonitorTarget;
import unnamed.ViewUtils;

public class OptionQuestionFragment extends BaseQuestionFragment implements Loggable, MonitorTarget {

    @BindView(R.id.question_desc)
    public TextView descView;
    @BindView(R.id.question_math)
    public MathView mathView;
    @BindView(R.id.question_options)
    public OptionView optionView;
    @BindView(R.id.question_correct_answer)
    public TextView correctView;
    @BindView(R.id.question_next)
    public View nextView;

    public static OptionQuestionFragment newInstance(int mode, long questionId) {
        OptionQuestionFragment fragment = new OptionQuestionFragment();
        fragment.setArguments(createArguments(mode, questionId));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflateInParent(container, R.layout.exercise_math_question_option_fragment, false);
    }

    @Override
    public void renderQuestion(Report report, Report.QuestionsBean question) {
        logDebug("renderQuestion");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);
        optionView.bindOptions(question.options, option -> {
            Answer answer = new Answer();
            answer.choiceAnswer = option;
            // Choices are sent with answer type 0, just like typed answers.
            question.userAnswer = new UserAnswer(report.id, question.id, 0, answer);
            // The host is told first and the solution is drawn after it; both run on the same
            // click, whatever the network result.
            host.showUserAnswer(question.userAnswer);
            renderSolution(report, question);
        });
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
    }

    @Override
    public void renderSolution(Report report, Report.QuestionsBean question) {
        logDebug("renderSolution");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);

        // The correct answer text shows unless the user's answer is correct, as on the input
        // page: for a wrong answer and for none.
        if (!question.isAnswerCorrect()) {
            correctView.setText(String.format("正确答案：%s", question.getCorrectAnswerDesc()));
            correctView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.GONE);
        }

        // A null userAnswer gives OptionView a null answer to mark against.
        Answer answer = null == question.userAnswer ? null : question.userAnswer.answer;
        optionView.bindSolution(question.options, answer, question.correctAnswer);

        // The next button is used only in mode 1, as setupNextButton decides.
        setupNextButton(nextView);
    }

    @Override
    public void showSolution() {
        // Called by the activity when the question times out; it uses the latest report and does
        // nothing if none has loaded.
        Report report = host.getReportLiveData().getValue();
        if (report != null) {
            renderSolution(report, report.getQuestion(questionId));
        }
    }

    @Override
    public void onEnterExercise() {
        ListenerRegistry.register(this);
    }

    @Override
    public void visible() {
        // Removes this page from ListenerRegistry, which onEnterExercise registered it with.
        ListenerRegistry.unregister(this);
    }
}
