package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.gwy.question.exercise.question.AnswerCardFragment;
import com.vallenix.android.gwy.question.exercise.recite.ReciteQuestionFragment;

/**
 * The recite exercise's pages: its sheet's chapter pages, a question page for each question (answered
 * in place, with the solution shown once answered), then the answer card.
 */
public class ReciteExercisePagerAdapter extends ExercisePagerAdapter {
    public final String tiCourse;

    public ReciteExercisePagerAdapter(FragmentManager fm, ExerciseController controller, String tiCourse) {
        super(fm, controller, AnswerCardFragment::newInstance);
        this.tiCourse = tiCourse;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        SheetNavigator pages = controller.getPages();
        if (position >= pages.getCount() || pages.isChapter(position)) {
            return super.getItem(position);
        }
        return ReciteQuestionFragment.newInstance(tiCourse, pages.getQuestionId(position), controller.getExercise().sheet.name);
    }
}
