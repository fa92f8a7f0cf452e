/*
 * Supplies EpisodeState objects from eight injected providers. The constructor and create only
 * store the providers, and nothing is resolved until get. get calls each provider's get once, in
 * constructor order, and passes the results to newInstance, so each call yields a new EpisodeState
 * built from what the providers return at that moment.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.exercise.objective.MemberShipState;

import java.util.Map;

/**
 * Implementing Provider lets code that expects a Provider of EpisodeState receive this factory.
 */
public final class MemberEpisodeFactory implements Provider<EpisodeState> {
    public final DependencyProvider<String> name;
    /**
     * get unboxes this to a long for newInstance, so a provider that returns null makes get throw
     * NullPointerException.
     */
    public final DependencyProvider<Long> courseId;
    public final DependencyProvider<FragmentActivity> activity;
    public final DependencyProvider<MarkRenderer> viewProvider;
    public final DependencyProvider<MemberShipState> memberShipState;
    public final DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodeMap;
    public final DependencyProvider<ClockSource> dataSource;
    public final DependencyProvider<FeatureFlags> extraDataSource;

    /**
     * Stores the eight references without calling any of them.
     */
    public MemberEpisodeFactory(DependencyProvider<String> name,
                                DependencyProvider<Long> courseId,
                                DependencyProvider<FragmentActivity> activity,
                                DependencyProvider<MarkRenderer> viewProvider,
                                DependencyProvider<MemberShipState> memberShipState,
                                DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodeMap,
                                DependencyProvider<ClockSource> dataSource,
                                DependencyProvider<FeatureFlags> extraDataSource) {

        this.name = name;
        this.courseId = courseId;
        this.activity = activity;
        this.viewProvider = viewProvider;
        this.memberShipState = memberShipState;
        this.episodeMap = episodeMap;
        this.dataSource = dataSource;
        this.extraDataSource = extraDataSource;
    }

    /**
     * Static entry point equal to the constructor, taking the same providers in the same order.
     */
    public static MemberEpisodeFactory create(DependencyProvider<String> name,
                                              DependencyProvider<Long> courseId,
                                              DependencyProvider<FragmentActivity> activity,
                                              DependencyProvider<MarkRenderer> viewProvider,
                                              DependencyProvider<MemberShipState> memberShipState,
                                              DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodeMap,
                                              DependencyProvider<ClockSource> dataSource,
                                              DependencyProvider<FeatureFlags> extraDataSource) {

        return new MemberEpisodeFactory(name, courseId, activity, viewProvider, memberShipState, episodeMap, dataSource, extraDataSource);
    }

    /**
     * Builds an EpisodeState directly from resolved values, bypassing the providers; the arguments
     * are passed by position, so their order must match EpisodeState's constructor.
     */
    public static EpisodeState newInstance(String name,
                                           long courseId,
                                           FragmentActivity activity,
                                           MarkRenderer viewProvider,
                                           MemberShipState memberShipState,
                                           Cache2<Long, Map<Integer, Episode>> episodeMap,
                                           ClockSource dataSource,
                                           FeatureFlags extraDataSource) {
        return new EpisodeState(name, courseId, activity, viewProvider, memberShipState, episodeMap, dataSource, extraDataSource);
    }

    /**
     * Nothing is cached, so a second call resolves all eight providers again and returns a
     * different EpisodeState.
     */
    @Override
    public EpisodeState get() {
        return newInstance(name.get(), courseId.get(), activity.get(), viewProvider.get(), memberShipState.get(), episodeMap.get(), dataSource.get(), extraDataSource.get());
    }
}
