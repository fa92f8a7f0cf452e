package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.exercise.SubjectExerciseEvents;
import com.vallenix.android.exercise.sujective.ConflictHandler;
import com.vallenix.android.exercise.sujective.SubjectExerciseActionBarUI;
import com.vallenix.android.exercise.sujective.SubjectiveSubmitter;
import com.vallenix.android.exercise.sujective.UserAnswerStateImpl;
import com.vallenix.android.exercise.sujective.input.ImageProcessor;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.exercise.utils.ResourceCleaner;
import com.vallenix.android.question.common.ExerciseFeature;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.ubb.UbbView;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Wires the subjective exercise screen together: one provider per dependency, all built once in
 * initComponents from the builder's inputs.
 */
public final class SubjectiveExerciseComponent implements ExerciseFragmentFactory {
    /**
     * Inside the anonymous provider below, "this" means the provider, so this field is how it
     * reaches the component.
     */
    public final SubjectiveExerciseComponent self = this;

    public final String sessionId;
    public DependencyProvider<BaseActivity> baseActivityProvider;
    public DependencyProvider<DialogManager> dialogManagerProvider;
    public DependencyProvider<Exercise> exerciseProvider;
    public DependencyProvider<IndexListener> indexListenerProvider;
    public DependencyProvider<ExerciseNavigator> navigatorProvider;
    public DependencyProvider<String> sessionIdProvider;
    public DependencyProvider<ResourceCleaner> resourceCleanerProvider;
    public DependencyProvider<PointProvider> pointProviderProvider;
    public DependencyProvider<ExerciseSubmitChecker> submitCheckerProvider;
    public DependencyProvider<List<Material>> materialsProvider;
    public DependencyProvider<List<Solution>> solutionsProvider;
    public DependencyProvider<TimerParam> timerParamProvider;
    public DependencyProvider<PageInfo> pageInfoProvider;
    public DependencyProvider<ExerciseAnswerSubmitter> answerSubmitterProvider;
    public DependencyProvider<ExerciseSubmitter> exerciseSubmitterProvider;
    public DependencyProvider<AnswerSource> answerSourceProvider;
    public DependencyProvider<SubjectiveViewModel> viewModelProvider;
    public DependencyProvider<UserAnswerStateImpl> userAnswerStateProvider;
    public DependencyProvider<List<Question>> questionsProvider;
    public DependencyProvider<SubjectExerciseEvents> subjectExerciseEventsProvider;
    public DependencyProvider<DialogManager> dialogManagerProvider2;
    public DependencyProvider<ConflictHandler> conflictHandlerProvider;
    public DependencyProvider<SubjectiveSubmitter> subjectiveSubmitterProvider;
    public DependencyProvider<SubjectExerciseActionBarUI> actionBarUiProvider;
    public DependencyProvider<ExerciseNavigator> navigatorReplayProvider;
    public DependencyProvider<Cache2<Long, Note>> noteMapProvider;
    public DependencyProvider<FragmentActivity> fragmentActivityProvider;
    public DependencyProvider<Router2> routerProvider;
    public DependencyProvider<ExerciseOcrLauncher> ocrLauncherProvider;
    public DependencyProvider<LifecycleHelper> lifecycleHelperProvider;
    public DependencyProvider<ClickHelper> clickHelperProvider;
    public DependencyProvider<Cancelable> cancelableProvider;
    public DependencyProvider<DataSource> dataSourceProvider;
    public DependencyProvider<ScratchController> scratchControllerProvider;
    public DependencyProvider<Sheet> sheetProvider;
    public DependencyProvider<UbbView.ImageProcessor2> ubbViewProvider;
    public DependencyProvider<InputProcessor> inputProcessorProvider;
    public DependencyProvider<QuestionComponent.Builder> componentFactoryProvider;
    public DependencyProvider<MaterialPresenter> materialPresenterProvider;
    public DependencyProvider<Optional<ExerciseFeature>> exerciseFeatureProvider;
    public DependencyProvider<Activity> activityProvider;
    public DependencyProvider<SolutionWritingInput> solutionWritingProvider;
    public DependencyProvider<GuideDialogManager> guideDialogManagerProvider;
    public DependencyProvider<SolutionSubmitter> solutionSubmitterProvider;
    public DependencyProvider<ImageProcessor> imageProcessorProvider;
    public DependencyProvider<SubjectiveInput.InputTask> inputTaskProvider;
    public DependencyProvider<SubjectiveControlBinder> controlBinderProvider;
    public DependencyProvider<PagerBinder> pagerBinderProvider;
    public DependencyProvider<ViewModelFactoryHolder> viewModelFactoryProvider;
    public DependencyProvider<AnswerStateSource> answerStateSourceProvider;
    public DependencyProvider<SubmitterHolder> submitterHolderProvider;
    public DependencyProvider<SubmitterHolder> submitterHolderReplayProvider;
    public DependencyProvider<AnswerLookup<Question, Question>> questionPairProvider;
    /**
     * A plain factory rather than a provider; built once in initComponents and wrapped by
     * inputTaskProvider.
     */
    public InputTaskFactory answerInputHelper;

