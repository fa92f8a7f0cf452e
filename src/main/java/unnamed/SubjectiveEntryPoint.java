package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.timer.TimerParam;

/**
 * The entry point of a subjective exercise, built from the loaded exercise, its solutions and
 * timer. The page that those feed (SubjectiveExerciseComponent) is not in the build, so it hands
 * the exercise over to the exercise screen, as the special exercises' entry point does; that
 * screen runs its own timer and loads its own solutions.
 */
public class SubjectiveEntryPoint implements ExerciseEntryPoint {
    public final DialogModule activityModule;
    public final Exercise exercise;

    public SubjectiveEntryPoint(Builder builder) {
        this.activityModule = builder.activityModule;
        this.exercise = builder.exercise;
    }

    @NonNull
    @Override
    public ExercisePage create() {
        return new SpecialExercises.EntryPoint(activityModule.provideActivity(), exercise.getId()).create();
    }

    public static class Builder {
        public DialogModule activityModule;
        public Exercise exercise;
        public String tiCourse;
        public ExerciseTimer timer;
        public TimerParam timerParam;
        public UniSolutionsProvider solutions;

        public Builder activity(DialogModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public Builder exercise(Exercise exercise) {
            this.exercise = exercise;
            return this;
        }

        public Builder tiCourse(String tiCourse) {
            this.tiCourse = tiCourse;
            return this;
        }

        public Builder timer(ExerciseTimer timer) {
            this.timer = timer;
            return this;
        }

        public Builder timerParam(TimerParam timerParam) {
            this.timerParam = timerParam;
            return this;
        }

        public Builder solutions(UniSolutionsProvider solutions) {
            this.solutions = solutions;
            return this;
        }

        public SubjectiveEntryPoint build() {
            return new SubjectiveEntryPoint(this);
        }
    }
}
