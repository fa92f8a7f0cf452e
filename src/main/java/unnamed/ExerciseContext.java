package unnamed;

import com.vallenix.android.question.common.ExerciseFeature;

import java.util.List;

/**
 * What an exercise screen offers the pieces over it (the auto-submit dialog, the answer card):
 * the exercise being answered, its course and questions, and the page shown.
 */
public interface ExerciseContext {

    ExerciseController getController();

    String getTiCourse();

    long getExerciseId();

    List<Long> getQuestionIds();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    /** Moves one page on, or back when reverse is true, after the delay. */
    void scrollPage(boolean reverse, long delayMillis);

    default ExerciseFeature getExerciseFeature() {
        return ExerciseFeature.create();
    }
}
