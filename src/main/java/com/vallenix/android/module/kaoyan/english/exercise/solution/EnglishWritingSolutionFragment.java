/*
 * Shows the solution page for a writing question. showSuite takes the suite's first question,
 * renders its content in a UbbView and sets a formatted source label. It then gives the solution,
 * user answer and analysis, looked up through questionOwner, to an EnglishSolutionView. When the
 * page becomes visible it posts the suite's start index plus getIndexOffset to the owner's
 * question index.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.ubb.UbbView;

import java.util.Locale;

import unnamed.QuestionTypeUtils;
import unnamed.SolutionUtils;
import unnamed.ViewHelper;

public class EnglishWritingSolutionFragment extends BaseEnglishSolutionFragment {

    public static EnglishWritingSolutionFragment newInstance(String arg, int num) {
        EnglishWritingSolutionFragment f = new EnglishWritingSolutionFragment();
        f.setArguments(createArguments(arg, num));
        return f;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kaoyan_english_exercise_solution_writing_fragment, container, false);
    }

    @Override
    public void showSuite(QuestionSuite suite) {
        // Only the first question is used, so the suite must hold at least one.
        EnglishQuestion question = suite.getQuestions().get(0);

        UbbView ubbView = getView().findViewById(R.id.desc_ubb);
        ubbView.setUbb(question.getContent());

        ViewHelper helper = new ViewHelper(getView());
        helper.setText(R.id.source, String.format(Locale.getDefault(), "来源：%s", QuestionTypeUtils.getSource(question)));

        EnglishSolutionView solutionView = getView().findViewById(R.id.solution_view);
        solutionView.setSolution(this,
                coursePrefix,
                questionOwner.getSolution(question.getId()),
                questionOwner.getUserAnswer(question.getId()),
                questionOwner.getAnalysis(question.getId()),
                false,
                false,
                solution -> SolutionUtils.getSolutionDesc(solution),
                analysis -> true
        );

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view or owner exists; in that case no index is
        // posted.
        if (isVisibleToUser && getView() != null && questionOwner != null) {
            QuestionSuite suite = questionOwner.getSuite(suitePosition);
            if (suite != null) {
                // Example: a suite that starts at total index 5, with the default offset of 0,
                // posts 5.
                questionOwner.getQuestionIndex().postValue(suite.getStartIndexOfTotal() + getIndexOffset());
            }
        }
    }

    @Override
    public void selectQuestion(int selected) {}

    /**
     * Returns 0; since it is public and not final, an override can shift the index that is posted.
     */
    public int getIndexOffset() {
        return 0;
    }
}
