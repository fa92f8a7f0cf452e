/*
 * Holds what a subjective exercise needs, set through its Builder. On create it builds a
 * SubjectiveExerciseComponent from these values, starts the component's submit check on the
 * exercise, and returns the component's page.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.timer.TimerParam;

/**
 * The entry point of a subjective exercise, built from the loaded exercise, its solutions and
 * timer: its page comes from the exercise's object graph (SubjectiveExerciseComponent).
 */
public class SubjectiveEntryPoint implements ExerciseEntryPoint {
    public final DialogModule activityModule;
    public final Exercise exercise;
    public final String tiCourse;
    public final ExerciseTimer timer;
    public final TimerParam timerParam;
    public final UniSolutionsProvider solutions;

    /**
     * Fields are copied as the builder holds them; any field not set stays null and is handed on
     * to the component as null.
     */
    public SubjectiveEntryPoint(Builder builder) {
        this.activityModule = builder.activityModule;
        this.exercise = builder.exercise;
        this.tiCourse = builder.tiCourse;
        this.timer = builder.timer;
        this.timerParam = builder.timerParam;
        this.solutions = builder.solutions;
    }

    @NonNull
    @Override
    public ExercisePage create() {
        // Names differ between builder and component: activityModule goes in as callback, tiCourse
        // as title, solutions as captureSource and timer as pageInfo.
        ExerciseComponent component = SubjectiveExerciseComponent.builder()
                .callback(activityModule)
                .exercise(exercise)
                .title(tiCourse)
                .captureSource(solutions)
                .pageInfo(timer)
                .timerParam(timerParam)
                .build();
        // An exercise already handed in is told to the user, who is taken to its report.
        component.getSubmitListener().check(exercise).subscribe();
        // The page comes from the same component that ran the check.
        return component.create();
    }

    /**
     * Each setter stores its value and returns the builder for chaining; build can be called with
     * any field left unset.
     */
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
