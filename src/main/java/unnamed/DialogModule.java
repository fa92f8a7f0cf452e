package unnamed;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * Hands the page's activity to what a subjective page is built from.
 */
public class DialogModule {
    public final BaseActivity activity;

    public DialogModule(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity provideActivity() {
        return activity;
    }
}
