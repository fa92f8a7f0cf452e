/*
 * Runs wrong-question practice for English courses by giving the pager an EnglishPracticeFragment
 * for each question and a return page at the end. onCreate starts loading the module descriptions
 * into the activity-scoped ModuleDescViewModel, which each page's material view observes for its
 * tip.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.practice.BasePracticeActivity;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.gwy.question.practice.WrongPracticeActivity;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ViewModelProviderFactory;
import unnamed.ClickLogger;
import unnamed.AppContext;

/**
 * Matches wrong-practice paths whose course segment is "kyyy" followed by digits.
 */
@Route(value = {"/{tiCourse:kyyy\\d+}/question/wrong/practice"}, priority = 1)
public class EnglishWrongPracticeActivity extends WrongPracticeActivity {

    @Override
    public BasePracticeActivity.PracticePagerAdapter createAdapter(FragmentManager fm, String tiCourse, List<Long> questionIds, String type, boolean isRetry) {
        return new BasePracticeActivity.PracticePagerAdapter(fm, tiCourse, questionIds, type, isRetry) {
            @Override
            public Fragment getItem(int position) {
                // The last position, or any later one, returns the return page; every earlier
                // position maps to the question at that index.
                if (position >= getCount() - 1) {
                    return ReturnFragment.newInstance("你已经浏览完所有题目", "返回上一级", AppContext.get().getString(R.string.browse_again));
                }

                // The retry flag becomes the fragment's removeCorrect, so a correct answer removes
                // the question from the wrong list.
                return EnglishPracticeFragment.newInstance(tiCourse, questionIds.get(position), type, isRetry);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded once per activity. Pages that render before the load finishes still get the tip,
        // because they observe the same live data.
        new ViewModelProviderFactory(this)
                .get(ModuleDescViewModel.class)
                .loadDescriptions(getTiCourse());

        ClickLogger.log(10017024L, "course", getTiCourse());
    }
}
