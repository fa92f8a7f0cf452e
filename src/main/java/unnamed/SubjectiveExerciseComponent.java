/*
 * A hand-wired dependency container for a subjective exercise screen. ExerciseComponentBuilder
 * collects the exercise, source, dialog module, session id, timer and page info, and the
 * constructor passes them to initComponents. initComponents turns them into a graph of
 * DependencyProvider fields, each built from providers assigned before it. create() hands out the
 * view model at the end of that graph, and getSubmitListener() hands out the submit checker.
 * Per-question parts come from QuestionComponentBuilder, obtained through
 * componentFactoryProvider; its build yields a QuestionComponentImpl that reads shared providers
 * back from its owner component whenever it makes a presenter.
 */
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

public final class SubjectiveExerciseComponent implements ExerciseFragmentFactory {
    /**
     * Inside the anonymous provider assigned to componentFactoryProvider, this would mean that
     * provider, so the QuestionComponentBuilder receives the component through this field instead.
     */
    public final SubjectiveExerciseComponent self = this;

    /**
     * The raw string is kept alongside sessionIdProvider so that buildLifecycleHelper can use it.
     * It is assigned before initComponents runs.
     */
    public final String sessionId;
    public DependencyProvider<BaseActivity> baseActivityProvider;
    public DependencyProvider<DialogManager> dialogManagerProvider;
    public DependencyProvider<Exercise> exerciseProvider;
    public DependencyProvider<IndexListener> indexListenerProvider;
    public DependencyProvider<ExerciseNavigator> navigatorProvider;
    public DependencyProvider<String> sessionIdProvider;
    public DependencyProvider<ResourceCleaner> resourceCleanerProvider;
    /**
     * Shared by the image processor, answerInputHelper and every AnswerModel made in
     * createAnswerModel.
     */
    public DependencyProvider<AnswerImageStore> pointProviderProvider;
    public DependencyProvider<ExerciseSubmitChecker> submitCheckerProvider;
    public DependencyProvider<List<Material>> materialsProvider;
    public DependencyProvider<List<Solution>> solutionsProvider;
    public DependencyProvider<TimerParam> timerParamProvider;
    public DependencyProvider<ExerciseTimer> pageInfoProvider;
    public DependencyProvider<ExerciseAnswerSubmitter> answerSubmitterProvider;
    public DependencyProvider<ExerciseSubmitter> exerciseSubmitterProvider;
    public DependencyProvider<AnswerSource> answerSourceProvider;
    public DependencyProvider<SubjectExerciseViewModel> viewModelProvider;
    public DependencyProvider<UserAnswerStateImpl> userAnswerStateProvider;
    public DependencyProvider<List<Question>> questionsProvider;
    public DependencyProvider<SubjectExerciseEvents> subjectExerciseEventsProvider;
    /**
     * A second dialog manager provider, built by a different factory from the same module. Only
     * conflictHandlerProvider takes this one; the other consumers use dialogManagerProvider.
     */
    public DependencyProvider<DialogManager> dialogManagerProvider2;
    public DependencyProvider<ConflictHandler> conflictHandlerProvider;
    public DependencyProvider<SubjectiveSubmitter> subjectiveSubmitterProvider;
    public DependencyProvider<SubjectExerciseActionBarUI> actionBarUiProvider;
    /**
     * Wraps navigatorProvider through ReportNavigator.wrapSupplier. The submit checker and the
     * subjective submitter take this provider rather than navigatorProvider.
     */
    public DependencyProvider<ExerciseNavigator> navigatorReplayProvider;
    public DependencyProvider<Cache2<Long, Note>> noteMapProvider;
    public DependencyProvider<FragmentActivity> fragmentActivityProvider;
    public DependencyProvider<ResultLauncher> routerProvider;
    public DependencyProvider<ExerciseOcrLauncher> ocrLauncherProvider;
    public DependencyProvider<NoteEditor> lifecycleHelperProvider;
    public DependencyProvider<ClickWrapper> clickHelperProvider;
    public DependencyProvider<Cancelable> cancelableProvider;
    public DependencyProvider<ScratchAvailability> dataSourceProvider;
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
    public DependencyProvider<SubjectiveManualControl.DialogProvider> inputTaskProvider;
    public DependencyProvider<SubjectiveControlBinder> controlBinderProvider;
    public DependencyProvider<PagerBinder> pagerBinderProvider;
    /**
     * Not wrapped by CachedProviders.cached. viewModelProvider wraps it, and create() reads
     * through that wrapper.
     */
    public DependencyProvider<SubjectExerciseViewModel> viewModelFactoryProvider;
    public DependencyProvider<AnswerStateSource> answerStateSourceProvider;
    /**
     * Built from subjectiveSubmitterProvider. The replay variant below combines it with a
     * SubjectiveSubmitterFactory, and only the replay variant reaches the action bar UI.
     */
    public DependencyProvider<AnswerSubmitter> submitterHolderProvider;
    public DependencyProvider<AnswerSubmitter> submitterHolderReplayProvider;
    public DependencyProvider<AnswerLookup<Question, Question>> questionPairProvider;
    /**
     * A factory object held directly rather than behind a provider. It is built once in
     * initComponents and then turned into inputTaskProvider.
     */
    public InputTaskFactory answerInputHelper;

