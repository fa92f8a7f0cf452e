/*
 * Screen that shows the solutions of one finished exercise page by page. It is opened with a
 * course and an exercise id in the route, plus optional error-only, start-index and token
 * parameters. onCreate gets the ExerciseSolutionViewModel and builds the screen at once if the
 * view model already holds an exercise. Otherwise a cancellable progress dialog covers the load,
 * and its pageState result either builds the screen or closes it. init picks a solution view by
 * sheet type, decides which question ids become pages (all of them, or only wrong ones) and picks
 * the start page. Results from child screens refresh the answer, report or member view models that
 * init creates.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.gwy.question.exercise.solution.view.SingleQuestionExerciseSolutionView;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerJudgeUtils;
import unnamed.AnswerViewModel;
import unnamed.BaseDialog;
import unnamed.BooleanPreferenceStore;
import unnamed.BundleUtils;
import unnamed.ClickLogger;
import unnamed.ComponentLookup;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils2;
import unnamed.ExerciseKeyUtils;
import unnamed.ExerciseViewModel2;
import unnamed.LogUtils;
import com.vallenix.android.gwy.question.exercise.solution.ReportViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SolutionDataSource;
import unnamed.SolutionPage;
import unnamed.SolutionProvider;
import unnamed.SolutionView;
import unnamed.ViewModelProviderFactory;
import unnamed.WindowUtils;

@Route("/legacy/{tiCourse}/exercise/{exerciseId}/solution")
@Deprecated
public class ExerciseSolutionActivity extends BaseActivity implements SolutionPage, ReturnFragment.ReturnCallback,
        CourseInfoProvider {

    // 用户touch down 时间及坐标, 用来区别点击与滑动
    public long touchDownTime;
    public float[] touchDownPosition = new float[2];
    // 滑动识别偏移量
    public static final int TOUCH_SLOP = DensityUtils2.dp2px(3.0F);

    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;

    @RequestParam
    public boolean onlyError;
    @PathVariable
    public long exerciseId;

    @PathVariable
    public String tiCourse;

    /**
     * A negative index means no start page was requested; init then replaces it with the saved
     * browse position.
     */
    @RequestParam
    public int index = -1;

    @RequestParam
    public String token;

    public ExerciseSolutionViewModel viewModel;
    public SolutionView solutionView;
    public AnswerViewModel answerViewModel;
    public ReportViewModel reportViewModel;
    public MemberViewModel memberViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ExerciseViewModel2 exerciseViewModel =
                new ViewModelProviderFactory(this).get(ExerciseViewModel2.class);
        initViews();

        answerViewModel = (new ViewModelProviderFactory(this)).get(tiCourse, AnswerViewModel.class);
        viewModel = createViewModel();
        // Captured before init runs, because init overwrites a negative index with the saved
        // position. The click log below must still tell whether a start index came with the
        // request.
        final boolean indexRequested = index >= 0;
        if (viewModel.exercise != null) {
            init();
        } else {
            // Cancelling the progress dialog closes the screen.
            this.getDialogManager().showProgress(this, "", new BaseDialog.DialogListener() {
                @Override
                public void onCancel() {
                    ExerciseSolutionActivity.this.finish();
                }
            });
            // The view model posts 1 after a successful load and 2 after a failure; only 1 builds
            // the screen.
            viewModel.pageState.observe(this, state -> {
                if (1 == state) {
                    init();
                    getDialogManager().dismissProgress();
                } else {
                    ToastUtils.showShort(R.string.load_data_fail);
                    finish();
                }
            });
            // The load runs on io threads and reports back only through pageState.
            requestExercise();
        }

        // Page properties and the click event are recorded on every creation, whether the exercise
        // was loaded here or already present. The event type is the by-number label when a start
        // index was requested, otherwise the error-only or the all label depending on onlyError.
        Map<String, Object> logExtras = new HashMap<>();
        logExtras.put("course", getTiCourse());
        logExtras.put("exercise_id", exerciseId);
        LogUtils.setPageProperties(this, logExtras);
        ClickLogger.logEvent(10013019L, "type",
                !indexRequested ? (onlyError ? "错题解析" : "全部解析") : "题号");
    }

    /**
     * Shows the key point guide over the first solution once; a tap on it removes it (see
     * dispatchTouchEvent).
     */
    public final void initViews() {
        // The flag is written before the tip is shown, so the guide appears at most once for this
        // preference even if the screen closes right away.
        if (!BooleanPreferenceStore.get("module_gwy_question", "keypoint_tip_shown", false)) {
            BooleanPreferenceStore.put("module_gwy_question", "keypoint_tip_shown", true);
            findViewById(R.id.keypoint_tip_container).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_exercise_activity;
    }

    @Override
    public SolutionProvider getViewModelProvider() {
        return viewModel;
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.applyDefaultStatusBarStyle(getWindow());
    }

    @Override
    public int getPageCount() {
        // solutionView is assigned in init, so this needs init to have run.
        return solutionView.getPageCount();
    }

    @Override
    public List<Long> getExerciseIds() {
        // Wrong-only mode keeps sheet order and keeps just the questions whose solution, user
        // answer and analysis are judged wrong. For ids 11, 12 and 13 with only 12 wrong, the
        // pages are [12]. The list is rebuilt on every call.
        if (!onlyError) {
            return viewModel.getQuestionIds();
        }
        List<Long> result = new ArrayList<>();
        for (long questionId : viewModel.getQuestionIds()) {
            UserAnswer answer = viewModel.getUserAnswer(questionId);
            Solution question = viewModel.getSolution(questionId);
            if (AnswerJudgeUtils.isWrongAnswer(question, answer, viewModel.getAnalysis(questionId))) {
                result.add(questionId);
            }
        }
        return result;
    }

    public void requestExercise() {
        // Extra parameters parsed from the intent's extras go to the view model, which uses them
        // as the analysis source when they are present.
        viewModel.loadExercise(tiCourse, exerciseId, token, BundleUtils.parseParams(getIntent().getExtras()));
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        solutionView.setCurrentIndex(pageIndex);
    }

    /**
     * createViewModel and createSolutionView are public and non-final, so a subclass can supply
     * its own view model or pager view.
     */
    public ExerciseSolutionViewModel createViewModel() {
        return new ViewModelProviderFactory(this).get(ExerciseSolutionViewModel.class);
    }

    public PagerExerciseSolutionView createSolutionView(BaseActivity activity) {
        return new PagerExerciseSolutionView(activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and up events are compared to tell a tap from a swipe. The event always continues
        // to super, so taps still reach the pages.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
            touchDownPosition[0] = event.getRawX();
            touchDownPosition[1] = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float deltaX = event.getRawX() - touchDownPosition[0];
            float deltaY = event.getRawY() - touchDownPosition[1];
            // 手指滑动不超过 TOUCH_SLOP 且 持续时间小于200ms, 为点击事件
            if (System.currentTimeMillis() - touchDownTime < 200 && Math.sqrt(deltaX * deltaX + deltaY * deltaY) < TOUCH_SLOP) {
                FrameLayout container = findViewById(R.id.keypoint_tip_container);
                View tipImg = findViewById(R.id.keypoint_tip_img);
                View tipTriangle = findViewById(R.id.keypoint_tip_triangle);
                if (container != null && tipImg != null && tipTriangle != null) {
                    int[] location = new int[2];
                    tipImg.getLocationOnScreen(location);
                    int height = getResources().getDisplayMetrics().heightPixels;
                    // The guide is removed only when the image lies fully within the screen
                    // height, so a tap while it is partly off screen leaves it in place.
                    if (location[1] > 0 && location[1] + tipImg.getHeight() < height) {
                        container.removeView(tipImg);
                        container.removeView(tipTriangle);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public final void trackExercisePage(List<Long> exerciseIds, int targetIndex) {
        // The event utils receive the exercise and a lookup from question id to solution before
        // the page at targetIndex is logged.
        ExerciseEventUtils.initExerciseViewModel(this, this.viewModel.getExercise(), true, questionId->viewModel.getSolution(questionId));
        ExerciseEventUtils.logAnalysisPageAt(this, viewPager, tiCourse, targetIndex, exerciseIds);
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCoursePrefix() {
        return getTiCourse();
    }

    @Override
    public String getCourseInfo() {
        return getTiCourse();
    }

    /** An answer card's cell: the page of the question at this sheet position, if it is shown. */
    @Override
    public void switchToQuestion(int questionIndex) {
        // questionIndex is a position in the full sheet, while pages follow getExerciseIds. With
        // ids [11, 12, 13] and only 12 wrong, position 1 maps to page 0, and position 0 gives -1
        // and is ignored.
        int page = getExerciseIds().indexOf(viewModel.getQuestionIds().get(questionIndex));
        if (page >= 0) {
            setCurrentPage(page);
        }
    }

    public final void init() {
        Exercise exercise = viewModel.exercise;
        if (exercise == null) {
            return;
        }

        // A missing sheet counts as type 0. Special sheet types get the single-question view
        // instead of the pager.
        int sheetType = exercise.getSheet() != null ? viewModel.exercise.getSheet().getType() : 0;
        if (SingleQuestionExerciseSolutionView.isSpecialStatus(sheetType)) {
            solutionView = new SingleQuestionExerciseSolutionView(this);
        } else {
            solutionView = createSolutionView(this);
        }

        List<Long> exerciseIds = getExerciseIds();
        // With no pages nothing is rendered and the view models below stay unset; only error-only
        // mode explains this with a toast.
        if (exerciseIds == null || exerciseIds.size() == 0) {
            if (onlyError) {
                ToastUtils.showShort("暂无错题");
            }
            return;
        }

        answerViewModel.setTiCourse(getTiCourse());
        answerViewModel.setQuestionIds(exerciseIds);
        // These two view models are created here, not in onCreate, and are reloaded by
        // onActivityResult.
        reportViewModel = new ViewModelProviderFactory(this).get(ReportViewModel.class);
        memberViewModel = new ViewModelProviderFactory(this).get(MemberViewModel.class);

        if (index < 0) {
            // The saved position is read under a key built from the course, the exercise id and
            // error-only mode, then clamped to the last page: a saved 7 with 5 pages starts at 4.
            int indexBefore = BooleanPreferenceStore.get("module_gwy_question"
                    , ExerciseKeyUtils.browseSolutionKey(tiCourse, exerciseId, onlyError)
                    , 0).intValue();
            index = indexBefore >= exerciseIds.size() ? exerciseIds.size() - 1 : indexBefore;
        }
        trackExercisePage(exerciseIds, index);
        solutionView.render(tiCourse, viewModel, index, exerciseIds);
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 carries a question id in key.question.id. A result other than RESULT_OK is
        // ignored, and only positive ids are refreshed.
        if (2000 == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            long loginQuestionId = data.getLongExtra("key.question.id", 0);
            if (loginQuestionId > 0) {
                answerViewModel.refreshQuestion(loginQuestionId);
            }
        } else if (2001 == requestCode) {
            // Request 2001 reloads the report; 2002 reloads the member state for this course.
            reportViewModel.reload();
        } else if (2002 == requestCode) {
            memberViewModel.loadMemberState(getTiCourse());
        }
    }

    @Override
    public void refresh() {
        // Without a loaded exercise and its sheet there is nothing to redo, so refresh does
        // nothing.
        if (viewModel == null || viewModel.getExercise() == null
                || viewModel.getExercise().getSheet() == null) {
            return;
        }
        Sheet sheet = viewModel.getExercise().getSheet();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // A new exercise is created on the same course from the sheet's keypoint id, type and
        // question count. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of
        // the target.
        builder.uri(String.format("/%s/exercise/create", tiCourse));
        builder.addParam("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(
                sheet.getKeypointId(), sheet.getType(), sheet.getQuestionCount()));
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        RouteRequest request = builder.build();
        Router.getInstance().open(this, request);
    }

    @Override
    public void goBack() {
        ReturnFragment.finishActivitiesAboveHistory();
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public String getStatPage() {
        return "practice.explanation";
    }

    @Override
    public void onFavoriteChanged(boolean favorite, long questionId) {
        ComponentLookup.adjustCount(this, favorite, questionId);
    }

}