    // 所有类型共用的空 Optional 提供者
    public static <T> DependencyProvider<Optional<T>> absent() {
        // The same raw provider is returned for every T. This works because Optional.absent()
        // holds no element whose type could mismatch.
        return absentOptionalProvider;
    }

    /**
     * A static final field, so it is set when the class initializes, before any constructor calls
     * absent().
     */
    public static final DependencyProvider absentOptionalProvider = InstanceFactory.of(Optional.absent());

    /**
     * sessionId is stored before initComponents runs because buildLifecycleHelper reads this field
     * directly rather than through sessionIdProvider.
     */
    public SubjectiveExerciseComponent(ActivityModule activityModule, ExerciseSource exerciseSource, ViewModelModule viewModelModule, SubjectiveSubmitterFactory subjectiveSubmitterFactory, Exercise exercise, String sessionId, PageInfo pageInfo, TimerParam timerParam) {
        this.sessionId = sessionId;
        initComponents(activityModule, exerciseSource, viewModelModule, subjectiveSubmitterFactory, exercise, sessionId, pageInfo, timerParam);
    }

    /**
     * Order matters here. Each factory receives the current value of the fields passed to it, so a
     * provider must be assigned above every line that uses it. Moving a line below its first use
     * hands null to that factory.
     */
    public final void initComponents(ActivityModule activityModule, ExerciseSource exerciseSource, ViewModelModule viewModelModule, SubjectiveSubmitterFactory subjectiveSubmitterFactory, Exercise exercise, String sessionId, PageInfo pageInfo, TimerParam timerParam) {
        this.baseActivityProvider = ActivityProvider.create(activityModule);
        this.dialogManagerProvider = ProviderCache.cache(DialogManagerFactory.create(activityModule));
        DependencyProvider<Exercise> exerciseInstance = InstanceFactory.of(exercise);
        this.exerciseProvider = exerciseInstance;
        this.indexListenerProvider = ProviderCache.cache(IndexListenerFactory.create(exerciseInstance, this.baseActivityProvider));
        DependencyProvider<String> sessionIdInstance = InstanceFactory.of(sessionId);
        this.sessionIdProvider = sessionIdInstance;
        DependencyProvider<ExerciseNavigator> navigator = ProviderCache.cache(SubjectiveHelperProvider.create(sessionIdInstance, this.exerciseProvider, this.baseActivityProvider));
        this.navigatorProvider = navigator;
        // Submit checking and SubjectiveSubmitter take this wrapped navigator, not
        // navigatorProvider.
        DependencyProvider<ExerciseNavigator> replayNavigator = ProviderCache.cache(ViewModelProviderFactory.create(viewModelModule, navigator));
        this.navigatorReplayProvider = replayNavigator;
        this.submitCheckerProvider = ProviderCache.cache(SubmitCheckerFactory.create(this.baseActivityProvider, this.dialogManagerProvider, this.indexListenerProvider, replayNavigator));
        this.materialsProvider = ProviderCache.cache(MaterialsFactory.create(exerciseSource));
        this.solutionsProvider = ProviderCache.cache(SolutionsFactory.create(exerciseSource));
        this.timerParamProvider = InstanceFactory.of(timerParam);
        this.pageInfoProvider = InstanceFactory.of(pageInfo);
        // These two are not wrapped in ProviderCache, unlike their consumer answerSourceProvider.
        this.answerSubmitterProvider = ExerciseAnswerSubmitterFactory.create(this.sessionIdProvider, this.exerciseProvider);
        this.exerciseSubmitterProvider = ExerciseSessionFactory.create(this.sessionIdProvider, this.exerciseProvider);
        this.answerSourceProvider = ProviderCache.cache(AnswerSourceFactory.provide(this.exerciseProvider, this.answerSubmitterProvider, this.exerciseSubmitterProvider));
        DependencyProvider<AnswerStateSource> answerStateSource = ProviderFactory2.create(this.answerSourceProvider);
        this.answerStateSourceProvider = answerStateSource;
        this.userAnswerStateProvider = ProviderCache.cache(UserAnswerStateProvider.create(answerStateSource, this.pageInfoProvider));
        DependencyProvider<List<Question>> questions = ProviderCache.cache(QuestionListFactory.create(exerciseSource, this.solutionsProvider));
        this.questionsProvider = questions;
        this.subjectExerciseEventsProvider = ProviderCache.cache(SubjectExerciseEventsFactory.create(this.exerciseProvider, questions, this.userAnswerStateProvider, this.baseActivityProvider));
        // A second dialog manager built by a different factory. Only the conflict handler gets
        // this one; the other consumers get dialogManagerProvider.
        this.dialogManagerProvider2 = ProviderCache.cache(DialogManagerProvider.create(activityModule));
        this.conflictHandlerProvider = ProviderCache.cache(ConflictHandlerFactory.create(this.userAnswerStateProvider, this.baseActivityProvider, this.dialogManagerProvider2, this.indexListenerProvider));
        this.subjectiveSubmitterProvider = ProviderCache.cache(SubjectiveSubmitterProvider.create(this.sessionIdProvider, this.exerciseProvider, this.userAnswerStateProvider, this.solutionsProvider, this.navigatorReplayProvider, this.indexListenerProvider, this.subjectExerciseEventsProvider, this.pageInfoProvider, this.timerParamProvider, this.dialogManagerProvider, this.conflictHandlerProvider, this.baseActivityProvider));
        this.submitterHolderProvider = ProviderCache.cache(SubmitterHolderFactory.create(this.subjectiveSubmitterProvider));
        // The action bar receives this holder, derived from the supplied
        // SubjectiveSubmitterFactory, rather than submitterHolderProvider itself.
        this.submitterHolderReplayProvider = ProviderCache.cache(ProvidedValue.create(subjectiveSubmitterFactory, this.submitterHolderProvider));
        this.cancelableProvider = ProviderCache.cache(CancelableFactory.create(this.sessionIdProvider, this.exerciseProvider, this.baseActivityProvider));
        this.clickHelperProvider = ProviderCache.cache(ClickHelperFactory.create());
        this.dataSourceProvider = ProviderCache.cache(DataSourceFactory.create(this.sessionIdProvider, this.exerciseProvider));
        this.scratchControllerProvider = ProviderCache.cache(ScratchControllerFactory.create(this.exerciseProvider, this.dataSourceProvider));
        this.actionBarUiProvider = ActionBarUiFactory.create(this.sessionIdProvider, this.exerciseProvider, this.materialsProvider, this.solutionsProvider, this.timerParamProvider, this.pageInfoProvider, this.submitterHolderReplayProvider, this.cancelableProvider, this.clickHelperProvider, this.scratchControllerProvider, this.baseActivityProvider);
        this.sheetProvider = ProviderCache.cache(SheetProviderFactory.create(this.exerciseProvider));
        this.ubbViewProvider = ProviderCache.cache(ImageProcessor2Factory.create(this.sessionIdProvider));
        DependencyProvider<FragmentActivity> fragmentActivity = ProviderCache.cache(FragmentActivityFactory.create(activityModule));
        this.fragmentActivityProvider = fragmentActivity;
        DependencyProvider<Cache2<Long, Note>> noteCache = ProviderCache.cache(CacheProviderFactory.create());
        this.noteMapProvider = noteCache;
        DependencyProvider<Router2> router = ProviderCache.cache(SessionProvider.create(activityModule));
        this.routerProvider = router;
        // lifecycleHelperProvider is only wired into the input processor. Question models get
        // their own helper from buildLifecycleHelper instead.
        DependencyProvider<LifecycleHelper> lifecycleHelper = NoteEditorFactory.create(this.sessionIdProvider, fragmentActivity, this.dataSourceProvider, noteCache, router);
        this.lifecycleHelperProvider = lifecycleHelper;
        this.inputProcessorProvider = ProviderCache.cache(InputProcessorFactory.create(this.exerciseProvider, this.sheetProvider, this.materialsProvider, this.ubbViewProvider, lifecycleHelper));
        // Deliberately left uncached. Every get() returns a fresh builder, so one question's
        // setQuestion, live data and renderer never leak into the next question built by the
        // material presenter.
        this.componentFactoryProvider = new DependencyProvider<QuestionComponent.Builder>() {
            @Override
            public QuestionComponent.Builder get() {
                return new QuestionComponentBuilder(self);
            }
        };
        this.materialPresenterProvider = ProviderCache.cache(MaterialPresenterFactory.create(this.solutionsProvider, this.componentFactoryProvider, this.userAnswerStateProvider));
        // This component never has an ExerciseFeature, so the OCR launcher always sees
        // Optional.absent().
        this.exerciseFeatureProvider = absent();
        this.activityProvider = ProviderCache.cache(ActivityContextProvider.provide(activityModule));
        DependencyProvider<ExerciseOcrLauncher> ocrLauncher = ExercisePresenterFactory.create(this.sessionIdProvider, this.exerciseProvider, this.exerciseFeatureProvider, this.routerProvider, this.activityProvider);
        this.ocrLauncherProvider = ocrLauncher;
        this.solutionWritingProvider = ProviderCache.cache(SolutionWritingFactory.create(this.sessionIdProvider, this.exerciseProvider, this.baseActivityProvider, this.subjectExerciseEventsProvider, this.solutionsProvider, this.userAnswerStateProvider, ocrLauncher));
        DependencyProvider<GuideDialogManager> guideDialogManager = ProviderCache.cache(GuideManagerFactory.create(activityModule, this.baseActivityProvider));
        this.guideDialogManagerProvider = guideDialogManager;
        this.solutionSubmitterProvider = ProviderCache.cache(SolutionSubmitterFactory.create(this.exerciseProvider, this.solutionsProvider, this.userAnswerStateProvider, this.baseActivityProvider, this.solutionWritingProvider, guideDialogManager, this.clickHelperProvider));
        this.resourceCleanerProvider = ProviderCache.cache(ResourceCleanerFactory.create(this.baseActivityProvider));
        this.pointProviderProvider = ProviderCache.cache(PointProviderFactory.create());
        this.imageProcessorProvider = ProviderCache.cache(ImageProcessorFactory.create(this.sessionIdProvider, this.resourceCleanerProvider, this.pointProviderProvider, this.fragmentActivityProvider, this.routerProvider, this.dialogManagerProvider));
        // Created eagerly once. Every inputTaskProvider call goes through this same instance.
        this.answerInputHelper = InputTaskFactory.create(this.sessionIdProvider, this.imageProcessorProvider, this.pointProviderProvider, this.fragmentActivityProvider, this.dialogManagerProvider, this.userAnswerStateProvider);
        DependencyProvider<SubjectiveInput.InputTask> inputTask = InputTaskProviderFactory.provide(this.answerInputHelper);
        this.inputTaskProvider = inputTask;
        DependencyProvider<SubjectiveControlBinder> controlBinder = ProviderCache.cache(ExerciseDataProvider.create(inputTask, this.solutionsProvider));
        this.controlBinderProvider = controlBinder;
        DependencyProvider<PagerBinder> pagerBinder = ProviderCache.cache(ReplayStateProvider.create(this.exerciseProvider, this.solutionSubmitterProvider, controlBinder));
        this.pagerBinderProvider = pagerBinder;
        this.viewModelFactoryProvider = SubjectExerciseViewModelFactory.create(this.exerciseProvider, this.actionBarUiProvider, this.inputProcessorProvider, this.materialPresenterProvider, pagerBinder, this.subjectExerciseEventsProvider, this.baseActivityProvider);
        // Raw cast: viewModelFactoryProvider is typed for ViewModelFactoryHolder, while this field
        // promises SubjectiveViewModel. create() therefore relies on that factory actually
        // yielding a SubjectiveViewModel; otherwise a ClassCastException surfaces at the caller.
        this.viewModelProvider = ProviderCache.cache((DependencyProvider) this.viewModelFactoryProvider);
        this.questionPairProvider = ProviderCache.cache(AnswerLookupFactory.create(exerciseSource));
    }

