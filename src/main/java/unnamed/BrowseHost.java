package unnamed;

import java.util.List;

/**
 * A screen that browses question solutions page by page from one data source (the browse solution
 * screens): its pages and answer card read it as any solution page, through the data source.
 */
public interface BrowseHost extends SolutionPage {

    SolutionDataSource getDataSource();

    List<Long> getQuestionIds();

    void jumpToPage(int page);

    int getCurrentPage();

    boolean shouldShowTitleBar();

    boolean shouldShowMore();

    @Override
    default SolutionProvider getViewModelProvider() {
        return getDataSource();
    }

    @Override
    default SolutionDataSource getSolutionViewModel() {
        return getDataSource();
    }

    @Override
    default List<Long> getExerciseIds() {
        return getQuestionIds();
    }

    @Override
    default int getPageCount() {
        return getQuestionIds() == null ? 0 : getQuestionIds().size();
    }

    @Override
    default void setCurrentPage(int pageIndex) {
        jumpToPage(pageIndex);
    }
}
