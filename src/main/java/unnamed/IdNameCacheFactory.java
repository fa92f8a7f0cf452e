package unnamed;

import com.vallenix.android.business.question.data.IdName;

import java.util.List;

/**
 * The keypoints of a solution screen's questions.
 */
public final class IdNameCacheFactory {

    public static DependencyProvider<Cache2<Long, List<IdName>>> create(DependencyProvider<SheetRepo> repo) {
        return () -> repo.get().keypoints;
    }
}
