/*
 * Supplies a BaseActivity by delegating to DialogModule.provideActivity and passing the result
 * through Preconditions2.checkNotNull; create and the static provideActivity let callers do this
 * without keeping a provider instance.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;

public final class ActivityProvider implements Provider<BaseActivity> {
    public final DialogModule module;

    public ActivityProvider(DialogModule module) {
        this.module = module;
    }

    @Override
    public BaseActivity get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(DialogModule module) {
        return new ActivityProvider(module);
    }

    public static BaseActivity provideActivity(DialogModule instance) {
        BaseActivity p = instance.provideActivity();
        Preconditions2.checkNotNull(p);
        return p;
    }
}
