package unnamed;

import com.vallenix.android.question.common.ExerciseFeature;

import java.util.List;

/**
 * What an exercise screen offers the pieces over it (the auto-submit dialog, the answer card):
 * the exercise being answered, its course and questions, and the page shown.
 */
public interface ExerciseContext extends CounterHost {

    ExerciseController getController();

    String getTiCourse();

    long getExerciseId();

    @Override
    List<Long> getQuestionIds();

    /** The answer card's key: the exercise, by course and id. */
    @Override
    default String getKey() {
        return getTiCourse() + "_exercise_" + getExerciseId();
    }

    /** An exercise keeps no count of its own (e.g. of favourites): its count is its question count. */
    @Override
    default int getCount() {
        return getQuestionIds().size();
    }

    @Override
    default void setCount(int count) {
    }

    int getCurrentIndex();

    void setCurrentIndex(int index);

    /** Moves one page on, or back when reverse is true, after the delay. */
    void scrollPage(boolean reverse, long delayMillis);

    default ExerciseFeature getExerciseFeature() {
        return ExerciseFeature.create();
    }
}