    // 所有类型共用的空 Optional 提供者
    public static <T> DependencyProvider<Optional<T>> absent() {
        // Unchecked conversion of the shared raw provider, so every type parameter gets the same
        // instance. This works because an absent Optional carries no value of any type.
        return absentOptionalProvider;
    }

    /**
     * Built once at class initialization. It is declared raw so that absent() can hand it out for
     * any element type.
     */
    public static final DependencyProvider absentOptionalProvider = InstanceFactory.create(Optional.absent());

    /**
     * Only sessionId is kept as a plain field. The other inputs are reached only through the
     * providers and lambdas that initComponents builds.
     */
    public SubjectiveExerciseComponent(DialogModule activityModule, UniSolutionsProvider exerciseSource, ReportNavigator viewModelModule, SubjectiveSubmitterFactory subjectiveSubmitterFactory, Exercise exercise, String sessionId, ExerciseTimer pageInfo, TimerParam timerParam) {
        this.sessionId = sessionId;
        initComponents(activityModule, exerciseSource, viewModelModule, subjectiveSubmitterFactory, exercise, sessionId, pageInfo, timerParam);
    }

    /**
     * Assignment order here is dependency order. Each factory call receives the provider objects
     * held at that moment, and a field read before its own assignment is still null. Moving a line
     * above a provider it uses would therefore hand that factory null. For example,
     * submitCheckerProvider needs replayNavigator, which needs navigator, which in turn needs
     * sessionIdInstance, exerciseProvider and baseActivityProvider.
     */
    public final void initComponents(DialogModule activityModule, UniSolutionsProvider exerciseSource, ReportNavigator viewModelModule, SubjectiveSubmitterFactory subjectiveSubmitterFactory, Exercise exercise, String sessionId, ExerciseTimer pageInfo, TimerParam timerParam) {
        // Not wrapped in CachedProviders.cached, unlike the activity providers built later from
        // the same module.
        this.baseActivityProvider = ActivityProvider.create(activityModule);
        this.dialogManagerProvider = CachedProviders.cached(DialogManagerFactory.create(activityModule));
        // The exercise, session id, timer parameter and page info are wrapped as fixed-instance
        // providers so they can be passed to factories alongside the computed ones.
        DependencyProvider<Exercise> exerciseInstance = InstanceFactory.create(exercise);
        this.exerciseProvider = exerciseInstance;
        this.indexListenerProvider = CachedProviders.cached(IndexListenerFactory.create(exerciseInstance, this.baseActivityProvider));
        DependencyProvider<String> sessionIdInstance = InstanceFactory.create(sessionId);
        this.sessionIdProvider = sessionIdInstance;
        DependencyProvider<ExerciseNavigator> navigator = CachedProviders.cached(SubjectiveHelperProvider.create(sessionIdInstance, this.exerciseProvider, this.baseActivityProvider));
        this.navigatorProvider = navigator;
        // The lambda defers navigator.get, so nothing is resolved here. When this provider is
        // asked for a value, it passes navigator's get to viewModelModule.wrapSupplier.
        DependencyProvider<ExerciseNavigator> replayNavigator = CachedProviders.cached(() -> viewModelModule.wrapSupplier(navigator::get));
        this.navigatorReplayProvider = replayNavigator;
        // Takes the wrapped navigator, not navigatorProvider, together with the first dialog
        // manager and the index listener.
        this.submitCheckerProvider = CachedProviders.cached(SubmitCheckerFactory.create(this.baseActivityProvider, this.dialogManagerProvider, this.indexListenerProvider, replayNavigator));
        this.materialsProvider = CachedProviders.cached(MaterialsFactory.create(exerciseSource));
        this.solutionsProvider = CachedProviders.cached(SolutionsFactory.create(exerciseSource));
        this.timerParamProvider = InstanceFactory.create(timerParam);
        this.pageInfoProvider = InstanceFactory.create(pageInfo);
        // This and the next provider are left without CachedProviders.cached. Their only consumer
        // here is answerSourceProvider.
        this.answerSubmitterProvider = ExerciseAnswerSubmitterFactory.create(this.sessionIdProvider, this.exerciseProvider);
        this.exerciseSubmitterProvider = ExerciseSessionFactory.create(this.sessionIdProvider, this.exerciseProvider);
        this.answerSourceProvider = CachedProviders.cached(AnswerSourceFactory.provide(this.exerciseProvider, this.answerSubmitterProvider, this.exerciseSubmitterProvider));
        // Derived from the answer source. It feeds userAnswerStateProvider, which many later
        // providers share, including the conflict handler, submitters, material presenter and
        // input helper.
        DependencyProvider<AnswerStateSource> answerStateSource = ProviderFactory2.create(this.answerSourceProvider);
        this.answerStateSourceProvider = answerStateSource;
        this.userAnswerStateProvider = CachedProviders.cached(UserAnswerStateProvider.create(answerStateSource, this.pageInfoProvider));
        // Questions are built from the source plus solutionsProvider, which is why
        // solutionsProvider is assigned first.
        DependencyProvider<List<Question>> questions = CachedProviders.cached(QuestionListFactory.create(exerciseSource, this.solutionsProvider));
        this.questionsProvider = questions;
        this.subjectExerciseEventsProvider = CachedProviders.cached(SubjectExerciseEventsFactory.create(this.exerciseProvider, questions, this.userAnswerStateProvider, this.baseActivityProvider));
        this.dialogManagerProvider2 = CachedProviders.cached(DialogManagerProvider.create(activityModule));
        this.conflictHandlerProvider = CachedProviders.cached(ConflictHandlerFactory.create(this.userAnswerStateProvider, this.baseActivityProvider, this.dialogManagerProvider2, this.indexListenerProvider));
        // The subjective submitter takes twelve inputs, including the wrapped navigator, the
        // conflict handler and the pageInfo and timerParam providers. All of them must be assigned
        // before this call.
        this.subjectiveSubmitterProvider = CachedProviders.cached(SubjectiveSubmitterProvider.create(this.sessionIdProvider, this.exerciseProvider, this.userAnswerStateProvider, this.solutionsProvider, this.navigatorReplayProvider, this.indexListenerProvider, this.subjectExerciseEventsProvider, this.pageInfoProvider, this.timerParamProvider, this.dialogManagerProvider, this.conflictHandlerProvider, this.baseActivityProvider));
        this.submitterHolderProvider = CachedProviders.cached(SubmitterHolderFactory.create(this.subjectiveSubmitterProvider));
        // Combines the submitter holder with the SubjectiveSubmitterFactory passed in by
        // ExerciseComponentBuilder.build, which creates a new factory per component.
        this.submitterHolderReplayProvider = CachedProviders.cached(ProvidedValue.create(subjectiveSubmitterFactory, this.submitterHolderProvider));
        this.cancelableProvider = CachedProviders.cached(CancelableFactory.create(this.sessionIdProvider, this.exerciseProvider, this.baseActivityProvider));
        this.clickHelperProvider = CachedProviders.cached(ClickHelperFactory.create());
        this.dataSourceProvider = CachedProviders.cached(DataSourceFactory.create(this.sessionIdProvider, this.exerciseProvider));
        this.scratchControllerProvider = CachedProviders.cached(ScratchControllerFactory.create(this.exerciseProvider, this.dataSourceProvider));
        // The action bar UI is left uncached. It receives the replay submitter holder, the
        // cancelable, the click helper and the scratch controller.
        this.actionBarUiProvider = ActionBarUiFactory.create(this.sessionIdProvider, this.exerciseProvider, this.materialsProvider, this.solutionsProvider, this.timerParamProvider, this.pageInfoProvider, this.submitterHolderReplayProvider, this.cancelableProvider, this.clickHelperProvider, this.scratchControllerProvider, this.baseActivityProvider);
        this.sheetProvider = CachedProviders.cached(SheetProviderFactory.create(this.exerciseProvider));
        this.ubbViewProvider = CachedProviders.cached(ImageProcessor2Factory.create(this.sessionIdProvider));
        // The method reference evaluates ActivityProvider.create once, here, and binds that new
        // provider's get. baseActivityProvider, fragmentActivityProvider and activityProvider are
        // three separate ActivityProvider objects over the same module.
        DependencyProvider<FragmentActivity> fragmentActivity = CachedProviders.cached(ActivityProvider.create(activityModule)::get);
        this.fragmentActivityProvider = fragmentActivity;
        DependencyProvider<Cache2<Long, Note>> noteCache = CachedProviders.cached(CacheProviderFactory.create());
        this.noteMapProvider = noteCache;
        DependencyProvider<ResultLauncher> router = CachedProviders.cached(SessionProvider.create(activityModule));
        this.routerProvider = router;
        // The URL supplier captures the sessionId parameter and calls ApiUrls.getQuestionApi on
        // each use. buildLifecycleHelper builds a NoteEditor directly from the same kinds of
        // inputs.
        DependencyProvider<NoteEditor> lifecycleHelper = NoteEditorFactory.create(this.sessionIdProvider, fragmentActivity, () -> ApiUrls.getQuestionApi(sessionId), noteCache, router);
        this.lifecycleHelperProvider = lifecycleHelper;
        // lifecycleHelper is handed on only to the input processor.
        this.inputProcessorProvider = CachedProviders.cached(InputProcessorFactory.create(this.exerciseProvider, this.sheetProvider, this.materialsProvider, this.ubbViewProvider, lifecycleHelper));
        // Returns a fresh QuestionComponentBuilder on every get, so builders for different
        // questions never share their question, answer or renderer fields.
        this.componentFactoryProvider = new DependencyProvider<QuestionComponent.Builder>() {
            @Override
            public QuestionComponent.Builder get() {
                return new QuestionComponentBuilder(self);
            }
        };
        this.materialPresenterProvider = CachedProviders.cached(MaterialPresenterFactory.create(this.solutionsProvider, this.componentFactoryProvider, this.userAnswerStateProvider));
        // Always the shared absent provider here, so the OCR launcher factory never receives an
        // ExerciseFeature from this component.
        this.exerciseFeatureProvider = absent();
        this.activityProvider = CachedProviders.cached(ActivityProvider.create(activityModule)::get);
        // Uncached. Its only use in this graph is as an input to solutionWritingProvider.
        DependencyProvider<ExerciseOcrLauncher> ocrLauncher = ExercisePresenterFactory.create(this.sessionIdProvider, this.exerciseProvider, this.exerciseFeatureProvider, this.routerProvider, this.activityProvider);
        this.ocrLauncherProvider = ocrLauncher;
        this.solutionWritingProvider = CachedProviders.cached(SolutionWritingFactory.create(this.sessionIdProvider, this.exerciseProvider, this.baseActivityProvider, this.subjectExerciseEventsProvider, this.solutionsProvider, this.userAnswerStateProvider, ocrLauncher));
        DependencyProvider<GuideDialogManager> guideDialogManager = CachedProviders.cached(GuideManagerFactory.create(activityModule, this.baseActivityProvider));
        this.guideDialogManagerProvider = guideDialogManager;
        this.solutionSubmitterProvider = CachedProviders.cached(SolutionSubmitterFactory.create(this.exerciseProvider, this.solutionsProvider, this.userAnswerStateProvider, this.baseActivityProvider, this.solutionWritingProvider, guideDialogManager, this.clickHelperProvider));
        this.resourceCleanerProvider = CachedProviders.cached(ResourceCleanerFactory.create(this.baseActivityProvider));
        this.pointProviderProvider = CachedProviders.cached(PointProviderFactory.create());
        this.imageProcessorProvider = CachedProviders.cached(ImageProcessorFactory.create(this.sessionIdProvider, this.resourceCleanerProvider, this.pointProviderProvider, this.fragmentActivityProvider, this.routerProvider, this.dialogManagerProvider));
        // answerInputHelper is built eagerly from providers, without a provider wrapper, and kept
        // on the component.
        this.answerInputHelper = InputTaskFactory.create(this.sessionIdProvider, this.imageProcessorProvider, this.pointProviderProvider, this.fragmentActivityProvider, this.dialogManagerProvider, this.userAnswerStateProvider);
        DependencyProvider<SubjectiveManualControl.DialogProvider> inputTask = InputTaskProviderFactory.provide(this.answerInputHelper);
        this.inputTaskProvider = inputTask;
        // The control binder, pager binder and view model factory each take the one before them,
        // so this chain must keep its order.
        DependencyProvider<SubjectiveControlBinder> controlBinder = CachedProviders.cached(ExerciseDataProvider.create(inputTask, this.solutionsProvider));
        this.controlBinderProvider = controlBinder;
        DependencyProvider<PagerBinder> pagerBinder = CachedProviders.cached(ReplayStateProvider.create(this.exerciseProvider, this.solutionSubmitterProvider, controlBinder));
        this.pagerBinderProvider = pagerBinder;
        this.viewModelFactoryProvider = SubjectExerciseViewModelFactory.create(this.exerciseProvider, this.actionBarUiProvider, this.inputProcessorProvider, this.materialPresenterProvider, pagerBinder, this.subjectExerciseEventsProvider, this.baseActivityProvider);
        // Raw cast: viewModelFactoryProvider is typed for SubjectExerciseViewModel, while this field
        // promises SubjectExerciseViewModel. create() therefore relies on that factory actually
        // yielding a SubjectExerciseViewModel; otherwise a ClassCastException surfaces at the caller.
        this.viewModelProvider = CachedProviders.cached((DependencyProvider) this.viewModelFactoryProvider);
        // Assigned last. It is not passed into any factory here;
        // QuestionComponentImpl.createQuestionModel reads it through its owner reference.
        this.questionPairProvider = CachedProviders.cached(AnswerLookupFactory.create(exerciseSource));
    }

