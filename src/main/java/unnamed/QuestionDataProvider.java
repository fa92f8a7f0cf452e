/*
 * Injection factory that builds a QuestionData from seven separately provided dependencies. The
 * constructor and create only store the providers; nothing is resolved until get. Each get call
 * asks every provider for its value in constructor order and passes the results to newInstance,
 * which calls the QuestionData constructor. Whether successive get calls see the same objects
 * depends entirely on the providers. newInstance can also be called directly with ready-made
 * values.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Solution;

import java.util.List;

public final class QuestionDataProvider implements Provider<QuestionData> {

    /**
     * Providers are kept unresolved, so a dependency that is not ready yet is only fetched when
     * get runs.
     */
    public final DependencyProvider<String> idProvider;

    public final DependencyProvider<Exercise> exerciseProvider;

    public final DependencyProvider<List<Material>> materialsProvider;

    public final DependencyProvider<List<Solution>> solutionsProvider;

    public final DependencyProvider<ScratchController> scratchControllerProvider;

    public final DependencyProvider<Cancelable> cancelableProvider;

    public final DependencyProvider<BaseActivity> activityProvider;

    public QuestionDataProvider(DependencyProvider<String> idProvider, DependencyProvider<Exercise> exerciseProvider, DependencyProvider<List<Material>> materialsProvider, DependencyProvider<List<Solution>> solutionsProvider, DependencyProvider<ScratchController> scratchControllerProvider, DependencyProvider<Cancelable> cancelableProvider, DependencyProvider<BaseActivity> activityProvider) {
        this.idProvider = idProvider;
        this.exerciseProvider = exerciseProvider;
        this.materialsProvider = materialsProvider;
        this.solutionsProvider = solutionsProvider;
        this.scratchControllerProvider = scratchControllerProvider;
        this.cancelableProvider = cancelableProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public QuestionData get() {
        // All seven providers are queried on every call, in this order: id, exercise, materials,
        // solutions, scratch controller, cancelable, activity. Each parameter has a distinct type,
        // so a wrong order would not compile.
        return newInstance(idProvider.get(), exerciseProvider.get(), materialsProvider.get(), solutionsProvider.get(), scratchControllerProvider.get(), cancelableProvider.get(), activityProvider.get());
    }

    /**
     * Static equivalent of the constructor, so callers can build the factory without using new.
     */
    public static QuestionDataProvider create(DependencyProvider<String> idProvider, DependencyProvider<Exercise> exerciseProvider, DependencyProvider<List<Material>> materialsProvider, DependencyProvider<List<Solution>> solutionsProvider, DependencyProvider<ScratchController> scratchControllerProvider, DependencyProvider<Cancelable> cancelableProvider, DependencyProvider<BaseActivity> activityProvider) {
        return new QuestionDataProvider(idProvider, exerciseProvider, materialsProvider, solutionsProvider, scratchControllerProvider, cancelableProvider, activityProvider);
    }

    /**
     * Skips the providers entirely. The arguments go straight into the QuestionData constructor in
     * the same order.
     */
    public static QuestionData newInstance(String id, Exercise exercise, List<Material> materials, List<Solution> solutions, ScratchController scratchController, Cancelable cancelable, BaseActivity activity) {
        return new QuestionData(id, exercise, materials, solutions, scratchController, cancelable, activity);
    }
}
