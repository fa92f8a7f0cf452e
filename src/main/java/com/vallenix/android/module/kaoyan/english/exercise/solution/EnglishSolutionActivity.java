/*
 * Shows the solutions of an English exercise with one question group (suite) per ViewPager page,
 * and loads the exercise through EnglishSolutionViewModel before building any of the UI. onCreate
 * first asks shouldRedirect whether another screen takes over. It then calls init right away if
 * the exercise is already loaded, or shows a progress dialog and calls init when the status
 * LiveData reports success. init may prune the suites to wrong answers, wires the toolbar buttons,
 * builds the pager adapter and picks a start position. After that, the view model's question-index
 * LiveData drives the favorite button, quick-ask entry, stored position and index header. Two
 * index spaces coexist: page positions, one per suite, and flat question indexes over
 * getQuestionIds().
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ReportViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseDialog;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.BooleanPreferenceStore;
import unnamed.ClickLogger;
import unnamed.ComponentLookup;
import unnamed.DensityUtils2;
import unnamed.DialogCallbacks;
import unnamed.ExerciseNavigator;
import unnamed.ExerciseViewModel2;
import unnamed.FavoriteHelper;
import unnamed.FragmentResultUtils;
import unnamed.LogUtils;
import unnamed.ExerciseMorePopup;
import unnamed.BroadcastConfig;
import unnamed.PagerViewModel;
import unnamed.PdfDownloadHelper;
import unnamed.QuestionIndexModes;
import unnamed.QuestionSuiteUtils;
import unnamed.QuestionTypeUtils;
import unnamed.SolutionDataSource;
import unnamed.SolutionProvider;
import unnamed.SolutionPage;
import unnamed.SolutionState;
import unnamed.StringUtils;
import unnamed.SubjectUtils;
import unnamed.UbbSelectionController;
import unnamed.UbbViewModel;
import unnamed.ViewDelegateRegistry;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewPagerPageListener;
import unnamed.ViewUtils;
import unnamed.WindowUtils;
import unnamed.AccountManager;
import unnamed.CourseInfoProvider;
import unnamed.AnswerJudgeUtils;
import unnamed.AnswerViewModel;

/**
 * 英语解析页
 * <p>
 * 该 Activity 用于展示英语解析页面，采用 ViewPager 分页展示题目
 */
@Route(value = {"/{tiCourse:kyyy\\d+}/exercise/{exerciseId}/solution"}, priority = 0)
public class EnglishSolutionActivity extends BaseActivity implements SolutionPage, CourseInfoProvider {

    // Largest finger movement in pixels (3 dp converted) between down and up that
    // dispatchTouchEvent still counts as a tap.
    public static final int TAP_SLOP_PX = DensityUtils2.dpToPx(3.0F);
    @RequestParam
    public boolean onlyError;
    @RequestParam
    public boolean supportTxyVideo;
    @RequestParam
    public boolean hideSolution;
    // Flat question index to open at. -1 means none was requested, so init falls back to the
    // shared state and then the last stored position. Also read under the "gotoIndex" name.
    @RequestParam(alternate = "gotoIndex")
    public int index = -1;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String token;
    @RequestParam
    public int from;
    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public ImageView answerCardView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView moreView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @PathVariable
    public long exerciseId;
    public QuickAskHelper quickAskHelper;
    // Created only in init; jumpToQuestion reads it, so it must not run before init has built the
    // pager.
    public EnglishSolutionPagerAdapter pagerAdapter;
    public Scratch scratch;
    public PagerViewModel questionCardModel;
    public ReportViewModel broadcastViewModel;
    public MemberViewModel memberViewModel;
    public AnswerViewModel favoriteViewModel;
    public ExerciseViewModel2 solutionMetaViewModel;
    public AnswerViewModel answerCardViewModel;
    public UbbViewModel ubbViewModel;
    // Time and raw screen coordinates of the last ACTION_DOWN, compared on ACTION_UP to detect a
    // tap.
    public long lastTouchDownTime;
    public float[] touchDownPosition = new float[2];
    public EnglishSolutionViewModel viewModel;

