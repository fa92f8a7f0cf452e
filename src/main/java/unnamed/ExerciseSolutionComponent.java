/*
 * Assembles the object graph for an exercise solution screen in the style of a generated
 * dependency-injection component. The nested ExerciseSolutionComponentBuilderImpl gathers inputs,
 * checks the required ones in build and hands them to the constructor. The constructor's
 * initialize call wraps each input or factory in a DependencyProvider field, in the order the
 * dependencies demand. create() returns the SolutionUI resolved from those providers. For each
 * solution view, a SolutionViewComponentBuilderImpl from viewBuilderProvider builds a
 * SolutionViewComponentImpl, which wires per-question providers on top of the parent's fields and
 * reaches them through the static get...Provider accessors.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.MemberShipState;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.objective.solution.SolutionUI;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

public final class ExerciseSolutionComponent implements ExerciseSolutionComponentSpec {
   /**
    * Holds this instance. getSelf returns it, which lets the anonymous view-builder provider in
    * initialize hand the enclosing component to each new SolutionViewComponentBuilderImpl.
    */
   public final ExerciseSolutionComponent self;
   public SolutionViewModelFactoryDelegate solutionModule;
   /**
    * Supplies view-component builders. In initialize, each get() returns a new builder bound to
    * this component, and SolutionPresenterFactory receives this provider.
    */
   public DependencyProvider<SolutionViewComponentSpec.SolutionViewComponentBuilderSpec> viewBuilderProvider;
   public SolutionTabFactoryDelegate answerDataSource;
   /**
    * Holds the optional view factory from the builder. It is wrapped with
    * InstanceFactory.createNullable because neither setViewFactory nor build rejects null.
    */
   public DependencyProvider<AnswerLookup<ViewGroup, View>> viewFactoryProvider;
   public DependencyProvider<Activity> activityProvider;
   public DependencyProvider<BaseActivity> baseActivityProvider;
   public DependencyProvider<ClockSource> shareProvider;
   /**
    * The view component reads this field through getTimerProvider, which returns it.
    */
   public DependencyProvider<ResultLauncher> xiaonengProvider;
   public DependencyProvider<DialogManager> dialogManagerProvider;
   public DependencyProvider<FragmentActivity> fragmentActivityProvider;
   public DependencyProvider<IndexManager> indexManagerProvider;
   public DependencyProvider<String> sessionKeyProvider;
   public DependencyProvider<ViewModelStoreOwner> analyticsProvider;
   public DependencyProvider<SolutionParams> solutionParamsProvider;
   public DependencyProvider<QuestionApi> solutionServiceProvider;
   /**
    * Supplies the RecyclerView.RecycledViewPool that createSolutionView passes to each
    * SolutionViewHolder. Every view component reads this one parent field through
    * getExerciseRouter.
    */
   public DependencyProvider<RecyclerView.RecycledViewPool> exerciseRouter;
   public DependencyProvider<AnswerProvider> solutionConfigProvider;
   public DependencyProvider<Exercise> exerciseProvider;
   public DependencyProvider<Sheet> sheetProvider;
   public DependencyProvider<SheetRepo> sheetRepoProvider;
   public DependencyProvider<List<Long>> sheetIdsProvider;
   /**
    * Always assigned the shared absent provider in initialize, so SheetIdsFactory works with no
    * preloaded question list.
    */
   public DependencyProvider<Optional<List<Question>>> questionsProvider;
   public DependencyProvider<MemberShipState> memberShipProvider;
   public DependencyProvider<FeatureFlags> solutionDataProvider;
   public DependencyProvider<SolutionRepo> solutionRepoProvider;
   public DependencyProvider<Cache2<Long, QuestionCard>> questionCardProvider;
   public DependencyProvider<Cache2<Long, List<IdName>>> idNameListProvider2;
   public DependencyProvider<Cache2<Long, Note>> noteProvider;
   public DependencyProvider<QuizWindow> quizWindowProvider;
   public DependencyProvider<Cache2<Long, QuestionMeta>> questionMetaProvider;
   public DependencyProvider<Cache2<Long, Map<Integer, Episode>>> episodeMapProvider;
   public DependencyProvider<SolutionHeader.Settings> solutionSetProvider;
   public DependencyProvider<PointProvider<Integer>> gridSelectorProvider;
   public DependencyProvider<SolutionUI> solutionUiProvider;
   public DependencyProvider<SolutionPresenter> solutionPresenterProvider;
   public DependencyProvider<AnswerSheet> solutionStateProvider;
   public DependencyProvider<SolutionNavigator> solutionNavigatorProvider;
   public DependencyProvider<QuickAskPageBinder.PageBinderFactory> solutionTabProvider;
   public DependencyProvider<ScratchController> solutionTrackerProvider;
   public DependencyProvider<SolutionViewModelFactoryDelegate> solutionViewModelProvider;
   public DependencyProvider<SolutionFlow> solutionFlowProvider;
   public DependencyProvider<ViewModelProviderFactory> solutionLoggerProvider;
   public DependencyProvider<SolutionFilter> sheetPageProvider;
   public DependencyProvider<SolutionFilter> answerPageProvider;
   /**
    * A single raw provider of Optional.absent(), shared by every absentOptional call. The raw type
    * lets it stand in for any element type, because an absent Optional holds no element.
    */
   public static final DependencyProvider absentOptionalProvider = InstanceFactory.create(Optional.absent());

   /**
    * Sets self first and then builds every provider field in initialize. The builder's build
    * method calls this constructor after its presence checks.
    */
   public ExerciseSolutionComponent(DialogModule appComponent, ExerciseModule exerciseModule, SolutionParams solutionParams, Exercise exercise, TimerParam timer, String sessionKey, IndexManager indexManager, AnswerLookup<ViewGroup, View> viewFactory, AnswerProvider solutionConfig) {
      this.self = this;
      this.initialize(appComponent, exerciseModule, solutionParams, exercise, timer, sessionKey, indexManager, viewFactory, solutionConfig);
   }

   /**
    * Returns the shared absent provider cast to the requested type. For example, questionsProvider
    * receives it as a DependencyProvider<Optional<List<Question>>>.
    */
   public static <T> DependencyProvider<Optional<T>> absentOptional() {
      return absentOptionalProvider;
   }

   /**
    * Returns a new PageConfig.Default on each call and reads nothing from the component's
    * providers.
    */
   @Override
   public PageConfig getPageConfig() {
      return new PageConfig.Default();
   }

   /**
    * Resolving solutionUiProvider is what pulls in the chain assigned in initialize: repository,
    * navigator, presenter, tab factory, sheet page and the rest.
    */
   @Override
   public ExercisePage create() {
      return this.solutionUiProvider.get();
   }

   /**
    * These static accessors expose the provider fields to SolutionViewComponentImpl, which calls
    * them with its parent component. Some return fields under other names, such as
    * getTimerProvider returning xiaonengProvider and getIdNameListProvider returning
    * idNameListProvider2. They return the raw DependencyProvider type, so callers that call get
    * directly must cast the result, as createSolutionView does.
    */
   public static ExerciseSolutionComponent getSelf(ExerciseSolutionComponent arg0) {
      return arg0.self;
   }

   public static DependencyProvider getFragmentActivityProvider(ExerciseSolutionComponent arg0) {
      return arg0.fragmentActivityProvider;
   }

   public static DependencyProvider getNoteProvider(ExerciseSolutionComponent arg0) {
      return arg0.noteProvider;
   }

   public static DependencyProvider getExerciseProvider(ExerciseSolutionComponent arg0) {
      return arg0.exerciseProvider;
   }

   public static DependencyProvider getExerciseRouter(ExerciseSolutionComponent arg0) {
      return arg0.exerciseRouter;
   }

   public static DependencyProvider getActivityProvider(ExerciseSolutionComponent arg0) {
      return arg0.activityProvider;
   }

   public static DependencyProvider getSheetProvider(ExerciseSolutionComponent arg0) {
      return arg0.sheetProvider;
   }

   public static DependencyProvider getSolutionServiceProvider(ExerciseSolutionComponent arg0) {
      return arg0.solutionServiceProvider;
   }

   public static DependencyProvider getSessionKeyProvider(ExerciseSolutionComponent arg0) {
      return arg0.sessionKeyProvider;
   }

   public static DependencyProvider getSolutionDataProvider(ExerciseSolutionComponent arg0) {
      return arg0.solutionDataProvider;
   }

   public static DependencyProvider getBaseActivityProvider(ExerciseSolutionComponent arg0) {
      return arg0.baseActivityProvider;
   }

   public static DependencyProvider getSolutionParamsProvider(ExerciseSolutionComponent arg0) {
      return arg0.solutionParamsProvider;
   }

   public static DependencyProvider getTimerProvider(ExerciseSolutionComponent arg0) {
      return arg0.xiaonengProvider;
   }

   public static DependencyProvider getShareProvider(ExerciseSolutionComponent arg0) {
      return arg0.shareProvider;
   }

   public static DependencyProvider getEpisodeMapProvider(ExerciseSolutionComponent arg0) {
      return arg0.episodeMapProvider;
   }

   public static DependencyProvider getSolutionSetProvider(ExerciseSolutionComponent arg0) {
      return arg0.solutionSetProvider;
   }

   /**
    * Returns the AnswerProvider provider, which the view component uses to derive the user answer.
    */
   public static DependencyProvider getSolutionSetupProvider(ExerciseSolutionComponent arg0) {
      return arg0.solutionConfigProvider;
   }

   public static DependencyProvider getIdNameListProvider(ExerciseSolutionComponent arg0) {
      return arg0.idNameListProvider2;
   }

   public static DependencyProvider getMemberShipProvider(ExerciseSolutionComponent arg0) {
      return arg0.memberShipProvider;
   }

   public static DependencyProvider getQuestionCardProvider(ExerciseSolutionComponent arg0) {
      return arg0.questionCardProvider;
   }

   public static DependencyProvider getQuestionMetaProvider(ExerciseSolutionComponent arg0) {
      return arg0.questionMetaProvider;
   }

   /**
    * Starts a new, empty builder. Every input that build requires must be set on it first.
    */
   public static ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec builder() {
      return new ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl();
   }

   /**
    * Fields are assigned in dependency order. A factory receives the current value of each field
    * passed to it, so a field must be assigned before any line that passes it along; otherwise
    * that factory would get null. For example, sheetIdsProvider needs exerciseProvider and
    * questionsProvider, and solutionDataProvider needs solutionRepoProvider and
    * memberShipProvider, all assigned above them. Fixed inputs are wrapped with InstanceFactory,
    * and many built objects with CachedProviders.cached.
    */
   public final void initialize(DialogModule appComponent, ExerciseModule exerciseModule, SolutionParams solutionParams, Exercise exercise, TimerParam timer, String sessionKey, IndexManager indexManager, AnswerLookup<ViewGroup, View> viewFactory, AnswerProvider solutionConfig) {
      this.exerciseProvider = InstanceFactory.create(exercise);
      this.sessionKeyProvider = InstanceFactory.create(sessionKey);
      // ActivityProvider.create(appComponent) is adapted to a provider through a method reference
      // to its get, then wrapped. baseActivityProvider later uses the same factory without the
      // wrapper, and activityProvider repeats this wrapped form.
      this.fragmentActivityProvider = CachedProviders.cached(ActivityProvider.create(appComponent)::get);
      this.analyticsProvider = CachedProviders.cached(FragmentActivityFactory.create(appComponent, this.fragmentActivityProvider));
      this.solutionRepoProvider = CachedProviders.cached(SolutionRepoFactory.create(this.sessionKeyProvider, this.exerciseProvider, this.analyticsProvider));
      this.solutionConfigProvider = InstanceFactory.create(solutionConfig);
      // questionsProvider must be set here, because SheetIdsFactory.create reads it on the next
      // line.
      this.questionsProvider = absentOptional();
      this.sheetIdsProvider = CachedProviders.cached(SheetIdsFactory.create(this.exerciseProvider, this.questionsProvider));
      this.indexManagerProvider = InstanceFactory.create(indexManager);
      this.solutionParamsProvider = InstanceFactory.create(solutionParams);
      this.solutionServiceProvider = CachedProviders.cached(SolutionServiceFactory.create(this.sessionKeyProvider, this.exerciseProvider));
      this.solutionFlowProvider = CachedProviders.cached(SolutionFlowFactory.create(this.exerciseProvider, this.solutionServiceProvider));
      this.baseActivityProvider = ActivityProvider.create(appComponent);
      this.sheetProvider = CachedProviders.cached(SheetFactory.create(this.exerciseProvider));
      // memberShipProvider is assigned before solutionDataProvider on the next line, which takes
      // it together with the repository and base activity providers.
      this.memberShipProvider = CachedProviders.cached(MemberShipStateFactory.create(this.fragmentActivityProvider));
      this.solutionDataProvider = CachedProviders.cached(SolutionDataFactory.create(this.sessionKeyProvider, this.exerciseProvider, this.solutionRepoProvider, this.memberShipProvider, this.baseActivityProvider));
      this.solutionLoggerProvider = CachedProviders.cached(SolutionLoggerFactory.create(this.sessionKeyProvider, this.sheetIdsProvider, this.analyticsProvider));
      // solutionModule is a plain field, not a provider. SolutionViewModelFactoryProvider wraps it
      // on the next line, and that wrapper is what SolutionNavigatorFactory receives.
      this.solutionModule = SolutionViewModelFactoryDelegate.create(this.sessionKeyProvider, this.sheetProvider, this.solutionDataProvider, this.solutionLoggerProvider, this.fragmentActivityProvider);
      this.solutionViewModelProvider = SolutionViewModelFactoryProvider.create(this.solutionModule);
      // answerPageProvider must come before sheetPageProvider, because SheetPageFactory takes it.
      // exerciseModule is the instance that build supplied, which is a new ExerciseModule when
      // none was set.
      this.answerPageProvider = CachedProviders.cached(AnswerPageFactory.create(exerciseModule, this.solutionParamsProvider, this.solutionConfigProvider, this.baseActivityProvider));
      this.sheetPageProvider = CachedProviders.cached(SheetPageFactory.create(exerciseModule, this.answerPageProvider));
      this.dialogManagerProvider = CachedProviders.cached(DialogManagerFactory.create(appComponent));
      // Unlike most of their neighbours, solutionStateProvider, solutionTrackerProvider and
      // solutionNavigatorProvider are not wrapped in CachedProviders.cached. The navigator takes
      // the first two, so they are assigned just before it.
      this.solutionStateProvider = SolutionStateFactory.create(this.exerciseProvider, this.solutionParamsProvider, this.solutionRepoProvider, this.solutionConfigProvider, this.solutionLoggerProvider, this.sheetPageProvider, this.baseActivityProvider, this.dialogManagerProvider);
      this.solutionTrackerProvider = SolutionTrackerFactory.create(this.sessionKeyProvider, this.exerciseProvider);
      this.solutionNavigatorProvider = SolutionNavigatorFactory.create(this.exerciseProvider, this.solutionParamsProvider, this.solutionFlowProvider, this.baseActivityProvider, this.solutionViewModelProvider, this.solutionStateProvider, this.solutionTrackerProvider);
      // Each get() returns a new SolutionViewComponentBuilderImpl tied to this component. Every
      // solution view therefore configures its own builder while sharing the parent's provider
      // fields.
      this.viewBuilderProvider = new DependencyProvider<SolutionViewComponentSpec.SolutionViewComponentBuilderSpec>() {
         @Override
         public SolutionViewComponentSpec.SolutionViewComponentBuilderSpec get() {
            return new ExerciseSolutionComponent.SolutionViewComponentBuilderImpl(ExerciseSolutionComponent.getSelf(ExerciseSolutionComponent.this));
         }
      };
      // Uses createNullable because viewFactory is optional in the builder and may arrive as null.
      this.viewFactoryProvider = InstanceFactory.createNullable(viewFactory);
      // solutionPresenterProvider needs both viewBuilderProvider and viewFactoryProvider, so it
      // follows them.
      this.solutionPresenterProvider = CachedProviders.cached(SolutionPresenterFactory.create(this.solutionRepoProvider, this.solutionConfigProvider, this.viewBuilderProvider, this.viewFactoryProvider));
      this.questionCardProvider = CachedProviders.cached(QuestionCardCacheFactory.create(this.sessionKeyProvider, this.solutionParamsProvider, this.exerciseProvider, this.sheetIdsProvider, this.solutionRepoProvider, this.solutionConfigProvider, this.analyticsProvider));
      this.gridSelectorProvider = CachedProviders.cached(GridSelectorFactory.create());
      // answerDataSource needs questionCardProvider and gridSelectorProvider, both built just
      // above. SolutionTabFactoryProvider wraps it into solutionTabProvider for SolutionUiFactory.
      this.answerDataSource = SolutionTabFactoryDelegate.create(this.sessionKeyProvider, this.exerciseProvider, this.questionCardProvider, this.solutionServiceProvider, this.gridSelectorProvider, this.baseActivityProvider);
      this.solutionTabProvider = SolutionTabFactoryProvider.create(this.answerDataSource);
      this.quizWindowProvider = CachedProviders.cached(QuizWindowFactory.create());
      // solutionUiProvider takes twelve providers, all assigned above: exercise, repository,
      // answer provider, sheet IDs, index manager, navigator, presenter, tab factory, solution
      // data, sheet page, quiz window and base activity.
      this.solutionUiProvider = CachedProviders.cached(SolutionUiFactory.create(this.exerciseProvider, this.solutionRepoProvider, this.solutionConfigProvider, this.sheetIdsProvider, this.indexManagerProvider, this.solutionNavigatorProvider, this.solutionPresenterProvider, this.solutionTabProvider, this.solutionDataProvider, this.sheetPageProvider, this.quizWindowProvider, this.baseActivityProvider));
      // From here on, no field is passed to a factory in this graph. The view component reads them
      // through the static accessors, except sheetRepoProvider, which feeds the note,
      // question-meta, episode-map and id-name caches. That is why it comes first.
      this.sheetRepoProvider = CachedProviders.cached(SheetRepoFactory.create(this.sessionKeyProvider, this.sheetIdsProvider, this.analyticsProvider));
      this.noteProvider = CachedProviders.cached(NoteCacheFactory.create(this.sheetRepoProvider));
      this.xiaonengProvider = CachedProviders.cached(SessionProvider.create(appComponent));
      this.activityProvider = CachedProviders.cached(ActivityProvider.create(appComponent)::get);
      this.questionMetaProvider = CachedProviders.cached(QuestionMetaCacheFactory.create(this.sheetRepoProvider));
      this.solutionSetProvider = CachedProviders.cached(HeaderSettingsFactory.create());
      this.episodeMapProvider = CachedProviders.cached(EpisodeCacheFactory.create(this.sheetRepoProvider));
      // The view component's answer layout, title view and episode state take this ClockSource
      // provider through getShareProvider.
      this.shareProvider = CachedProviders.cached(ClockSourceFactory.create(appComponent));
      this.idNameListProvider2 = CachedProviders.cached(IdNameCacheFactory.create(this.sheetRepoProvider));
      this.exerciseRouter = CachedProviders.cached(ExerciseRouterFactory.create());
   }

   /**
    * Collects the component's inputs through fluent setters, then build checks them and constructs
    * the component. Each interface method delegates to its set... method and returns this for
    * chaining.
    */
   public static final class ExerciseSolutionComponentBuilderImpl implements ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec {
      public AnswerProvider solutionConfig;
      public DialogModule appComponent;
      public SolutionParams solutionParams;
      public TimerParam timer;
      public Exercise exercise;
      public String sessionKey;
      public ExerciseModule exerciseModule;
      public AnswerLookup<ViewGroup, View> viewFactory;
      public IndexManager indexManager;

      public ExerciseSolutionComponentBuilderImpl() {
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec solutionConfig(AnswerProvider solutionConfig) {
         this.setSolutionConfig(solutionConfig);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec sessionKey(String sessionKey) {
         this.setSessionKey(sessionKey);
         return this;
      }

      /**
       * Takes the raw AnswerLookup type and passes it to the typed setter, which is an unchecked
       * conversion to AnswerLookup<ViewGroup, View>.
       */
      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec viewFactory(AnswerLookup viewFactory) {
         this.setViewFactory(viewFactory);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec solutionParams(SolutionParams solutionParams) {
         this.setSolutionParams(solutionParams);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec exercise(Exercise exercise) {
         this.setExercise(exercise);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec indexManager(IndexManager indexManager) {
         this.setIndexManager(indexManager);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec appComponent(DialogModule appComponent) {
         this.setAppComponent(appComponent);
         return this;
      }

      @Override
      public ExerciseSolutionComponentSpec.ExerciseSolutionComponentBuilderSpec timer(TimerParam timer) {
         this.setTimer(timer);
         return this;
      }

      /**
       * ComponentChecks.requirePresent checks solutionParams, appComponent, exercise, sessionKey,
       * indexManager and solutionConfig, in that order. exerciseModule falls back to a new
       * ExerciseModule, and timer and viewFactory may stay null.
       */
      @Override
      public ExerciseSolutionComponentSpec build() {
         ComponentChecks.requirePresent(this.solutionParams, SolutionParams.class);
         ComponentChecks.requirePresent(this.appComponent, DialogModule.class);
         if (this.exerciseModule == null) {
            this.exerciseModule = new ExerciseModule();
         }

         ComponentChecks.requirePresent(this.exercise, Exercise.class);
         ComponentChecks.requirePresent(this.sessionKey, String.class);
         ComponentChecks.requirePresent(this.indexManager, IndexManager.class);
         ComponentChecks.requirePresent(this.solutionConfig, AnswerProvider.class);
         return new ExerciseSolutionComponent(this.appComponent, this.exerciseModule, this.solutionParams, this.exercise, this.timer, this.sessionKey, this.indexManager, this.viewFactory, this.solutionConfig);
      }

      /**
       * Every setter except setViewFactory and setTimer passes its argument to
       * Preconditions2.checkNotNull before storing it. Those two store whatever they receive, null
       * included.
       */
      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setSolutionConfig(AnswerProvider solutionConfig) {
         Preconditions2.checkNotNull(solutionConfig);
         this.solutionConfig = solutionConfig;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setExercise(Exercise exercise) {
         Preconditions2.checkNotNull(exercise);
         this.exercise = exercise;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setViewFactory(AnswerLookup<ViewGroup, View> viewFactory) {
         this.viewFactory = viewFactory;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setIndexManager(IndexManager indexManager) {
         Preconditions2.checkNotNull(indexManager);
         this.indexManager = indexManager;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setSolutionParams(SolutionParams solutionParams) {
         Preconditions2.checkNotNull(solutionParams);
         this.solutionParams = solutionParams;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setSessionKey(String sessionKey) {
         Preconditions2.checkNotNull(sessionKey);
         this.sessionKey = sessionKey;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setAppComponent(DialogModule appComponent) {
         Preconditions2.checkNotNull(appComponent);
         this.appComponent = appComponent;
         return this;
      }

      public ExerciseSolutionComponent.ExerciseSolutionComponentBuilderImpl setTimer(TimerParam timer) {
         this.timer = timer;
         return this;
      }
   }

   /**
    * Builder for one solution view's subcomponent. It keeps the parent component it was created
    * with, and the parent's viewBuilderProvider creates a new one on each get().
    */
   public static final class SolutionViewComponentBuilderImpl implements SolutionViewComponentSpec.SolutionViewComponentBuilderSpec {
      public Solution solution;
      public Long questionId;
      public MarkRenderer analytics;
      public SolutionViewModule module;
      public final ExerciseSolutionComponent component;

      public SolutionViewComponentBuilderImpl(ExerciseSolutionComponent component) {
         this.component = component;
      }

      @Override
      public SolutionViewComponentSpec.SolutionViewComponentBuilderSpec solution(Solution solution) {
         this.setSolution(solution);
         return this;
      }

      @Override
      public SolutionViewComponentSpec.SolutionViewComponentBuilderSpec analytics(MarkRenderer analytics) {
         this.setAnalytics(analytics);
         return this;
      }

      @Override
      public SolutionViewComponentSpec.SolutionViewComponentBuilderSpec module(SolutionViewModule module) {
         this.setModule(module);
         return this;
      }

      /**
       * questionId arrives as a primitive long and is boxed in setQuestionId. The field can
       * therefore be null only when this method was never called.
       */
      @Override
      public SolutionViewComponentSpec.SolutionViewComponentBuilderSpec questionId(long questionId) {
         this.setQuestionId(questionId);
         return this;
      }

      /**
       * solution, questionId and analytics are required. module defaults to a new
       * SolutionViewModule when none was supplied. The parent component is passed on so the view
       * component can reach its providers.
       */
      @Override
      public SolutionViewComponentSpec build() {
         ComponentChecks.requirePresent(this.solution, Solution.class);
         ComponentChecks.requirePresent(this.questionId, Long.class);
         ComponentChecks.requirePresent(this.analytics, MarkRenderer.class);
         if (this.module == null) {
            this.module = new SolutionViewModule();
         }

         return new ExerciseSolutionComponent.SolutionViewComponentImpl(this.component, this.module, this.solution, this.questionId, this.analytics);
      }

      public ExerciseSolutionComponent.SolutionViewComponentBuilderImpl setSolution(Solution solution) {
         Preconditions2.checkNotNull(solution);
         this.solution = solution;
         return this;
      }

      public ExerciseSolutionComponent.SolutionViewComponentBuilderImpl setQuestionId(long questionId) {
         // Boxing the primitive lets it be stored in the Long field that build checks for
         // presence.
         Long boxedId = questionId;
         Preconditions2.checkNotNull(boxedId);
         this.questionId = boxedId;
         return this;
      }

      public ExerciseSolutionComponent.SolutionViewComponentBuilderImpl setAnalytics(MarkRenderer analytics) {
         Preconditions2.checkNotNull(analytics);
         this.analytics = analytics;
         return this;
      }

      public ExerciseSolutionComponent.SolutionViewComponentBuilderImpl setModule(SolutionViewModule module) {
         Preconditions2.checkNotNull(module);
         this.module = module;
         return this;
      }
   }

   /**
    * Per-question graph. It wraps the solution, question id and MarkRenderer as fixed providers,
    * builds section providers that combine them with the parent's shared providers, and merges the
    * sections into the renderer that createSolutionView uses.
    */
   public static final class SolutionViewComponentImpl implements SolutionViewComponentSpec {
      public final ExerciseSolutionComponent component;
      public DependencyProvider<Solution> solution;
      public DependencyProvider<Long> questionId;
      public DependencyProvider<UserAnswer> userAnswer;
      public DependencyProvider<MarkRenderer> markRenderer;
      public DependencyProvider<Answer> answer;
      public DependencyProvider<NoteEditor> editorFactory;
      public DependencyProvider<View> view;
      public DependencyProvider<AnalysisData> answerList;
      public DependencyProvider<YpdtSectionRenderer> answerLayout;
      public DependencyProvider<SolutionRenderPresenter> detailView;
      public DependencyProvider<AnswerRecord> answerRecord;
      public DependencyProvider<WritingAnalysis> writingAnalysis;
      public DependencyProvider<SolutionSectionItem2> tipView;
      public DependencyProvider<List<RenderableItem>> renderables;
      public DependencyProvider<SolutionCard> cardView;
      public DependencyProvider<TagView> tagView;
      public DependencyProvider<SolutionHeader> header;
      public DependencyProvider<SolutionFooter> footer;
      public DependencyProvider<LawSectionProvider> summaryView;
      public DependencyProvider<AnalysisView> analysisView;
      public DependencyProvider<SolutionMemberRenderTask> titleView;
      public DependencyProvider<SolutionSectionItem> sectionItem;
      public DependencyProvider<NoteSection> relatedView;
      public DependencyProvider<QuestionAnalysis> analysis;
      public DependencyProvider<PrimeManualUserAnswer> primeManualAnswer;
      public DependencyProvider<EpisodeState> episodeState;
      public DependencyProvider<CommentView> commentView;
      public DependencyProvider<List<RenderableItem>> extraRenderables;
      public DependencyProvider<List<RenderableItem>> items;
      public DependencyProvider<SelectionTracker> renderer;

      /**
       * Keeps the parent before initialize runs, because initialize reaches the parent's providers
       * through the static accessors on this.component.
       */
      public SolutionViewComponentImpl(ExerciseSolutionComponent component, SolutionViewModule module, Solution solution, Long questionId, MarkRenderer analytics) {
         this.component = component;
         this.initialize(module, solution, questionId, analytics);
      }

      /**
       * Builds a holder from the resolved renderer, the parent's recycled view pool, the fragment
       * activity, and the question view. The question view is wrapped with CachedProviders.lazy
       * instead of being resolved here. The parent providers come back raw and are cast to their
       * types.
       */
      @Override
      public SolutionViewHolder createSolutionView() {
         return new SolutionViewHolder(this.renderer.get(), (RecyclerView.RecycledViewPool)ExerciseSolutionComponent.getExerciseRouter(this.component).get(), CachedProviders.lazy(this.view), (FragmentActivity)ExerciseSolutionComponent.getFragmentActivityProvider(this.component).get());
      }

      /**
       * Assignment order follows the dependencies, as in the parent. solution and questionId come
       * first, userAnswer precedes answer, and editorFactory and view precede answerList. Every
       * section provider precedes items, and items precedes renderer.
       */
      public final void initialize(SolutionViewModule module, Solution solution, Long questionId, MarkRenderer analytics) {
         this.solution = InstanceFactory.create(solution);
         // userAnswer is derived from the parent's AnswerProvider provider combined with this
         // view's solution.
         this.userAnswer = UserAnswerFactory.create(ExerciseSolutionComponent.getSolutionSetupProvider(this.component), this.solution);
         this.questionId = InstanceFactory.create(questionId);
         // analysis, primeManualAnswer and writingAnalysis all come from module and are keyed by
         // questionId. The module passed to the builder, or its default, therefore decides them.
         this.analysis = QuestionAnalysisFactory.create(module, this.questionId);
         this.primeManualAnswer = PrimeManualAnswerFactory.create(module, this.questionId);
         this.writingAnalysis = WritingAnalysisFactory.create(module, this.questionId);
         this.answer = AnswerFactory.create(this.userAnswer);
         // Many later providers share editorFactory: view, answerList, footer, card, tip, answer
         // record, renderables and items. It reads the parent's xiaonengProvider through
         // getTimerProvider.
         this.editorFactory = NoteEditorFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), ExerciseSolutionComponent.getFragmentActivityProvider(this.component), ExerciseSolutionComponent.getSolutionServiceProvider(this.component), ExerciseSolutionComponent.getNoteProvider(this.component), ExerciseSolutionComponent.getTimerProvider(this.component));
         // Apart from renderer, view is the only provider in this graph wrapped with
         // CachedProviders.cached. answerList takes it, and createSolutionView wraps the same
         // field with CachedProviders.lazy.
         this.view = CachedProviders.cached(QuestionViewFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), ExerciseSolutionComponent.getExerciseProvider(this.component), this.solution, this.answer, ExerciseSolutionComponent.getSheetProvider(this.component), this.editorFactory, ExerciseSolutionComponent.getSolutionServiceProvider(this.component), ExerciseSolutionComponent.getActivityProvider(this.component)));
         this.answerList = ResultAnalysisFactory.create(this.solution, this.userAnswer, this.analysis, this.primeManualAnswer, this.writingAnalysis, this.view, this.editorFactory, ExerciseSolutionComponent.getFragmentActivityProvider(this.component));
         this.markRenderer = InstanceFactory.create(analytics);
         this.header = SolutionHeaderFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.solution, this.userAnswer, ExerciseSolutionComponent.getQuestionMetaProvider(this.component), ExerciseSolutionComponent.getSolutionSetProvider(this.component), this.markRenderer);
         this.footer = SolutionFooterFactory.create(this.solution, this.editorFactory);
         this.answerLayout = AnswerLayoutFactory.create(this.questionId, ExerciseSolutionComponent.getEpisodeMapProvider(this.component), ExerciseSolutionComponent.getShareProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getFragmentActivityProvider(this.component));
         this.cardView = SolutionCardFactory.create(this.solution, this.editorFactory);
         this.analysisView = AnalysisViewFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.questionId, ExerciseSolutionComponent.getSolutionServiceProvider(this.component), ExerciseSolutionComponent.getEpisodeMapProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getBaseActivityProvider(this.component));
         this.titleView = SolutionViewModelFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.solution, ExerciseSolutionComponent.getSolutionParamsProvider(this.component), ExerciseSolutionComponent.getFragmentActivityProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getShareProvider(this.component), ExerciseSolutionComponent.getEpisodeMapProvider(this.component));
         this.episodeState = MemberEpisodeFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.questionId, ExerciseSolutionComponent.getFragmentActivityProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getMemberShipProvider(this.component), ExerciseSolutionComponent.getEpisodeMapProvider(this.component), ExerciseSolutionComponent.getShareProvider(this.component), ExerciseSolutionComponent.getSolutionDataProvider(this.component));
         this.detailView = SolutionTaskFactory.create(ExerciseSolutionComponent.getFragmentActivityProvider(this.component), this.markRenderer, this.questionId, ExerciseSolutionComponent.getEpisodeMapProvider(this.component));
         this.tipView = TipViewFactory.create(this.solution, this.editorFactory);
         this.answerRecord = AnswerRecordFactory.create(this.primeManualAnswer, this.analysis, this.editorFactory);
         this.renderables = ManualRenderablesFactory.create(this.primeManualAnswer, this.answerRecord, this.editorFactory);
         this.commentView = CommentViewFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.questionId, ExerciseSolutionComponent.getQuestionCardProvider(this.component), this.markRenderer);
         this.extraRenderables = AnalysisListFactory.create(this.analysis);
         this.tagView = TagViewFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.solution, ExerciseSolutionComponent.getIdNameListProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getFragmentActivityProvider(this.component));
         this.summaryView = SummaryViewFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.solution, ExerciseSolutionComponent.getFragmentActivityProvider(this.component));
         this.sectionItem = SolutionModelProvider.create(this.solution);
         this.relatedView = NoteSectionFactory.create(ExerciseSolutionComponent.getSessionKeyProvider(this.component), this.questionId, ExerciseSolutionComponent.getSolutionServiceProvider(this.component), ExerciseSolutionComponent.getNoteProvider(this.component), this.markRenderer, ExerciseSolutionComponent.getTimerProvider(this.component));
         // items takes fifteen section providers, footer through relatedView, plus editorFactory,
         // solution and the parent's solutionParams. header and answerList are not among them;
         // they join items in the renderer on the next line.
         this.items = SolutionListProvider.create(this.editorFactory, this.solution, ExerciseSolutionComponent.getSolutionParamsProvider(this.component), this.footer, this.answerLayout, this.cardView, this.analysisView, this.titleView, this.episodeState, this.detailView, this.tipView, this.renderables, this.commentView, this.extraRenderables, this.tagView, this.summaryView, this.sectionItem, this.relatedView);
         // renderer combines answerList, header and items through SuiteRepositoryFactory, and
         // createSolutionView reads it on each call.
         this.renderer = CachedProviders.cached(SuiteRepositoryFactory.create(this.answerList, this.header, this.items));
      }
   }
}
