/*
 * Turns eleven providers into one provider of the subjective exercise's action bar. Nothing is
 * read when create runs; each get() on the result reads every input provider at that moment, in
 * constructor order, and builds a new bar.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.sujective.SubjectExerciseActionBarUI;
import com.vallenix.android.exercise.timer.TimerParam;

import java.util.List;

/**
 * Builds the subjective page's action bar from the component's providers, read at get().
 */
public final class ActionBarUiFactory {

    public static DependencyProvider<SubjectExerciseActionBarUI> create(DependencyProvider<String> tiCourse,
            DependencyProvider<Exercise> exercise, DependencyProvider<List<Material>> materials,
            DependencyProvider<List<Solution>> solutions, DependencyProvider<TimerParam> timerParam,
            DependencyProvider<ExerciseTimer> timer, DependencyProvider<AnswerSubmitter> submitter,
            DependencyProvider<Cancelable> downloader, DependencyProvider<ClickWrapper> clickWrapper,
            DependencyProvider<ScratchController> scratch, DependencyProvider<BaseActivity> activity) {
        // A provider that fails on get() makes this fail only when the bar is asked for, and each
        // call gives a separate bar instance.
        return () -> new SubjectExerciseActionBarUI(tiCourse.get(), exercise.get(), materials.get(), solutions.get(),
                timerParam.get(), timer.get(), submitter.get(), downloader.get(), clickWrapper.get(), scratch.get(),
                activity.get());
    }
}
