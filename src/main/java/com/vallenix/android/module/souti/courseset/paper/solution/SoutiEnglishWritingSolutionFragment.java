/*
 * Renders a writing-type English solution page from the suite's first question. It fills the
 * description, a source label and the solution view directly instead of calling the parent's
 * showSuite.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.solution.BaseEnglishSolutionFragment;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionView;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishWritingSolutionFragment;
import com.vallenix.android.ubb.UbbView;

import java.util.Locale;

import unnamed.QuestionTypeUtils;
import unnamed.ViewHelper;

public class SoutiEnglishWritingSolutionFragment extends EnglishWritingSolutionFragment {
    public static SoutiEnglishWritingSolutionFragment newInstance4(String tiCourse, int position) {
        SoutiEnglishWritingSolutionFragment fragment = new SoutiEnglishWritingSolutionFragment();
        fragment.setArguments(BaseEnglishSolutionFragment.createArguments(tiCourse, position));
        return fragment;
    }

    @Override
    public void showSuite(QuestionSuite suite) {
        // Only the first question is shown. getView() is dereferenced right away, so this method
        // needs the fragment's view to exist already.
        EnglishQuestion question = suite.getQuestions().get(0);
        UbbView desc = getView().findViewById(R.id.desc_ubb);
        desc.setUbb(question.getContent());

        ViewHelper helper = new ViewHelper(getView());
        // The label reads "来源：" followed by the question's source, formatted with the default
        // locale.
        helper.setText(R.id.source, String.format(Locale.getDefault(), "来源：%s", QuestionTypeUtils.getSource(question)));

        EnglishSolutionView solutionView = getView().findViewById(R.id.solution_view);
        // The solution, user answer and answer object all come from questionOwner under the same
        // question id. The two false flags and the two predicates, one always false and one always
        // true, are passed to setSolution as they are.
        solutionView.setSolution(this, coursePrefix,
                questionOwner.getSolution(question.getId()),
                questionOwner.getUserAnswer(question.getId()),
                questionOwner.getAnswerObject(question.getId()), false, false,
                (q) -> false, (q) -> true
        );
    }
}
