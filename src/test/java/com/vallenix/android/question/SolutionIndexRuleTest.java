/*
 * Checks the pager index on a solution screen whose pager holds only questions 7 and 9 out of a
 * sheet of 5, 7 and 9. The index should show each page's place on the whole sheet, the sheet's
 * size, and a colour taken from that question's score. A two-page adapter, a solution source that
 * titles each question by its id, and a scorer that marks 7 wrong and 9 right feed the factory.
 * The factory then attaches its pager data to the pager.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.question.common.view.QuestionIndexView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import unnamed.AnswerProvider;
import unnamed.ExerciseSolutionPageFactory;
import unnamed.SolutionRepo;

/**
 * The index over the solution screen's pager: a pager of only the wrong questions numbers each page
 * by the question's place on the whole sheet, and marks it right or wrong as the report says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SolutionIndexRuleTest {

    @Test
    public void aFilteredPagerNumbersItsPagesBySheetPlaceAndMarksTheReportedStatus() {
        // A real activity gives the views a context and the resources that the colour checks read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionIndexView indexView = new QuestionIndexView(activity);
        ViewPager pager = new ViewPager(activity);
        // The adapter only needs to report two pages, one for each filtered question. Its pages
        // carry no content.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is added to the container and returned as its own key, so the identity
                // check in isViewFromObject matches it.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Loading does nothing; each solution comes back at once in a finished LiveData, so the
        // title is set without waiting.
        SolutionRepo solutions = new SolutionRepo() {
            @Override
            public void loadSolutions(List<Long> questionIds) {
            }

            @Override
            public LiveData<Solution> getSolution(Long questionId) {
                Solution solution = new Solution();
                solution.source = "2023 真题 " + questionId;
                return new MutableLiveData<>(solution);
            }
        };
        // The user answer and the report are both null, so the assertions below must hold with
        // only scores supplied.
        AnswerProvider answers = new AnswerProvider() {
            @Override
            public UserAnswer getUserAnswer(long questionId) {
                return null;
            }

            @Override
            public ExerciseReport getReport() {
                return null;
            }

            @Override
            public int getScore(Long questionId) {
                // Question 7 was answered wrong, 9 right.
                return questionId == 7 ? -1 : 1;
            }
        };

        // The first list holds the pager's questions and the second the whole sheet. Page 0 is
        // question 7, second of three on the sheet, so it should read "2" and "/3".
        new ExerciseSolutionPageFactory(new Exercise(), Arrays.asList(7L, 9L), Arrays.asList(5L, 7L, 9L),
                solutions, answers, indexView).buildPagerData().attach(pager);
        assertEquals("2023 真题 7", indexView.titleView.getText().toString());
        assertEquals("2", indexView.indexView.getText().toString());
        assertEquals("/3", indexView.indexTotalView.getText().toString());
        // Question 7 scores -1, so the index number takes the wrong-answer colour.
        assertEquals(activity.getColor(QuestionIndexView.Mode.SOLUTION_WRONG.getColorRes()), indexView.indexView.getCurrentTextColor());

        // Page 1 is question 9, third on the sheet, and its score of 1 gives the right-answer
        // colour.
        pager.setCurrentItem(1);
        assertEquals("3", indexView.indexView.getText().toString());
        assertEquals(activity.getColor(QuestionIndexView.Mode.SOLUTION_RIGHT.getColorRes()), indexView.indexView.getCurrentTextColor());
    }
}