    @Override
    public ExerciseSubmitListener getSubmitListener() {
        // The submit checker is what callers receive as the submit listener.
        return this.submitCheckerProvider.get();
    }

    /**
     * Builds a new helper on every call, but from the shared cached providers, so all question
     * models share one data source, note cache and router.
     */
    public final LifecycleHelper buildLifecycleHelper() {
        return new LifecycleHelper(this.sessionId, this.fragmentActivityProvider.get(), this.dataSourceProvider.get(), this.noteMapProvider.get(), this.routerProvider.get());
    }

    @Override
    public SubjectiveViewModel create() {
        // Reads through the cached wrapper, not viewModelFactoryProvider directly.
        return this.viewModelProvider.get();
    }

    public static Builder builder() {
        return new ExerciseComponentBuilder();
    }

    /**
     * Collects per-question inputs. All three setters reject null, and build() fails unless
     * question, live data and renderer have all been set.
     */
    public static final class QuestionComponentBuilder implements QuestionComponent.Builder {
        public final SubjectiveExerciseComponent owner;
        public LiveData<UserAnswer> userAnswerLiveData;
        public MarkRenderer markRenderer;
        public Question question;

        public QuestionComponentBuilder(SubjectiveExerciseComponent subjectiveExerciseComponent) {
            this.owner = subjectiveExerciseComponent;
        }

