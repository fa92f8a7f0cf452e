/*
 * Dependency-injection provider that supplies a FragmentActivity as the ViewModelStoreOwner. get()
 * takes the activity from the injected provider and passes it, with the module, to the static
 * provideActivity. That method calls the module, null-checks the activity and returns it. The
 * create factory only forwards to the constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FragmentActivityFactory implements Provider<ViewModelStoreOwner> {
   public final DependencyProvider<FragmentActivity> activityProvider;
   public final DialogModule module;

   public FragmentActivityFactory(DialogModule module, DependencyProvider<FragmentActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static FragmentActivityFactory create(DialogModule module, DependencyProvider<FragmentActivity> activityProvider) {
      return new FragmentActivityFactory(module, activityProvider);
   }

   /**
    * The module's return value is ignored; the activity is null-checked and handed on as the owner
    * of the screen's view models.
    */
   public static ViewModelStoreOwner provideActivity(DialogModule instance, FragmentActivity activity) {
      instance.provideActivity();
      Preconditions2.checkNotNull(activity);
      return activity;
   }

   @Override
   public ViewModelStoreOwner get() {
      // A fresh activity is asked of activityProvider on every call; nothing is cached in this
      // class.
      return provideActivity(this.module, this.activityProvider.get());
   }
}
