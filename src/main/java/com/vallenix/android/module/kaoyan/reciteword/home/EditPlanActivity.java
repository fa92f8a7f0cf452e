/*
 * A screen where the user picks a daily new-word and review-word plan for one word book and
 * submits it. Each time the screen resumes, loadInitialData runs. In first-time mode it first
 * fetches the book list and fills the book fields from it; then loadPlanOptions fetches plans for
 * bookId, and a failure or an empty result finishes the screen. bindViews picks the starting plan,
 * derives its review-to-new ratio, fills the book info and wires the buttons. applyRatio keeps
 * only the plans with that ratio and feeds them to the two-column wheel, whose selection sets
 * currentOption. submitPlanChange sends currentOption's counts.
 */
package com.vallenix.android.module.kaoyan.reciteword.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.data.StudyPlanOption;
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary;
import com.vallenix.android.module.kaoyan.reciteword.home.view.DoubleWheelView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.DensityUtil;
import unnamed.ExitConfirmHelper;
import unnamed.MainScheduler;
import unnamed.RatioDialogHelper;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.ReciteWordDialogs;
import unnamed.Schedulers;
import unnamed.StatLogger;
import unnamed.StringUtil;
import unnamed.ViewHelper;
import unnamed.ViewUtilsKt;
import unnamed.WindowUtils;

/**
 * 计划变更页面，挺复杂的，包含了指定书籍、选择计划的逻辑
 */
@Route("/{tiCourse}/reciteword/plan/edit")
public class EditPlanActivity extends BaseActivity {
    /**
     * Passed to ReciteApiFactory.getPlanApi for every request and to the navigator, so it selects
     * which course's plan API and pages are used.
     */
    @PathVariable
    public String tiCourse;

    /**
     * First-time setup mode. It makes the screen fetch the book list before the plans, and it
     * changes the title, the text gravity, stat logging, back handling and what happens after a
     * successful submit.
     */
    @RequestParam
    public boolean isFirst;

    /**
     * The book fields arrive as request params, but in first-time mode selectCurrentBook
     * overwrites them before plans load; bookId is sent with both planOptions and changePlan.
     */
    @RequestParam
    public String bookName;
    @RequestParam
    public int bookId;
    @RequestParam
    public String bookDesc;
    @RequestParam
    public String bookCover;
    @RequestParam
    public int wordNum;
    @RequestParam
    public int learnedWordNum;