        @Override
        public QuestionComponentBuilder setQuestion(Question question) {
            Preconditions.checkNotNull(question);
            this.question = question;
            return this;
        }

        public QuestionComponentBuilder setUserAnswerLiveData(LiveData<UserAnswer> liveData) {
            Preconditions.checkNotNull(liveData);
            this.userAnswerLiveData = liveData;
            return this;
        }

        public QuestionComponentBuilder setMarkRenderer(MarkRenderer markRenderer) {
            Preconditions.checkNotNull(markRenderer);
            this.markRenderer = markRenderer;
            return this;
        }

        /**
         * The interface's setOptions name maps onto setMarkRenderer.
         */
        @Override
        public QuestionComponent.Builder setOptions(MarkRenderer markRenderer) {
            return setMarkRenderer(markRenderer);
        }

        /**
         * Raw LiveData from the interface is passed on unchecked; it must carry UserAnswer values.
         */
        @Override
        public QuestionComponent.Builder setUserAnswer(LiveData liveData) {
            return setUserAnswerLiveData(liveData);
        }

        /**
         * Inputs are checked before construction, so QuestionComponentImpl never holds a null
         * question, live data or renderer.
         */
        @Override
        public QuestionComponent build() {
            Preconditions.checkBuilderRequirement(this.question, Question.class);
            Preconditions.checkBuilderRequirement(this.userAnswerLiveData, LiveData.class);
            Preconditions.checkBuilderRequirement(this.markRenderer, MarkRenderer.class);
            SubjectiveExerciseComponent subjectiveExerciseComponent = this.owner;
            Question question = this.question;
            LiveData<UserAnswer> liveData = this.userAnswerLiveData;
            MarkRenderer markRenderer = this.markRenderer;
            return new QuestionComponentImpl(subjectiveExerciseComponent, question, liveData, markRenderer);
        }
    }

