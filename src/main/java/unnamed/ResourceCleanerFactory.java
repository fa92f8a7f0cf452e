package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.exercise.utils.ResourceCleaner;

/**
 * Closes the page's temporary files when its screen is destroyed.
 */
public final class ResourceCleanerFactory {

    public static DependencyProvider<ResourceCleaner> create(DependencyProvider<BaseActivity> activity) {
        return () -> new ResourceCleaner(activity.get());
    }
}