    /**
     * Created in onCreate over rootView; bindViews and applyRatio use it, so it must exist before
     * any data arrives.
     */
    public ViewHelper views;
    // 选择的比例
    public Integer ratio;
    // 当前选择的plan
    public StudyPlanOption currentOption;
    // 原始的plan
    public List<StudyPlanOption> planOptions;
    // 某个比例下所有的plan
    public List<StudyPlanOption> filteredOptions;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_edit_plan_acticity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new ViewHelper(findViewById(R.id.rootView));

        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());

        if (isFirst) {
            StatLogger.log(70010100L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the plans and rebinds the views every
        // time the user comes back to this screen.
        loadInitialData();
    }

    public final void loadInitialData() {
        if (isFirst) {
            // 首次设计划的时候，需要自动加载第一本书
            ReciteApiFactory.getPlanApi(tiCourse)
                    .bookList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverNew<BaseRsp<List<WordBooksSummary>>>(this) {
                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // Without a book list there is no bookId to load plans for, so the
                            // screen closes.
                            finish();
                        }

                        @Override
                        public void onSuccess(BaseRsp<List<WordBooksSummary>> rsp) {
                            // This must run before loadPlanOptions, because the plan request reads
                            // the bookId it sets.
                            selectCurrentBook(rsp.getData());
                            loadPlanOptions();
                        }
                    });
        } else {
            loadPlanOptions();
        }
    }

    public final void loadPlanOptions() {
        // 加载方案列表
        getDialogManager().showProgress(this, null);
        ReciteApiFactory.getPlanApi(tiCourse)
                .planOptions(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<StudyPlanOption>>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissProgress();
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseRsp<List<StudyPlanOption>> rsp) {
                        getDialogManager().dismissProgress();
                        planOptions = rsp.getData();
                        // Finishing on a null or empty list guarantees that bindViews and
                        // findCurrentOption, which falls back to get(0), only ever see a non-empty
                        // list.
                        if (StringUtil.isEmpty(planOptions)) {
                            finish();
                            return;
                        }
                        bindViews();
                    }
                });
    }

    public final void bindViews() {
        currentOption = findCurrentOption(planOptions);
        // Integer division groups plans by ratio: 20 new and 40 review words per day gives 2, the
        // 1:2 group.
        int oldRatio = currentOption.getEachDayReviewWordCnt() / currentOption.getEachDayWordCnt();
        applyRatio(oldRatio);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // 头部的文案
        titleBar.setTitle(isFirst ? "" : "设置计划");
        ((FrameLayout.LayoutParams) findViewById(R.id.plan_time_text).getLayoutParams()).gravity =
                isFirst ? Gravity.BOTTOM | Gravity.END : Gravity.CENTER;


        ImageView ivCover = findViewById(R.id.book_cover);
        ViewUtilsKt.loadImage(ivCover, bookCover, DensityUtil.dp2px(5.0F));

        // 书本信息
        views.setText(R.id.book_name, bookName)
                .setText(R.id.book_desc, bookDesc)
                .setText(R.id.book_word_num, String.format(Locale.getDefault(), "%d/%d", learnedWordNum, wordNum))
                .setVisible(R.id.book_switcher, true)
                .setVisible(R.id.book_desc, true)
                .setVisible(R.id.book_word_num, true)
                .setVisible(R.id.welcome_title, isFirst)
                .setVisible(R.id.recommend_book_text, isFirst)
                .setOnClickListener(R.id.edit_plan_btn, v -> {
                    // The picker reports the chosen ratio back through applyRatio, which rebuilds
                    // the wheel only when the ratio changes.
                    RatioDialogHelper.showRatioPicker(findViewById(R.id.edit_plan_btn), ratio, this::applyRatio);
                    if (isFirst) {
                        StatLogger.log(70010102L);
                    }
                })
                .setOnClickListener(R.id.ic_faq, v -> {
                    ReciteWordDialogs.showRatioExplanationDialog(EditPlanActivity.this, getDialogManager(), getRatioTipHtml(planOptions));
                    StatLogger.log(70010113L);
                })
                .setOnClickListener(R.id.book_switcher, v -> {
                    // 切换单词书的时候，直接进入相应的页面，当前页面直接finish
                    ReciteNavigator.toSelectBook(EditPlanActivity.this, tiCourse, 0);
                    if (isFirst) {
                        StatLogger.log(70010101L);
                    }
                    // Finishing here means a book chosen on the select-book page is not returned
                    // to this instance.
                    finish();
                })
                .setOnClickListener(R.id.complete_plan, v -> submitPlanChange());
    }

    /**
     * Reads currentOption, so it is only valid after bindViews has run; it is reached from the
     * complete button and from the first-time back-confirm dialog.
     */
    public final void submitPlanChange() {
        getDialogManager().showProgress(EditPlanActivity.this, null);
        ReciteApiFactory.getPlanApi(tiCourse)
                .changePlan(bookId, currentOption.getEachDayWordCnt(), currentOption.getEachDayReviewWordCnt())
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissProgress();
                        // The screen stays open on a network error so the user can submit again.
                        ToastUtils.showShort(R.string.network_error);
                    }

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        getDialogManager().dismissProgress();
                        // A null or false result counts as failure, and the screen stays open.
                        if (rsp.getData() == null || !rsp.getData()) {
                            ToastUtils.showShort("操作失败");
                            return;
                        }
                        if (isFirst) {
                            ToastUtils.showShort("设置成功");
                            ReciteNavigator.openHome(tiCourse);
                            StatLogger.log(70010103L);
                        } else {
                            ToastUtils.showShort("更改成功，下次任务生效～");
                            setResult(RESULT_OK);
                            StatLogger.log(70010114L);
                        }
                        // Reached only on success, so the screen closes in both modes only after
                        // the change is accepted.
                        finish();
                    }
                });
    }

    /**
     * Called once from bindViews and then from the ratio picker. It hides the ratio container,
     * then rebuilds filteredOptions and the wheel for the new ratio.
     */
    public final void applyRatio(int newRatio) {
        views.setVisibility(R.id.ratio_container, View.GONE);
        // On the first call ratio is still null, so the rebuild always happens; later calls that
        // pass the same ratio change nothing.
        if (StringUtil.isNotNull(ratio) && ratio == newRatio) {
            return;
        }
        ratio = newRatio;
        // Reset to the flagged option (or the first one) before filtering; the option that the
        // wheel starts on in the new ratio group takes its place below.
        currentOption = findCurrentOption(planOptions);
        views.setText(R.id.edit_plan_btn, "1:" + newRatio);
        filteredOptions = new ArrayList<>();
        int currentIndex = 0;
        // 保存数据到list中， 以便点击滚轮的时候查询
        List<String> wordCntList = new ArrayList<>();
        List<String> dayCntList = new ArrayList<>();
        for (StudyPlanOption option : planOptions) {
            int newCnt = option.getEachDayWordCnt();
            int reviewCnt = option.getEachDayReviewWordCnt();
            // Uses the same truncating division as bindViews: 30 new and 100 review words gives 3,
            // so that plan joins the 1:3 group.
            int curRatio = reviewCnt / newCnt;
            if (curRatio == ratio) {
                filteredOptions.add(option);
                wordCntList.add(String.format(Locale.getDefault(), "新词%d 复习词%d", newCnt, reviewCnt));
                dayCntList.add(option.getSurplusDay() + " ");
                // currentIndex is the flagged plan's position inside filteredOptions; if no plan
                // in this group is flagged, it stays 0 and the wheel starts on the group's first
                // plan.
                if (option.isCurrentOption()) {
                    currentIndex = filteredOptions.size() - 1;
                }
            }
        }
        // If no plan matches, currentOption stays the flagged or first plan from the full list,
        // and the wheel gets empty lists.
        if (!filteredOptions.isEmpty()) {
            currentOption = filteredOptions.get(currentIndex);
        }
        views.setText(R.id.plan_time_text, "预计完成时间 " + currentOption.getEndDate());

        DoubleWheelView wheelView = findViewById(R.id.double_wheel_view);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        // While a finger is on the wheel, the outer scroll view is told not to intercept touches,
        // so vertical drags turn the wheel instead of scrolling the page; ACTION_UP releases this.
        // Returning false lets the wheel still handle the event.
        wheelView.setData(wordCntList, dayCntList, currentIndex, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }, dataIndex -> {
            currentOption = filteredOptions.get(dataIndex);
            views.setText(R.id.plan_time_text, "预计完成时间 " + currentOption.getEndDate());
        });
    }

    @Override
    public void onBackPressed() {
        // In first-time mode, confirmExit shows a dialog whose answer either submits the plan or
        // closes the screen; when it returns true, the default back action is skipped.
        if (isFirst && ExitConfirmHelper.confirmExit(this, getDialogManager(), s -> {
            if (s) {
                submitPlanChange();
            } else {
                finish();
            }
        })) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the HTML for the ratio explanation dialog. The text is fixed, and the list only
     * decides whether it is empty, which returns an empty string.
     */
    public final String getRatioTipHtml(List<StudyPlanOption> planOptions) {
        if (StringUtil.isEmpty(planOptions)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<p style=\"font-size: 34px;color: #3C464F;letter-spacing: 0;line-height: 16px;font-weight: 400;")
                .append("margin-bottom: 1px;margin-top: 0px;\">");
        builder.append("新词复习词比例用于控制单词学习节奏，同学们可根据个人学习习惯进行灵活选择。<br />");
        builder.append("<span style=\"color: #FF5202;\"><b>1:1比例：</b></span>适用于<span  style=\"color: #FF5202;\">多遍快速</span>的学习模式，")
                .append("每个单词认识2次不再安排复习；<br />");
        builder.append("<span style=\"color: #FF5202;\"><b>1:2比例：</b></span>适用于<span  style=\"color: #FF5202;\">稳中有速</span>的学习模式，")
                .append("每个单词认识3次不再安排复习；<br />");
        builder.append("<span style=\"color: #FF5202;\"><b>1:3比例：</b></span>适用于<span style=\"color: #FF5202;\">一遍通关</span>的学习模式，")
                .append("每个单词认识4次不再安排复习；");
        builder.append("</p>");
        return builder.toString();
    }

    /**
     * The first plan flagged as current wins; an empty list makes get(0) throw, so callers must
     * pass a non-empty list.
     */
    public final StudyPlanOption findCurrentOption(List<StudyPlanOption> planOptions) {
        // 优先使用isCurrentOption为true的方案，否则默认使用第一个option作为选中态
        for (StudyPlanOption option : planOptions) {
            if (option.isCurrentOption()) {
                return option;
            }
        }
        return planOptions.get(0);
    }

    /**
     * Copies every book field from the first book flagged as currently learning, or from the first
     * book if none is flagged; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public final void selectCurrentBook(List<WordBooksSummary> wordBooksSummaryList) {
        // 如果curLearning是true，那么选中的就是当前的这本书，否则默认使用第一本作为选中态
        boolean result = false;
        for (WordBooksSummary summary : wordBooksSummaryList) {
            if (summary.isCurLearning()) {
                bookId = summary.getWordbookId();
                bookName = summary.getTitle();
                bookDesc = summary.getSubTitle();
                bookCover = summary.getIcon();
                learnedWordNum = summary.getLearnedWordNum();
                wordNum = summary.getWordNum();
                result = true;
                break;
            }
        }
        if (!result) {
            WordBooksSummary summary = wordBooksSummaryList.get(0);
            bookId = summary.getWordbookId();
            bookName = summary.getTitle();
            bookDesc = summary.getSubTitle();
            bookCover = summary.getIcon();
            learnedWordNum = summary.getLearnedWordNum();
            wordNum = summary.getWordNum();
        }
    }
}
