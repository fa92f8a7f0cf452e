/*
 * Builds an ExerciseReportComponent from nine dependency providers. The constructor or create
 * stores the providers. get then pulls one value from each provider and passes them to
 * provideInstance, which constructs a new component on every call. provideInstance can also be
 * called directly when all values are already at hand, with no providers involved.
 */
package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;

import java.util.List;

public final class ExerciseReportFactory implements InstanceFactory<ExerciseReportComponent> {
    /**
     * Each provider field is read only in get. The fields are stored exactly as passed, with no
     * null check, so a null provider fails only when get dereferences it.
     */
    public final DependencyProvider<Exercise> exerciseProvider;

    public final DependencyProvider<List<Long>> idsProvider;

    public final DependencyProvider<ExerciseDataSource> ipProvider;

    public final DependencyProvider<SolutionPagerAdapter2> opProvider;

    public final DependencyProvider<QuestionData> tpProvider;

    public final DependencyProvider<PagerBinder> ytProvider;

    public final DependencyProvider<QuickAskPageBinder.PageBinderFactory> qjProvider;

    public final DependencyProvider<FeatureFlags> vjProvider;

    public final DependencyProvider<BaseActivity> activityProvider;

    public ExerciseReportFactory(DependencyProvider<Exercise> exerciseProvider,
                                 DependencyProvider<List<Long>> idsProvider,
                                 DependencyProvider<ExerciseDataSource> ipProvider,
                                 DependencyProvider<SolutionPagerAdapter2> opProvider,
                                 DependencyProvider<QuestionData> tpProvider,
                                 DependencyProvider<PagerBinder> ytProvider,
                                 DependencyProvider<QuickAskPageBinder.PageBinderFactory> qjProvider,
                                 DependencyProvider<FeatureFlags> vjProvider,
                                 DependencyProvider<BaseActivity> activityProvider) {
        this.exerciseProvider = exerciseProvider;
        this.idsProvider = idsProvider;
        this.ipProvider = ipProvider;
        this.opProvider = opProvider;
        this.tpProvider = tpProvider;
        this.ytProvider = ytProvider;
        this.qjProvider = qjProvider;
        this.vjProvider = vjProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Static equivalent of the constructor. It takes the same providers in the same order, and
     * mixing up two providers of the same type would go unnoticed by the compiler.
     */
    public static ExerciseReportFactory create(DependencyProvider<Exercise> exerciseProvider,
                                               DependencyProvider<List<Long>> idsProvider,
                                               DependencyProvider<ExerciseDataSource> ipProvider,
                                               DependencyProvider<SolutionPagerAdapter2> opProvider,
                                               DependencyProvider<QuestionData> tpProvider,
                                               DependencyProvider<PagerBinder> ytProvider,
                                               DependencyProvider<QuickAskPageBinder.PageBinderFactory> qjProvider,
                                               DependencyProvider<FeatureFlags> vjProvider,
                                               DependencyProvider<BaseActivity> activityProvider) {
        return new ExerciseReportFactory(
            exerciseProvider, idsProvider, ipProvider, opProvider, tpProvider, ytProvider, qjProvider, vjProvider, activityProvider);
    }

    /**
     * Arguments are forwarded positionally to the ExerciseReportComponent constructor. The
     * parameter order here must match that constructor exactly.
     */
    public static ExerciseReportComponent provideInstance(Exercise exercise,
                                                       List<Long> ids,
                                                       ExerciseDataSource dataSource,
                                                       SolutionPagerAdapter2 pagerAdapter,
                                                       QuestionData questionData,
                                                       PagerBinder pagerBinder,
                                                       QuickAskPageBinder.PageBinderFactory pageBinderFactory,
                                                       FeatureFlags featureFlags,
                                                       BaseActivity activity) {
        return new ExerciseReportComponent(exercise, ids, dataSource, pagerAdapter, questionData, pagerBinder, pageBinderFactory, featureFlags, activity);
    }

    @Override
    public ExerciseReportComponent get() {
        // Providers are queried in field order on every call, so each call builds a new component
        // from whatever values the providers return at that moment.
        return provideInstance(this.exerciseProvider.get(), this.idsProvider.get(), this.ipProvider.get(), this.opProvider.get(), this.tpProvider.get(), this.ytProvider.get(), this.qjProvider.get(), this.vjProvider.get(), this.activityProvider.get());
    }
}
