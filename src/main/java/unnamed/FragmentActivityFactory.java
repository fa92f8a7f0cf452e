package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityFactory implements Provider2<ViewModelStoreProvider> {
   public final DependencyProvider<FragmentActivity> activityProvider;
   public final ActivityModule module;

   public FragmentActivityFactory(ActivityModule module, DependencyProvider<FragmentActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static FragmentActivityFactory create(ActivityModule module, DependencyProvider<FragmentActivity> activityProvider) {
      return new FragmentActivityFactory(module, activityProvider);
   }

   /**
    * The module's return value is ignored; the activity is null-checked and cast, so it must
    * implement ViewModelStoreProvider.
    */
   public static ViewModelStoreProvider provideActivity(ActivityModule instance, FragmentActivity activity) {
      instance.provideActivity(activity);
      ProvisionChecks.checkNotNull(activity);
      return (ViewModelStoreProvider)activity;
   }

   @Override
   public ViewModelStoreProvider get() {
      // Fetches the activity again on every call.
      return provideActivity(this.module, this.activityProvider.get());
   }
}