    /**
     * Every input is required except viewModelModule, which falls back to a default.
     */
    public static final class ExerciseComponentBuilder implements Builder {
        public ViewModelModule viewModelModule;
        public ActivityModule activityModule;
        public ExerciseSource exerciseSource;
        public String sessionId;
        public PageInfo pageInfo;
        public TimerParam timerParam;
        public Exercise exercise;

        @Override
        public ExerciseComponentBuilder setExercise(Exercise exercise) {
            Preconditions.checkNotNull(exercise);
            this.exercise = exercise;
            return this;
        }

        @Override
        public Builder setCallback(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        @Override
        public Builder setTitle(String str) {
            Preconditions.checkNotNull(str);
            this.sessionId = str;
            return this;
        }

        @Override
        public Builder setSource(ExerciseSource exerciseSource) {
            Preconditions.checkNotNull(exerciseSource);
            this.exerciseSource = exerciseSource;
            return this;
        }

        @Override
        public Builder setPageInfo(PageInfo pageInfo) {
            Preconditions.checkNotNull(pageInfo);
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public Builder setTimerParam(TimerParam timerParam) {
            Preconditions.checkNotNull(timerParam);
            this.timerParam = timerParam;
            return this;
        }

        @Override
        public ExerciseFragmentFactory build() {
            Preconditions.checkBuilderRequirement(this.exercise, Exercise.class);
            Preconditions.checkBuilderRequirement(this.exerciseSource, ExerciseSource.class);
            // This builder has no setter for the module, so it normally gets the default instance
            // here.
            if (this.viewModelModule == null) {
                this.viewModelModule = new ViewModelModule();
            }
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.sessionId, String.class);
            Preconditions.checkBuilderRequirement(this.pageInfo, PageInfo.class);
            Preconditions.checkBuilderRequirement(this.timerParam, TimerParam.class);
            // Each component gets its own SubjectiveSubmitterFactory.
            SubjectiveExerciseComponent subjectiveExerciseComponent = new SubjectiveExerciseComponent(this.activityModule, this.exerciseSource, this.viewModelModule, new SubjectiveSubmitterFactory(), this.exercise, this.sessionId, this.pageInfo, this.timerParam);
            return subjectiveExerciseComponent;
        }
    }

