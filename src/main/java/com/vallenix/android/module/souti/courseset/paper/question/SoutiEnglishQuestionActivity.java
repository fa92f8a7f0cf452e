/*
 * Claims, at priority 1, the recite-exercise routes for courses named kyyy plus digits, or yy,
 * digits and j. It serves them with an EnglishQuestionActivity whose pager adapter picks each
 * page's fragment from the page kind and the type of the suite's first question. It also turns off
 * the module description load and the redirect check inherited from the parent.
 */
package com.vallenix.android.module.souti.courseset.paper.question;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionActivity;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishWritingFragment;
import com.vallenix.android.question.common.fragment.ChapterFragment;
import com.vallenix.android.router.annotation.Route;

import unnamed.QuestionTypeUtils;
import unnamed.ExerciseSuiteSource;
import unnamed.EnglishQuestionViewModel;
import unnamed.EnglishQuestionPagerAdapter;

@Route(
        value = {
                "/{tiCourse:kyyy\\d+}/exercise/recite/{exerciseId:\\d+}",
                "/{tiCourse:kyyy\\d+}/exercise/recite/create",
                "/{tiCourse:yy\\d+j}/exercise/recite/{exerciseId:\\d+}",
                "/{tiCourse:yy\\d+j}/exercise/recite/create",
        },
        priority = 1
)
public class SoutiEnglishQuestionActivity extends EnglishQuestionActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public EnglishQuestionPagerAdapter getAdapter() {
        return new EnglishQuestionPagerAdapter(getSupportFragmentManager(), tiCourse, (EnglishQuestionViewModel) exerciseController) {
            @Override
            public Fragment getItem(int position) {
                // The adapter's last position is always the answer card, so only earlier positions
                // map to read pages or question suites.
                boolean isLast = position == getCount() - 1;
                if (isLast) {
                    return createAnswerCardFragment();
                }
                ExerciseSuiteSource suiteController = viewModel.getSuiteSource();
                // A read page shows the chapter that holds the first question index on that page.
                if (suiteController.isReadPage(position)) {
                    return ChapterFragment.newInstance(suiteController.navigator.getChapter(suiteController.getFirstIndexOfPage(position)));
                } else {
                    QuestionSuite suite = suiteController.getSuite(position);
                    // Only the suite's first question decides the fragment. For example, type 101
                    // with material gets SoutiEnglishNormalFragment, while type 101 without
                    // material gets a SoutiBaseWritingFragment titled with the exercise sheet's
                    // name.
                    EnglishQuestion newQ = suite.getQuestions().get(0);
                    int type = newQ.getType();
                    // Types 102 and 103 go to the shared writing fragment, with its third argument
                    // set to true.
                    if (type == 102 || type == 103) {
                        return EnglishWritingFragment.newInstance(SoutiEnglishQuestionActivity.this.tiCourse, suite.getIndex(), true);
                    } else if (newQ.getType() == 101 && newQ.getMaterial() != null) {
                        return SoutiEnglishNormalFragment.create(SoutiEnglishQuestionActivity.this.tiCourse, suite.getIndex());
                    } else if (newQ.getType() == 101 && newQ.getMaterial() == null) {
                        String title = viewModel.getExercise().getSheet().getName();
                        return SoutiBaseWritingFragment.create(newQ.getId(), title);
                    } else if (QuestionTypeUtils.isSuiteType(newQ.getType())) {
                        return SoutiEnglishNormalFragment.create(SoutiEnglishQuestionActivity.this.tiCourse, suite.getIndex());
                    } else {
                        return super.getItem(position);
                    }
                }

            }
        };
    }

    // Left empty, so no module description is loaded for these courses.
    @Override
    public void loadModuleDesc() {
        // do nothing
    }

    // Returning false keeps the user on this activity for every course and exercise.
    @Override
    public boolean redirectIfNeeded(String tiCourse, Exercise exercise) {
        return false;
    }
}
