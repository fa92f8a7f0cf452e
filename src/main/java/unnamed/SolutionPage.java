package unnamed;

import java.util.List;

/**
 * A screen that shows an exercise's solutions page by page; its pages and its answer card find it
 * with ComponentLookup and read the solutions through its provider.
 */
public interface SolutionPage {

    SolutionProvider getViewModelProvider();

    SolutionDataSource getSolutionViewModel();

    String getTiCourse();

    List<Long> getExerciseIds();

    int getPageCount();

    void setCurrentPage(int pageIndex);

    void onFavoriteChanged(boolean favorite, long questionId);
}