    /**
     * Exposes the submit checker as this factory's submit listener. ExerciseSubmitChecker must be
     * a subtype of ExerciseSubmitListener for this return to compile.
     */
    @Override
    public ExerciseSubmitListener getSubmitListener() {
        return this.submitCheckerProvider.get();
    }

    /**
     * Builds a new NoteEditor on every call from the stored sessionId and the current provider
     * values, independently of lifecycleHelperProvider. createQuestionModel calls this once per
     * question model.
     */
    public final NoteEditor buildLifecycleHelper() {
        return new NoteEditor(this.sessionId, this.fragmentActivityProvider.get(), ApiUrls.getQuestionApi(this.sessionId), this.noteMapProvider.get(), this.routerProvider.get());
    }

    /**
     * Goes through viewModelProvider, the CachedProviders.cached wrapper, rather than the raw
     * factory provider.
     */
    @Override
    public SubjectExerciseViewModel create() {
        return this.viewModelProvider.get();
    }

    /**
     * The returned builder must receive the exercise, source, dialog module, title, page info and
     * timer parameter before build.
     */
    public static Builder builder() {
        return new ExerciseComponentBuilder();
    }

    /**
     * Per-question builder handed out by componentFactoryProvider. The question, the answer live
     * data and the renderer must all be set before build.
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
            // Each setter rejects null at once through Preconditions2, so build only has to catch
            // fields that were never set.
            Preconditions2.checkNotNull(question);
            this.question = question;
            return this;
        }

        public QuestionComponentBuilder setUserAnswerLiveData(LiveData<UserAnswer> liveData) {
            Preconditions2.checkNotNull(liveData);
            this.userAnswerLiveData = liveData;
            return this;
        }

        public QuestionComponentBuilder setMarkRenderer(MarkRenderer markRenderer) {
            Preconditions2.checkNotNull(markRenderer);
            this.markRenderer = markRenderer;
            return this;
        }

        /**
         * Interface-facing name for setMarkRenderer. Both paths store into the same field.
         */
        @Override
        public QuestionComponent.Builder setOptions(MarkRenderer markRenderer) {
            return setMarkRenderer(markRenderer);
        }

