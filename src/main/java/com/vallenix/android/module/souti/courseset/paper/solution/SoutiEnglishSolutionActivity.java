/*
 * Shows English exercise solutions for course ids that match the two route patterns, using this
 * module's fragments. createPagerAdapter chooses a fragment for each page from the first question
 * of that page's suite, passing the activity's tiCourse through the static getters. The overrides
 * at the end turn off loading of the module description and switch off redirecting.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionActivity;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionViewModel;
import com.vallenix.android.router.annotation.Route;

import unnamed.QuestionTypeUtils;

/**
 * The tiCourse segment must be "kyyy" followed by digits, or "yy" followed by digits and a
 * trailing "j"; exerciseId can be any value.
 */
@Route(
    value = {
            "/{tiCourse:kyyy\\d+}/exercise/{exerciseId}/solution",
            "/{tiCourse:yy\\d+j}/exercise/{exerciseId}/solution"
    },
    priority = 0
)
public class SoutiEnglishSolutionActivity extends EnglishSolutionActivity {

    // Picks this module's solution fragments by question type, all bound to this activity's tiCourse.
    @Override
    public EnglishSolutionPagerAdapter createPagerAdapter() {
        return new EnglishSolutionPagerAdapter(getSupportFragmentManager(), tiCourse,
                viewModel.getSuites(), viewModel.getExercise().sheet, supportTxyVideo, hideSolution) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Only the suite's first question decides the fragment, so a suite that mixes
                // types is routed by its first entry.
                QuestionSuite suite = viewModel.getSuites().get(i);
                EnglishQuestion question = suite.getQuestions().get(0);
                // The checks run in order and the first match returns. Types 102 and 103 go to the
                // writing fragment, and type 101 splits on whether the question has material. Any
                // other suite type gets the normal fragment, and everything else falls back to the
                // inherited choice.
                switch (question.getType()) {
                    case 102:
                    case 103:
                        // Writing fragments get suite.getIndex() as their position, while normal
                        // fragments get the pager index i, so the two numbers may differ.
                        return SoutiEnglishWritingSolutionFragment.newInstance4(
                                getTiCourseForWriting(SoutiEnglishSolutionActivity.this),
                                suite.getIndex());
                }
                if (question.getType() == 101 && question.getMaterial() != null) {
                    return SoutiEnglishNormalSolutionFragment.newInstance3(
                            getTiCourseForNormal(SoutiEnglishSolutionActivity.this), i);
                }
                if (question.getType() == 101 && question.getMaterial() == null) {
                    return SoutiEnglishWritingSolutionFragment.newInstance4(
                            getTiCourseForEssay(SoutiEnglishSolutionActivity.this),
                            suite.getIndex());
                }
                if (QuestionTypeUtils.isSuiteType(question.getType())) {
                    return SoutiEnglishNormalSolutionFragment.newInstance3(
                                getTiCourseForOther(SoutiEnglishSolutionActivity.this), i);
                }
                return super.getItem(i);
            }
        };
    }

    // Each of the four tiCourse getters returns the same field; they differ only in which kind of
    // page calls them.
    public static String getTiCourseForWriting(SoutiEnglishSolutionActivity activity) {
        return activity.tiCourse;
    }

    // Replaces the inherited method with one that does nothing.
    @Override
    public void loadModuleDesc() {
    }

    public static String getTiCourseForNormal(SoutiEnglishSolutionActivity activity) {
        return activity.tiCourse;
    }

    public static String getTiCourseForEssay(SoutiEnglishSolutionActivity activity) {
        return activity.tiCourse;
    }

    public static String getTiCourseForOther(SoutiEnglishSolutionActivity activity) {
        return activity.tiCourse;
    }

    // Exposes the activity's view model through a static call.
    public static EnglishSolutionViewModel getViewModel(SoutiEnglishSolutionActivity solutionActivity) {
        return solutionActivity.viewModel;
    }

    @Override
    public boolean shouldRedirect(String tiCourse, Exercise exercise, int position) {
        return false;
    }

}
