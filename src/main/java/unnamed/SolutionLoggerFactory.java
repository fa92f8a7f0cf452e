package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

/**
 * The solution screen's view models: kept by the screen's owner and made for its course and the
 * sheet's question ids, as the practice screens make theirs.
 */
public final class SolutionLoggerFactory {

    public static DependencyProvider<ViewModelProviderFactory> create(DependencyProvider<String> tiCourse,
                                                                      DependencyProvider<List<Long>> sheetIds,
                                                                      DependencyProvider<ViewModelStoreOwner> owner) {
        return () -> new ViewModelProviderFactory(owner.get(), new BaseQuestionViewModel.Factory(tiCourse.get(), sheetIds.get()));
    }
}
