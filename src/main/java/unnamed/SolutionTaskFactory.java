/*
 * Provider that builds a new SolutionRenderPresenter on every get, pulling the activity, mark
 * renderer, id and episode cache from four DependencyProviders. create wraps the providers in a
 * factory, and newInstance builds a presenter directly from ready values. get calls newInstance
 * after unboxing the id.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;

import java.util.Map;

public final class SolutionTaskFactory implements Provider<SolutionRenderPresenter>
{
    public final DependencyProvider<FragmentActivity> activityProvider;
    public final DependencyProvider<MarkRenderer> contextProvider;
    /**
     * get unboxes this provider's value with longValue(), so a null Long makes get throw
     * NullPointerException.
     */
    public final DependencyProvider<Long> idProvider;
    public final DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodesProvider;
  
    public SolutionTaskFactory(
        DependencyProvider<FragmentActivity> activityProvider, 
        DependencyProvider<MarkRenderer> contextProvider, 
        DependencyProvider<Long> idProvider, 
        DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodesProvider)
    {
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
        this.idProvider = idProvider;
        this.episodesProvider = episodesProvider;
    }
  
    @Override
    public SolutionRenderPresenter get() {
        // All four providers are read again on each call, and nothing is kept between calls.
        return newInstance(
            activityProvider.get(), 
            contextProvider.get(), 
            idProvider.get().longValue(), 
            episodesProvider.get());
    }
    
    public static SolutionTaskFactory create(
        DependencyProvider<FragmentActivity> activityProvider, 
        DependencyProvider<MarkRenderer> contextProvider,
        DependencyProvider<Long> idProvider,
        DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodesProvider)
    {
        return new SolutionTaskFactory(activityProvider, contextProvider, idProvider, episodesProvider);
    }
  
    public static SolutionRenderPresenter newInstance(
        FragmentActivity activity, 
        MarkRenderer markRenderer, 
        long id, 
        Cache2<Long, Map<Integer, Episode>> episodesCache)
    {
        return new SolutionRenderPresenter(activity, markRenderer, id, episodesCache);
    }
}
