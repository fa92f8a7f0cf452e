/*
 * Dependency-injection style factory that builds a SolutionMemberRenderTask from seven providers.
 * The static create method wraps the providers. Each get() reads every provider once and passes
 * the values to newInstance in a fixed order, and newInstance calls the constructor directly.
 * Nothing is cached, so every get() returns a new task.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.exercise.objective.solution.SolutionParams;

import java.util.Map;

public final class SolutionViewModelFactory implements Provider<SolutionMemberRenderTask> {
    public final DependencyProvider<FragmentActivity> activity;
    /**
     * Cache keyed by Long whose values map Integer keys to Episode objects; the factory only
     * passes it through.
     */
    public final DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodeMap;
    public final DependencyProvider<ClockSource> dataSource;
    public final DependencyProvider<MarkRenderer> helper;
    public final DependencyProvider<String> key;
    public final DependencyProvider<Solution> solution;
    public final DependencyProvider<SolutionParams> solutionParams;

    /**
     * Argument order is key, solution, params, activity, helper, data source, episode map. It
     * differs from the field declaration order, and create, newInstance and get must all keep this
     * same order.
     */
    public SolutionViewModelFactory(DependencyProvider<String> dependencyProvider, DependencyProvider<Solution> dependencyProvider2, DependencyProvider<SolutionParams> dependencyProvider3, DependencyProvider<FragmentActivity> dependencyProvider4, DependencyProvider<MarkRenderer> dependencyProvider5, DependencyProvider<ClockSource> dependencyProvider6, DependencyProvider<Cache2<Long, Map<Integer, Episode>>> dependencyProvider7) {
        this.key = dependencyProvider;
        this.solution = dependencyProvider2;
        this.solutionParams = dependencyProvider3;
        this.activity = dependencyProvider4;
        this.helper = dependencyProvider5;
        this.dataSource = dependencyProvider6;
        this.episodeMap = dependencyProvider7;
    }

    public static SolutionViewModelFactory create(DependencyProvider<String> dependencyProvider, DependencyProvider<Solution> dependencyProvider2, DependencyProvider<SolutionParams> dependencyProvider3, DependencyProvider<FragmentActivity> dependencyProvider4, DependencyProvider<MarkRenderer> dependencyProvider5, DependencyProvider<ClockSource> dependencyProvider6, DependencyProvider<Cache2<Long, Map<Integer, Episode>>> dependencyProvider7) {
        return new SolutionViewModelFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7);
    }

    public static SolutionMemberRenderTask newInstance(String str, Solution solution, SolutionParams solutionParams, FragmentActivity fragmentActivity, MarkRenderer mHelper, ClockSource clockSource, Cache2<Long, Map<Integer, Episode>> cache2) {
        return new SolutionMemberRenderTask(str, solution, solutionParams, fragmentActivity, mHelper, clockSource, cache2);
    }

    @Override
    public SolutionMemberRenderTask get() {
        // Providers are read again on every call, so each task gets whatever values the providers
        // return at that moment.
        return newInstance(this.key.get(), this.solution.get(), this.solutionParams.get(), this.activity.get(), this.helper.get(), this.dataSource.get(), this.episodeMap.get());
    }
}
