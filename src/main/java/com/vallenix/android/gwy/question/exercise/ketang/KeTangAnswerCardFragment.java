/*
 * Answer card for classroom exercises that relabels the submit control from the submitted state of
 * the KeTangViewModel.
 */
package com.vallenix.android.gwy.question.exercise.ketang;

import android.graphics.Color;

import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;

import unnamed.KeTangViewModel;
import unnamed.ViewModelProviderFactory;

public class KeTangAnswerCardFragment extends AnswerCardFragment {
    /**
     * Has the factory shape that KeTangQuestionActivity passes to PagerExerciseView and
     * ExercisePagerAdapter. The flag is stored in the arguments through createArguments.
     */
    public static KeTangAnswerCardFragment newInstance2(boolean fragmentBarVisible) {
        KeTangAnswerCardFragment fragmentNew = new KeTangAnswerCardFragment();
        fragmentNew.setArguments(QuestionAnswerCardFragment.createArguments(fragmentBarVisible));
        return fragmentNew;
    }

    @Override
    public void refreshSubmitButton() {
        super.refreshSubmitButton();
        // The view model is fetched with the host activity as owner, the same owner that
        // KeTangQuestionActivity uses in initViewModel.
        KeTangViewModel keTangViewModel = new ViewModelProviderFactory(getHostActivity()).get(KeTangViewModel.class);
        // Runs after super, so these settings override the base ones. The unsubmitted branch
        // changes only the text and leaves the enabled state and background as super set them.
        if (keTangViewModel.isSubmitted()) {
            titleView.setText("已提交");
            titleView.setEnabled(false);
            titleView.setBackgroundColor(Color.parseColor("#B1C4F6"));
        } else {
            titleView.setText("提交");
        }
    }
}
