package unnamed;

import com.vallenix.android.question.common.ExerciseFeature;

import java.util.List;

/**
 * A screen that runs one exercise: its input fragments ask it for the exercise, its questions and
 * the exercise page's shared state.
 */
public interface ExerciseHost {
    long getExerciseId();

    ExerciseController getExerciseController();

    String getTiCourse();

    /** The exercise's question ids, in page order. */
    List<Long> getIds();

    int getCurrentIndex();

    /** The exercise page's shared state (which business it belongs to); a new one by default. */
    default ExerciseFeature getExerciseFeature() {
        return ExerciseFeature.create();
    }

    /** Turns to a page; a screen that pages only by itself (a timed exercise) stays where it is. */
    default void setCurrentIndex(int index) {
    }

    /** A question was added to (or removed from) the host's list: a host that keeps a count moves it. */
    default void adjustCount(boolean increase, long countId) {
        ComponentLookup.adjustCount(this, increase, countId);
    }

    default void onQuestionPageChanged(int position) {
    }
}