    /**
     * 生成草稿纸使用的键
     *
     * @param exerciseId 练习 ID
     * @param questionId 题目 ID
     * @return 键字符串
     */
    public static String buildExerciseKey(long exerciseId, long questionId) {
        // Exercise and question ids go into the key so each question keeps its own scratch
        // content, e.g. exercise 12 and question 345 give "english_solution_exercise_12_345".
        return String.format("english_solution_exercise_%s_%s", exerciseId, questionId);
    }

    /**
     * 只保留错题，并重新计算每组题的起始序号
     */
    public static void retainErrorQuestions(List<QuestionSuite> suites, EnglishSolutionViewModel viewModel) {
        // Walks suites and their questions backwards so removing by index never shifts an element
        // still to be visited. A question stays only when isWrongAnswer reports it wrong; a suite
        // left empty is removed. The lists are changed in place, so every holder of the view
        // model's suite list sees the pruning.
        for (int i = suites.size() - 1; i >= 0; i--) {
            QuestionSuite suite = suites.get(i);
            for (int j = suite.getQuestionCount() - 1; j >= 0; j--) {
                EnglishQuestion question = suite.getQuestions().get(j);
                long userAnswerId = question.getId();
                UserAnswer userAnswer = viewModel.getUserAnswer(userAnswerId);
                if (!AnswerJudgeUtils.isWrongAnswer(viewModel.getSolution(userAnswerId),
                        userAnswer,
                        viewModel.getQuestionAnalysis(userAnswerId))) {
                    suite.getQuestions().remove(j);
                }
            }

            if (suite.getQuestionCount() == 0) {
                suites.remove(i);
            }
        }
        // Renumbers start offsets so suites stay contiguous over the pruned flat list, e.g. suites
        // left with 2, 1 and 3 questions get start indexes 0, 2 and 3.
        int index = 0;
        for (QuestionSuite suite : suites) {
            suite.startIndexOfTotal = index;
            index += suite.getQuestionCount();
        }
    }

    @Override
    public int getLayoutId() {
        return com.vallenix.android.module.kaoyan.english.exercise.R.layout.kaoyan_english_exercise_solution_activity;
    }

    /**
     * 解析 API 的 Provider
     */
    @Override
    public SolutionProvider getViewModelProvider() {
        return viewModel;
    }

