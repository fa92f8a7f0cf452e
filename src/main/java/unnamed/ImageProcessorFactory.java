/*
 * Builds ImageProcessor instances from six injected providers. get() pulls one value from each
 * provider at call time and passes them, in constructor order, to newImageProcessor. That method
 * calls the ImageProcessor constructor, so every get() returns a new processor. create is a static
 * shortcut for the constructor. newImageProcessor can also be called directly when the six values
 * are already at hand.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.exercise.sujective.input.ImageProcessor;
import com.vallenix.android.exercise.utils.ResourceCleaner;

public final class ImageProcessorFactory implements Provider<ImageProcessor> {
  public final DependencyProvider<String> sourceProvider;

  public final DependencyProvider<ResourceCleaner> resourceCleanerProvider;

  public final DependencyProvider<AnswerImageStore> helperProvider;

  public final DependencyProvider<FragmentActivity> activityProvider;

  public final DependencyProvider<ResultLauncher> dataSourceProvider;

  public final DependencyProvider<DialogManager> dialogManagerProvider;

  public ImageProcessorFactory(DependencyProvider<String> sourceProvider,
      DependencyProvider<ResourceCleaner> resourceCleanerProvider, DependencyProvider<AnswerImageStore> helperProvider,
      DependencyProvider<FragmentActivity> activityProvider, DependencyProvider<ResultLauncher> dataSourceProvider,
      DependencyProvider<DialogManager> dialogManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.resourceCleanerProvider = resourceCleanerProvider;
    this.helperProvider = helperProvider;
    this.activityProvider = activityProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public ImageProcessor get() {
    // The providers are read in this fixed order on every call, and their results are not cached
    // here.
    return newImageProcessor(sourceProvider.get(), resourceCleanerProvider.get(), helperProvider.get(), activityProvider.get(), dataSourceProvider.get(), dialogManagerProvider.get());
  }

  public static ImageProcessorFactory create(DependencyProvider<String> sourceProvider,
      DependencyProvider<ResourceCleaner> resourceCleanerProvider, DependencyProvider<AnswerImageStore> helperProvider,
      DependencyProvider<FragmentActivity> activityProvider, DependencyProvider<ResultLauncher> dataSourceProvider,
      DependencyProvider<DialogManager> dialogManagerProvider) {
    // Equivalent to calling the constructor with the same six providers.
    return new ImageProcessorFactory(sourceProvider, resourceCleanerProvider, helperProvider, activityProvider, dataSourceProvider, dialogManagerProvider);
  }

  public static ImageProcessor newImageProcessor(String source, ResourceCleaner resourceCleaner,
      AnswerImageStore helper, FragmentActivity activity, ResultLauncher dataSource,
      DialogManager dialogManager) {
    // The argument order must match ImageProcessor's constructor; the source and store arguments
    // in particular are not checked by type against each other.
    return new ImageProcessor(source, resourceCleaner, helper, activity, dataSource, dialogManager);
  }
}
