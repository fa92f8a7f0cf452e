/*
 * Question page for recite exercises. newInstance packs the course, solution id and title into the
 * arguments. loadSolution renders from the activity's shared data source, either at once when the
 * solution is already cached or after the next successful load.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.question.common.data.Solution;

import unnamed.ExerciseDataSource;

public class ReciteQuestionFragment extends BaseQuestionFragment {
    public static Fragment newInstance(String tiCourse, long solutionId, String title) {
        Fragment fragment = new ReciteQuestionFragment();
        Bundle bundle = BaseQuestionFragment.createArguments(tiCourse, solutionId, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadSolution() {
        ExerciseDataSource viewModel = getViewModel();
        if (viewModel.getSolution(solutionId) == null) {
            // Waits for the data source's load result and renders only on success, reading through
            // the viewModel field set in onActivityCreated.
            viewModel.getLoadLiveData().observe(this, result -> {
                if (result.isSuccess())
                    renderSolution(((Solution) this.viewModel.getSolution(solutionId)), this.viewModel.getAnswerCache().getUserAnswer(solutionId));
            });
        } else {
            renderSolution(((Solution) viewModel.getSolution(solutionId)), viewModel.getAnswerCache().getUserAnswer(solutionId));
        }
    }

    @Override
    public ExerciseDataSource getViewModel() {
        // The host activity must be a ReciteExerciseActivity for this cast to succeed.
        return ((ReciteExerciseActivity) getActivity()).getExerciseViewModel();
    }
}
