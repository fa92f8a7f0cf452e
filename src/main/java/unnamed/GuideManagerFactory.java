package unnamed;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * The guides shown over the subjective page's screen.
 */
public final class GuideManagerFactory {

    public static DependencyProvider<GuideDialogManager> create(DialogModule module, DependencyProvider<BaseActivity> activity) {
        return () -> new GuideDialogManager(activity.get());
    }
}
