package unnamed;

import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;

import java.util.List;

/**
 * The view of an exercise's solutions that its screen shows (one pager of all questions, or a
 * single question): the page shown, read and set by its index.
 */
public interface SolutionView {

    /** Shows the solutions of questionIds, starting at currentPosition. */
    void render(String prefix, ExerciseSolutionViewModel viewModel, int currentPosition, List<Long> questionIds);

    /** The number of pages, e.g. for the answer card. */
    int getPageCount();

    int getCurrentIndex();

    void setCurrentIndex(int position);
}