        /**
         * Accepts a raw LiveData from the interface and stores it as LiveData<UserAnswer> by
         * unchecked conversion.
         */
        @Override
        public QuestionComponent.Builder setUserAnswer(LiveData liveData) {
            return setUserAnswerLiveData(liveData);
        }

        /**
         * Checks the three required fields in turn, then copies them into a QuestionComponentImpl
         * with final fields. Later setter calls on this builder therefore do not change a
         * component it has already built.
         */
        @Override
        public QuestionComponent build() {
            ComponentChecks.requirePresent(this.question, Question.class);
            ComponentChecks.requirePresent(this.userAnswerLiveData, LiveData.class);
            ComponentChecks.requirePresent(this.markRenderer, MarkRenderer.class);
            SubjectiveExerciseComponent subjectiveExerciseComponent = this.owner;
            Question question = this.question;
            LiveData<UserAnswer> liveData = this.userAnswerLiveData;
            MarkRenderer markRenderer = this.markRenderer;
            return new QuestionComponentImpl(subjectiveExerciseComponent, question, liveData, markRenderer);
        }
    }

    /**
     * Collects the constructor inputs. viewModelModule has no setter and gets a default in build.
     */
    public static final class ExerciseComponentBuilder implements Builder {
        public ReportNavigator viewModelModule;
        public DialogModule activityModule;
        public UniSolutionsProvider exerciseSource;
        public String sessionId;
        public ExerciseTimer pageInfo;
        public TimerParam timerParam;
        public Exercise exercise;

        @Override
        public ExerciseComponentBuilder exercise(Exercise exercise) {
            Preconditions2.checkNotNull(exercise);
            this.exercise = exercise;
            return this;
        }

        /**
         * Stores the module from which the activity, dialog manager, router and guide dialog
         * providers are all built.
         */
        @Override
        public Builder callback(DialogModule activityModule) {
            Preconditions2.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        /**
         * The title string is what becomes the component's sessionId.
         */
        @Override
        public Builder title(String str) {
            Preconditions2.checkNotNull(str);
            this.sessionId = str;
            return this;
        }

        @Override
        public Builder captureSource(UniSolutionsProvider exerciseSource) {
            Preconditions2.checkNotNull(exerciseSource);
            this.exerciseSource = exerciseSource;
            return this;
        }

        @Override
        public Builder pageInfo(ExerciseTimer pageInfo) {
            Preconditions2.checkNotNull(pageInfo);
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public Builder timerParam(TimerParam timerParam) {
            Preconditions2.checkNotNull(timerParam);
            this.timerParam = timerParam;
            return this;
        }

        /**
         * The exercise and source are checked before viewModelModule gets its default, and the
         * remaining four inputs after. A new SubjectiveSubmitterFactory is created on every build.
         */
        @Override
        public ExerciseFragmentFactory build() {
            ComponentChecks.requirePresent(this.exercise, Exercise.class);
            ComponentChecks.requirePresent(this.exerciseSource, UniSolutionsProvider.class);
            // When unset, a fresh ReportNavigator is created; it is later used to wrap the
            // navigator supplier.
            if (this.viewModelModule == null) {
                this.viewModelModule = new ReportNavigator();
            }
            ComponentChecks.requirePresent(this.activityModule, DialogModule.class);
            ComponentChecks.requirePresent(this.sessionId, String.class);
            ComponentChecks.requirePresent(this.pageInfo, ExerciseTimer.class);
            ComponentChecks.requirePresent(this.timerParam, TimerParam.class);
            SubjectiveExerciseComponent subjectiveExerciseComponent = new SubjectiveExerciseComponent(this.activityModule, this.exerciseSource, this.viewModelModule, new SubjectiveSubmitterFactory(), this.exercise, this.sessionId, this.pageInfo, this.timerParam);
            return subjectiveExerciseComponent;
        }
    }

    /**
     * Holds one question's inputs and builds its view objects from them, plus the owner's shared
     * providers, each time getPresenter is called.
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
            // Every call assembles a new QuestionViewModel, question model, answer model and
            // NoteEditor; nothing is kept between calls.
            return new QuestionViewModel(createViewModel());
        }

        public final SelectionTracker createViewModel() {
            return SelectionTrackerFactory.create(createQuestionModel(), createAnswerModel());
        }

        public final QuestionDescriptionItem createQuestionModel() {
            // Pulls the question lookup and the UBB image processor from the owner's providers,
            // and a fresh NoteEditor from buildLifecycleHelper.
            return new QuestionDescriptionItem(this.question, this.owner.questionPairProvider.get(), this.owner.ubbViewProvider.get(), this.owner.buildLifecycleHelper());
        }

        public final AnswerModel createAnswerModel() {
            // Shares the owner's pointProviderProvider with the image processor and
            // answerInputHelper, so answer display and answer input draw on the same provider.
            return new AnswerModel(this.userAnswerLiveData, this.markRenderer, this.owner.pointProviderProvider.get());
        }
    }
}
