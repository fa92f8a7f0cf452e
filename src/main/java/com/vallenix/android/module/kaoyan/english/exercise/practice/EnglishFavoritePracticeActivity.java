/*
 * Runs the favorite-question practice screen for course ids that match kyyy plus digits, and
 * reuses the favorites behaviour it inherits. The activity swaps in a pager adapter whose pages
 * are EnglishPracticeFragment instances built from the course, question id, solution id and
 * showAnswer flag. A ReturnFragment fills the final slot. After the parent's setup, onCreate asks
 * a ModuleDescViewModel to load descriptions for the current course.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.practice.BasePracticeActivity;
import com.vallenix.android.gwy.question.practice.FavoritePracticeActivity;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.AppContext;
import unnamed.ViewModelProviderFactory;

@Route(
   priority = 1,
   value = "/{tiCourse:kyyy\\d+}/question/favorite/practice"
)
public class EnglishFavoritePracticeActivity extends FavoritePracticeActivity {
   /**
    * The anonymous adapter overrides only getItem and keeps the parent adapter's count and other
    * behaviour.
    */
   @Override
   public BasePracticeActivity.PracticePagerAdapter createAdapter(FragmentManager fm, final String courseId, final List<Long> questionIds, final String solutionId, final boolean showAnswer) {
      return new BasePracticeActivity.PracticePagerAdapter(fm, courseId, questionIds, solutionId, showAnswer) {
         // Positions at or beyond getCount() - 1 get the return page, and the rest index
         // questionIds directly; with a count of 6, positions 0 to 4 map to questionIds 0 to 4 and
         // position 5 is the ReturnFragment.
         @Override
         public Fragment getItem(int position) {
            // The last page is a return page shown after every question.
            return position >= this.getCount() - 1 ? ReturnFragment.newInstance("你已经浏览完所有题目", "返回上一级", AppContext.get().getString(R.string.browse_again)) : EnglishPracticeFragment.newInstance(courseId, questionIds.get(position), solutionId, showAnswer);
         }
      };
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // super.onCreate sets up the practice, then module descriptions for this course are loaded.
      (new ViewModelProviderFactory(this)).get(ModuleDescViewModel.class).loadDescriptions(this.getTiCourse());
   }
}