    /**
     * Per-question scope. It holds one question, its answer stream and its renderer, and borrows
     * everything else from the owning component.
     */
    public static final class QuestionComponentImpl implements QuestionComponent {
        public final SubjectiveExerciseComponent owner;
        public final MarkRenderer markRenderer;
        public final Question question;
        public final LiveData<UserAnswer> userAnswerLiveData;

        public QuestionComponentImpl(SubjectiveExerciseComponent subjectiveExerciseComponent, Question question, LiveData<UserAnswer> liveData, MarkRenderer markRenderer) {
            this.owner = subjectiveExerciseComponent;
            this.question = question;
            this.userAnswerLiveData = liveData;
            this.markRenderer = markRenderer;
        }

        @Override
        public QuestionViewModel getPresenter() {
            // Each call builds a fresh chain: view model, selection tracker, description and
            // answer models.
            return new QuestionViewModel(createViewModel());
        }

        public final SelectionTracker createViewModel() {
            return SelectionTrackerFactory.create(createQuestionModel(), createAnswerModel());
        }

        public final QuestionDescriptionItem createQuestionModel() {
            // The answer lookup and image processor come from the owner's cached providers, while
            // the lifecycle helper is new for each question model.
            return new QuestionDescriptionItem(this.question, this.owner.questionPairProvider.get(), this.owner.ubbViewProvider.get(), this.owner.buildLifecycleHelper());
        }

        public final AnswerModel createAnswerModel() {
            // The point provider is the owner's cached one, shared across questions.
            return new AnswerModel(this.userAnswerLiveData, this.markRenderer, this.owner.pointProviderProvider.get());
        }
    }
}
