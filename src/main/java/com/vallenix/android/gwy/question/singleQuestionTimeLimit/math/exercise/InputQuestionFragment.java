/*
 * Question page for answers typed into input boxes inside a rendered math expression.
 * renderQuestion shows the expression and wires the submit button. The button joins the boxes'
 * text with commas, stores it as the question's userAnswer, switches to the solution view and
 * hands the answer to the host. renderSolution marks each input node correct or wrong by comparing
 * the user's inputs with the correct inputs one position at a time, then redraws the expression.
 * When the page becomes visible, the keyboard is raised only in mode 0.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Answer;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.ui.math.MathData.Expression;
import com.vallenix.android.ui.math.MathData.InputNode;
import com.vallenix.android.ui.math.MathView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListenerRegistry;
import unnamed.MonitorTarget;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class InputQuestionFragment extends BaseQuestionFragment implements MonitorTarget {

    @BindView(R.id.question_desc)
    public TextView descView;
    @BindView(R.id.question_math)
    public MathView mathView;
    @BindView(R.id.question_submit)
    public View submitView;
    @BindView(R.id.question_correct_answer)
    public TextView correctView;
    @BindView(R.id.question_next)
    public View nextView;

    public static InputQuestionFragment newInstance(int mode, long questionId) {
        InputQuestionFragment fragment = new InputQuestionFragment();
        // Arguments come from the shared createArguments, so onCreate in the base class can read
        // them back.
        fragment.setArguments(createArguments(mode, questionId));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewUtils.inflateInParent(container, R.layout.exercise_math_question_input_fragment, false);
    }

    @Override
    public void renderQuestion(Report report, Report.QuestionsBean question) {
        logDebug("renderQuestion");
        descView.setText(question.questionDesc);
        mathView.setExpression(question.expression);
        submitView.setOnClickListener(v -> {
            List<EditText> inputs = mathView.getInputViews();
            List<String> answers = new ArrayList<>();
            for (EditText editText : inputs) {
                answers.add(editText.getEditableText().toString());
            }
            // Boxes holding "3", "" and "5" join to "3,,5". Empty boxes keep their positions in
            // the answer.
            String answer = TextUtils.join(",", answers);
            // An answer with every box empty is not submitted. Focus and the keyboard go back to the first
            // box.
            if (StringUtils.isEmpty(TextUtils.join("", answers))) {
                ToastUtils.showShort("请输入答案");
                requestEditKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The answer type is 0 here, and the ids come from the report and the question.
            Answer userAnswer = new Answer();
            userAnswer.inputAnswer = answer;
            question.userAnswer = new UserAnswer(report.id, question.id, 0, userAnswer);
            // The solution is drawn before the host sends the answer, so it shows even if the
            // request then fails.
            renderSolution(report, question);
            host.showUserAnswer(question.userAnswer);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        submitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderSolution(Report report, Report.QuestionsBean question) {
        logDebug("renderSolution");
        descView.setText(question.questionDesc);
        // The submit button is hidden for the whole solution view and shown again only by
        // renderQuestion.
        submitView.setVisibility(View.GONE);

        List<InputNode> inputNodeList = Expression.findInputNode(question.expression);
        // With no answer, every input node is drawn as wrong.
        if (!question.isAnswered()) {
            for (InputNode node : inputNodeList) {
                node.renderMode = InputNode.RenderMode.SOLUTION_WRONG;
            }
        } else {
            String[] userInputs = question.userAnswer.answer.getInput();
            String[] correctInputs = question.correctAnswer.getInput();
            int i = 0;
            // Pairs nodes with user inputs up to the shorter of the two lists, and correctInputs
            // must have at least that many entries. For 3 nodes and 2 user inputs, the first two
            // are compared and the loop below marks the third as wrong.
            for (int count = Math.min(inputNodeList.size(), userInputs.length); i < count; i++) {
                InputNode node = inputNodeList.get(i);
                node.inputText = userInputs[i];
                if (StringUtils2.contentEquals(userInputs[i], correctInputs[i])) {
                    node.renderMode = InputNode.RenderMode.SOLUTION_CORRECT;
                } else {
                    node.renderMode = InputNode.RenderMode.SOLUTION_WRONG;
                }
            }

            for (; i < inputNodeList.size(); i++) {
                inputNodeList.get(i).renderMode = InputNode.RenderMode.SOLUTION_WRONG;
            }
        }
        // The expression is set again after the render modes change, so MathView draws the marks.
        mathView.setExpression(question.expression);

        // The correct answer is shown unless the answer is correct, which includes unanswered
        // questions.
        if (!question.isAnswerCorrect()) {
            correctView.setText(String.format("正确答案：%s", question.correctAnswer.inputAnswer));
            correctView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.GONE);
        }

        setupNextButton(nextView);
    }

    @Override
    public void showSolution() {
        // Reads the latest report from the host; this does nothing before the report has loaded.
        Report report = host.getReportLiveData().getValue();
        if (report != null) {
            renderSolution(report, report.getQuestion(questionId));
        }
    }

    public final void requestEditKeyboard() {
        List<EditText> editViews = mathView.getInputViews();
        logDebug("requestEditKeyboard EditText size:" + editViews.size());

        if (StringUtils.isEmptyList(editViews)) {
            return;
        }

        EditText editText = editViews.get(0);
        // Posted to the box's view so that focusing and showing the keyboard run after the current
        // UI work has finished.
        editText.post(() -> {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mathView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        });
    }

    @Override
    public void visible() {
        // Only mode 0 takes typed answers, so the solution-only mode never raises the keyboard.
        if (mode == 0) {
            requestEditKeyboard();
        }
    }

    @Override
    public void onEnterExercise() {
        ListenerRegistry.register(this);
    }
}
