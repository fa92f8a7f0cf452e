package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

/**
 * The notes, statistics, episodes and keypoints of a solution screen's questions.
 */
public final class SheetRepoFactory {

    public static DependencyProvider<SheetRepo> create(DependencyProvider<String> tiCourse, DependencyProvider<List<Long>> sheetIds, DependencyProvider<ViewModelStoreOwner> owner) {
        return () -> new SheetRepo(tiCourse.get(), owner.get());
    }
}