    /**
     * 设置透明状态栏
     */
    @Override
    public void setDefaultStatusBar() {
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    public EnglishSolutionPagerAdapter createPagerAdapter() {
        // Pages are suites, not questions. The adapter gets the view model's suite list itself, so
        // init must prune before calling this.
        return new EnglishSolutionPagerAdapter(
                getSupportFragmentManager(),
                tiCourse,
                viewModel.getSuites(),
                viewModel.getExercise().sheet,
                supportTxyVideo,
                hideSolution);
    }

    /**
     * 获取 ViewPager 中现在所选中的 Index
     */
    public int getCurrentPageIndex() {
        return viewPager.getCurrentItem();
    }

    public EnglishSolutionViewModel createViewModel() {
        // The factory carries course, exercise id and token into the view model that loads the
        // exercise.
        EnglishSolutionViewModel.ViewModelFactory factory = new EnglishSolutionViewModel.ViewModelFactory(tiCourse, exerciseId, token);
        EnglishSolutionViewModel viewModel = new ViewModelProviderFactory(this, factory).get(EnglishSolutionViewModel.class);
        return viewModel;
    }

    /**
     * 获取题目 id，仅看错题时只返回错题的 id
     */
    public List<Long> getQuestionIds() {
        // In error-only mode the list is rebuilt on each call with the same isWrongAnswer test as
        // retainErrorQuestions, in the full list's order. Because of this, flat indexes here line
        // up with the pruned suites' startIndexOfTotal.
        if (!this.onlyError) {
            return viewModel.getQuestionIds();
        }
        List<Long> ids = new ArrayList<>();
        for (long questionId : viewModel.getQuestionIds()) {
            UserAnswer answer = viewModel.getUserAnswer(questionId);
            if (AnswerJudgeUtils.isWrongAnswer(viewModel.getSolution(questionId),
                    answer, viewModel.getQuestionAnalysis(questionId))) {
                ids.add(questionId);
            }
        }
        return ids;
    }

    @Override
    public List<Long> getExerciseIds() {
        return getQuestionIds();
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return viewModel;
    }

    @Override
    public int getPageCount() {
        return getQuestionIds().size();
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        jumpToQuestion(pageIndex);
    }

    @Override
    public String getCoursePrefix() {
        return getTiCourse();
    }

    @Override
    public String getCourseInfo() {
        return getTiCourse();
    }

    /** An answer card's cell: the question at this sheet position, if it is shown. */
    @Override
    public void switchToQuestion(int questionIndex) {
        // questionIndex is a position in the full id list and is mapped to a position in the shown
        // list. For full ids [a, b, c] where only b and c are wrong, 2 maps to c and then to shown
        // index 1. A question that is not shown gives -1 and nothing happens.
        int index = getQuestionIds().indexOf(viewModel.getQuestionIds().get(questionIndex));
        if (index >= 0) {
            jumpToQuestion(index);
        }
    }

    public final String getSolutionIndexKey() {
        // The stored position is kept apart per user, course, exercise and error-only flag, so the
        // two modes remember separate positions.
        return String.format("%s_%s_%s_exercise_%s_%s",
                AccountManager.getInstance().getUserId(),
                getTiCourse(),
                "browse.solution.index",
                exerciseId,
                onlyError);
    }

    public void jumpToQuestion(final int index) {

        // Converts a flat index into a pair: first is the page to show, second is the question
        // within that page's fragment.
        Pair<Integer, Integer> pair = QuestionSuiteUtils.locateQuestion(viewModel.getSuites(), index);
        viewPager.setCurrentItem(pair.first);

        // If the page's fragment does not exist yet, the jump is retried after the pager's queued
        // work runs, and this repeats until the fragment exists. A fragment of another type, such
        // as a single-question page, needs only the page switch.
        Fragment f = pagerAdapter.findFragment(pair.first);
        if (f instanceof BaseEnglishSolutionFragment) {
            ((BaseEnglishSolutionFragment) f).selectQuestion(pair.second);
        } else if (f == null) {
            viewPager.post(() -> jumpToQuestion(index));
        }
    }

    public final void setupDownloadBar() {
        Exercise exercise = viewModel.getExercise();
        barDownload.setOnClickListener(v -> {
            // Uses exercise.sheet.name; the visibility check below shows the bar only when sheet
            // is non-null.
            PdfDownloadHelper.download(
                    EnglishSolutionActivity.this,
                    PdfInfo.ExerciseQuestionPdfInfo.ofExerciseSolution(tiCourse, exerciseId, exercise.sheet.name));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewUtils.setVisible(barDownload, exercise.sheet != null && SubjectUtils.isSupportedSubjectType(tiCourse, exercise.sheet.type));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tap rule: up within 200 ms of down and moved less than TAP_SLOP_PX. For example, dx 3
        // and dy 4 give 5 px, which is a tap wherever 3 dp is more than 5 px.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchDownTime = System.currentTimeMillis();
            touchDownPosition[0] = ev.getRawX();
            touchDownPosition[1] = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getRawX() - touchDownPosition[0];
            float dy = ev.getRawY() - touchDownPosition[1];
            long diff = System.currentTimeMillis() - lastTouchDownTime;
            boolean isTap = diff < 200 && Math.sqrt(dx * dx + dy * dy) < TAP_SLOP_PX;
            if (isTap) {
                FrameLayout keypointTipContainer = findViewById(R.id.keypoint_tip_container);
                View keypointImageTip = findViewById(R.id.keypoint_tip_img);
                View keypointTipTriangle = findViewById(R.id.keypoint_tip_triangle);
                if (keypointTipContainer != null && keypointImageTip != null && keypointTipTriangle != null) {
                    int[] location = new int[2];
                    keypointImageTip.getLocationOnScreen(location);
                    int screen = getResources().getDisplayMetrics().heightPixels;
                    // The key point tip image and its triangle are removed only when the image
                    // lies vertically inside the screen. The event is always passed on to super,
                    // so the tap still reaches the views below.
                    if (location[1] > 0 && location[1] + keypointImageTip.getHeight() < screen) {
                        keypointTipContainer.removeView(keypointImageTip);
                        keypointTipContainer.removeView(keypointTipTriangle);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    public boolean isUbbEnabled() {
        return true;
    }

    @Override
    public void onFavoriteChanged(boolean isFavorite, long favoriteId) {
        ComponentLookup.adjustCount(this, isFavorite, favoriteId);
    }

    /**
     * 初始化过程
     */
    public final void init() {
        // Does nothing until the exercise is loaded; onCreate calls it directly or from the status
        // observer.
        if (this.viewModel.getExercise() == null) {
            return;
        }

        // Second redirect check, now with the loaded exercise; the first one in onCreate had none.
        if (shouldRedirect(this.tiCourse, viewModel.getExercise(), from)) {
            finish();
            return;
        }

        // Pruning must come before the adapter and the question id lists are built, or pages and
        // flat indexes would disagree.
        if (onlyError) {
            retainErrorQuestions(viewModel.getSuites(), viewModel);
        }

        // 初始化收藏按键
        boolean hasFavoriteView = false;
        // Favorite shows when the sheet is missing or its type is not excluded, and the course is
        // not excluded. hasFavoriteView also gates the favorite binding further down.
        if ((viewModel.getExercise().sheet == null || SubjectUtils.isNotExcludedType(viewModel.getExercise().sheet.type))
                && SubjectUtils.isNotExcluded(tiCourse)) {
            hasFavoriteView = true;
        }
        ViewUtils.setVisible(favoriteView, hasFavoriteView);
        getActivity();

        // 初始化卡片
        questionCardModel = new ViewModelProviderFactory(this).get(PagerViewModel.class);
        questionCardModel.setPrefix(getTiCourse());
        questionCardModel.setQuestionIds(getQuestionIds());

        // 初始化答题卡
        answerCardViewModel.setTiCourse(getTiCourse());
        answerCardViewModel.setQuestionIds(getQuestionIds());

        broadcastViewModel = new ViewModelProviderFactory(this).get(ReportViewModel.class);

        memberViewModel = new ViewModelProviderFactory(this).get(MemberViewModel.class);

        favoriteViewModel = new ViewModelProviderFactory(this).get(AnswerViewModel.class);
        favoriteViewModel.load(tiCourse, from == 22 ? 5 : 1,
                Arrays.asList(1, 2), viewModel);
        quickAskHelper = new QuickAskHelper(this,
                findViewById(android.R.id.content), tiCourse, exerciseId, 3);

        // The answer card opens as a fragment over the content view; taps on its cells come back
        // through switchToQuestion.
        answerCardView.setOnClickListener(v -> {
            FragmentResultUtils.addFragment(
                    getSupportFragmentManager(),
                    SolutionAnswerCardFragment.newInstance(onlyError),
                    android.R.id.content,
                    R.anim.pop_in_bottom_up,
                    false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setEnabled(true);
        // 初始化 Scratch
        scratch = new Scratch(String.valueOf(exerciseId));
        barScratch.setOnClickListener(v -> {
            // The scratch key uses the current flat index, or the first question of the current
            // page's suite when no index is set yet.
            Integer currentIndex = viewModel.getQuestionIndexLiveData().getValue();
            int questionIndex = currentIndex != null
                    ? currentIndex : viewModel.getSuite(getCurrentPageIndex()).startIndexOfTotal;
            scratch.show(EnglishSolutionActivity.this, viewPager,
                    buildExerciseKey(exerciseId, getQuestionIds().get(questionIndex)));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreView.setOnClickListener(v -> {
            ExerciseMorePopup.SimpleBuilder builder = new ExerciseMorePopup.SimpleBuilder();
            getActivity();
            builder.build(EnglishSolutionActivity.this)
                    .showAsDropDown(moreView, 0, DensityUtils2.dpToPx(6.0F));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setupDownloadBar();

        // 设置 ViewPager
        pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page moves the flat index to the first question of that suite, which
                // fires the observer registered below.
                viewModel.getQuestionIndexLiveData().setValue(viewModel.getSuite(position).startIndexOfTotal);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With nothing to show, for example error-only mode with no wrong answers, init stops
        // here. The observer and header are never set up, since both index into the id list.
        if (getQuestionIds().isEmpty()) {
            return;
        }

        // 初始化题号
        if (getSolutionState().getQuestionIndexLiveData().getValue() != null) {
            this.index = getSolutionState().getQuestionIndexLiveData().getValue();
        }
        // 未指定题号时，恢复上次浏览的位置
        if (this.index < 0) {
            int preIndex = BooleanPreferenceStore.get("module_gwy_question", getSolutionIndexKey(), 0);
            // Clamps a stored position that is past the end, e.g. when the error-only list got
            // shorter.
            if (preIndex >= getQuestionIds().size()) {
                preIndex = getQuestionIds().size() - 1;
            }
            this.index = preIndex;
        }

        // Index 0 is on the first page the pager already shows, so no jump is made; favorite and
        // quick ask are bound directly instead.
        if (this.index == 0 && StringUtils.isNotEmpty(getQuestionIds())) {
            showQuickAsk(getQuestionIds().get(0));
            if (hasFavoriteView) {
                long questionId = getQuestionIds().get(0);
                getActivity();
                FavoriteHelper.bindFavorite(questionCardModel, favoriteView, questionId, this);
            }
        } else {
            jumpToQuestion(index);
        }

        // Removes this activity's earlier observers so the observer below is its only one.
        viewModel.getQuestionIndexLiveData().removeObservers(this);

        final boolean showFavorite = hasFavoriteView;
        viewModel.getQuestionIndexLiveData().observe(this, (index) -> {
            if (index == null) {
                return;
            }

            // Each new index is stored so reopening this exercise in the same mode resumes here.
            BooleanPreferenceStore.put("module_gwy_question", getSolutionIndexKey(), index);

            if (showFavorite) {
                // Here index is the lambda's value, a flat index into the shown list.
                long questionId = getQuestionIds().get(index);
                getActivity();
                FavoriteHelper.bindFavorite(questionCardModel, favoriteView, questionId, this);
            }

            showQuickAsk(getQuestionIds().get(index));

            updateQuestionIndex(viewModel.getExercise(), getQuestionIds(), index);
        });
        // Draws the header once for the start index. Outside the lambda, index is the field.
        updateQuestionIndex(viewModel.getExercise(), getQuestionIds(), index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2000 refreshes the returned question in the answer card only on RESULT_OK
        // with a positive id; a missing extra reads as 0 and is skipped. Codes 2001 and 2002
        // reload the report and the member state.
        if (2000 == requestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                answerCardViewModel.refreshQuestion(questionId);
            }
        } else if (2001 == requestCode) {
            broadcastViewModel.reload();
        } else if (2002 == requestCode) {
            memberViewModel.loadMemberState(getTiCourse());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First redirect check, made before any data exists, so exercise is passed as null.
        if (shouldRedirect(tiCourse, null, from)) {
            finish();
            return;
        }

        // The toolbar starts hidden or disabled; init enables the answer card and sets download
        // visibility once data is present.
        barDownload.setVisibility(View.GONE);
        answerCardView.setEnabled(false);
        favoriteView.setEnabled(false);
        ViewUtils.setVisible(favoriteView, SubjectUtils.isNotExcluded(tiCourse));

        loadModuleDesc();    // 获取 ModuleDesc

        solutionMetaViewModel = new ViewModelProviderFactory(this).get(ExerciseViewModel2.class);
        getActivity();
        answerCardViewModel = new ViewModelProviderFactory(this).get(tiCourse, AnswerViewModel.class);

        // A view model that already holds the exercise lets init run at once. Otherwise the
        // progress dialog waits: status 1 runs init and then dismisses it, any other non-null
        // status shows a toast and finishes. Cancelling the dialog also finishes.
        if ((viewModel = createViewModel()).getExercise() != null) {
            init();
        } else {
            getDialogManager().showProgress(this, "", new BaseDialog.Callback() {
                @Override
                public void onDismiss() {
                    DialogCallbacks.onDismissed(this);
                }

                @Override
                public void onCancel() {
                    EnglishSolutionActivity.this.finish();
                }
            });

            viewModel.getStatusLiveData().observe(this, status -> {
                if (status == null) {
                    return;
                }

                if (1 == status) {
                    init();
                    getDialogManager().dismissProgress();
                } else {
                    ToastUtils.showShort(R.string.load_data_fail);
                    finish();
                }
            });
            viewModel.loadExercise();
        }

        getActivity();
        ubbViewModel = new ViewModelProviderFactory(this).get(UbbViewModel.class);

        // For views of this course, a UbbMarkProcessor delegate is wrapped in a new
        // UbbSelectionController built on its store. An existing controller is returned as is, and
        // any other delegate gets null.
        ViewDelegateRegistry.register(this, tiCourse, view -> {
            if (view.getDelegate() instanceof UbbMarkProcessor) {
                return new UbbSelectionController(EnglishSolutionActivity.this,
                        tiCourse,
                        ((UbbMarkProcessor) view.getDelegate()).getStore());
            } else if (view.getDelegate() instanceof UbbSelectionController) {
                return view.getDelegate();
            }
            return null;
        });
        Map<String, Object> logExtras = new HashMap<>();
        logExtras.put("course", getTiCourse());
        logExtras.put("exercise_id", exerciseId);
        LogUtils.setPageProperties(this, logExtras);
        // Reports "题号" when an index is set, otherwise error-only or full browsing. index is read
        // after init, which on the synchronous path may already have set it from stored state.
        ClickLogger.logEvent(10013019L, "type", index < 0 ? onlyError ? "错题解析" : "全部解析" : "题号");
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Called when the activity is being recreated for a configuration change; these view
        // models are released or reset first.
        solutionMetaViewModel.release();
        viewModel.reset();
        answerCardViewModel.release();
        return super.onRetainCustomNonConfigurationInstance();
    }

    @Override
    public BroadcastConfig getBroadcastHandlers() {
        BroadcastConfig params = super.getBroadcastHandlers();
        // Closing the word detail sets the UBB LiveData to false, and a favorite change logs an
        // event with the course.
        params.add("WORD_DETAIL_DISMISS", intent -> {
            if ("WORD_DETAIL_DISMISS".equals(intent.getAction())) {
                ubbViewModel.getLiveData().setValue(false);
            }
        });
        params.add("question.favorite.changed", intent -> {
            ClickLogger.log(10017016L,
                    "course", tiCourse);
        });
        return params;
    }

    public SolutionState getSolutionState() {
        return viewModel;
    }

    public void loadModuleDesc() {
        new ViewModelProviderFactory(this)
                .get(ModuleDescViewModel.class)
                .loadDescriptions(tiCourse);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "practice.explanation";
    }

    public final void updateQuestionIndex(final Exercise exercise, final List<Long> questionIds, int index) {
        QuestionIndexView questionIndexView = findViewById(com.vallenix.android.module.kaoyan.english.exercise.R.id.question_index);
        // The header gets the sheet name if any, the shown count and a mode derived from the
        // solution, the user's answer and the analysis. index must be inside questionIds and a
        // solution must exist for that id.
        String name = exercise.getSheet() == null ? null :exercise.getSheet().getName();
        long quesid = questionIds.get(index);
        Solution solution = viewModel.getSolution(quesid);
        UserAnswer answer = viewModel.getUserAnswer(quesid);
        QuestionIndexView.Mode mode = QuestionIndexModes.resolveQuestionMode(solution,
                answer != null ? answer.answer : null,
                viewModel.getQuestionAnalysis(solution.id));
        questionIndexView.setIndex(name, questionIds.size(), index, mode);
    }

    public final void showQuickAsk(long questionId) {
        // On a cache miss, quick ask observes the card LiveData and requests the card, and the
        // entry appears when it arrives. A cached card is shown at once. Each miss adds another
        // observer.
        if (favoriteViewModel.getCachedCard(questionId) == null) {
            favoriteViewModel.getCardData(questionId).observe(
                    this, card -> quickAskHelper.showEntry(questionId, card)
            );
            favoriteViewModel.requestCard(questionId);
        } else {
            quickAskHelper.showEntry(questionId, favoriteViewModel.getCachedCard(questionId));
        }
    }

    /**
     * 调用ExerciseNavigator的openKaoyanSolution
     *
     * @param tiCourse 课程
     * @param exercise 练习，可为 null
     * @param from     来源
     * @return 为 true 时关闭当前页面
     */
    public boolean shouldRedirect(String tiCourse, Exercise exercise, int from) {
        // ExerciseNavigator gets every request parameter and decides whether another screen opens
        // this exercise; true tells the caller to finish.
        return ExerciseNavigator.openKaoyanSolution(this, tiCourse, exercise,
                exerciseId, onlyError, index,
                from, token, supportTxyVideo, hideSolution);
    }

    // Adapter
    public static class EnglishSolutionPagerAdapter extends BaseFragmentPagerAdapter {

        /**
         * Stays the empty default when given a null or empty list, so getCount returns 0.
         */
        public List<QuestionSuite> suites = new ArrayList<>();

        public String tiCourse;

        public final Sheet sheet;

        public final boolean hideSolution;

        public boolean supportTxyVideo;

        public EnglishSolutionPagerAdapter(@NonNull FragmentManager fm,
                                    String tiCourse,
                                    List<QuestionSuite> suites,
                                    Sheet sheet,
                                    boolean supportTxyVideo,
                                    boolean hideSolution) {
            super(fm);

            this.tiCourse = tiCourse;
            this.sheet = sheet;
            this.supportTxyVideo = supportTxyVideo;
            this.hideSolution = hideSolution;
            if (!StringUtils.isEmpty(suites)) {
                this.suites = suites;
            }
        }

        @Override
        public int getCount() {
            return this.suites.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {

            // The fragment depends on the first question's type. Types 7 and 8 get the normal
            // fragment by page position, and types 9 to 12 get the writing fragment by suite
            // index. Any other type gets the normal fragment if the suite has several questions,
            // else a single-question BaseSolutionFragment that reads the sheet name.
            QuestionSuite suite = this.suites.get(position);
            EnglishQuestion question = this.suites.get(position).getQuestions().get(0);
            int englishQuestionType = QuestionTypeUtils.getType(question);
            Fragment fragment;
            switch (englishQuestionType) {
                case 7:
                case 8:
                    fragment = EnglishNormalSolutionFragment.newInstance(tiCourse, position);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                    fragment = EnglishWritingSolutionFragment.newInstance(tiCourse, suite.getIndex());
                    break;
                default:
                    if (suite.getQuestionCount() > 1) {
                        fragment = EnglishNormalSolutionFragment.newInstance(tiCourse, position);
                    } else {
                        fragment = BaseSolutionFragment.newInstance(
                                tiCourse,
                                question.getId(),
                                sheet.name,
                                supportTxyVideo,
                                hideSolution);
                    }
            }
            return fragment;
        }

        /**
         * 不保存状态
         */
        @Override
        public Parcelable saveState() {
            // Reports no saved state for the pager.
            return null;
        }
    }
}
