/*
 * Shows the questions a user got wrong for one course and knowledge point, one per pager page,
 * with toolbar icons for scratch paper, favorite, delete and a more menu. onCreate parses the
 * question ids from the route and builds view models that all receive the course and the same id
 * list. setUpViews then wires the toolbar, the page listeners and the adapter. The mutable
 * questionIdList is shared state: the adapter, page listener, index view and delete handler all
 * read it by pager position. So a delete removes the id from the list and from each view model
 * before the adapter is notified. Each page change and each delete stores the following question's
 * id under the course, knowledge point, "wrong" and order keys that getStartIndex reads when the
 * screen opens.
 */
package com.vallenix.android.gwy.question.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.scratch.Scratch;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.solution.ReportViewModel;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuestionQuickAskHelper;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import unnamed.AnswerViewModel;
import unnamed.ApiFactory;
import unnamed.BaseQuestionViewModel;
import unnamed.BroadcastHelper;
import unnamed.CollectionUtils;
import unnamed.CounterHost;
import unnamed.DensityUtils;
import unnamed.FavoriteHelper;
import unnamed.PagerViewModel;
import unnamed.IdUtils;
import unnamed.QuestionIndexModes;
import unnamed.MainScheduler;
import unnamed.PracticePositionStore;
import unnamed.ExerciseMorePopup;
import unnamed.Schedulers;
import unnamed.ScratchController;
import unnamed.ApiUrls;
import unnamed.SolutionViewModel;
import unnamed.SubjectUtils;
import unnamed.ViewClickObservable;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewPagerPageListener;
import unnamed.WrongQuestionApi;

@Route("/{tiCourse}/question/wrong/practice")
public class WrongPracticeActivity extends BasePracticeActivity implements CounterHost {

    /**
     * Course key from the route path; it picks the API base url, keys the answer view model and
     * forms part of the position and scratch keys.
     */
    @PathVariable
    public String tiCourse;
    /**
     * 知识点ID
     */
    @RequestParam
    public long keypointId;
    /**
     * Shown as the heading of the question index view.
     */
    @RequestParam
    public String title;
    /**
     * Raw id string that IdUtils.parseIds turns into questionIdList; if the result is empty, the
     * activity closes.
     */
    @RequestParam
    public String questionIds;
    /**
     * 排序方式
     */
    @RequestParam
    public String order;

    @BindView(R.id.question_bar_scratch)
    public ImageView scratchView;
    @BindView(R.id.question_bar_delete)
    public ImageView deleteView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView menuView;

    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    public PracticePagerAdapter adapter;
    public SolutionViewModel solutionViewModel;
    public PagerViewModel favoriteViewModel;
    /**
     * Pager position i shows questionIdList.get(i); deletes shrink this list in place, so
     * positions shift down after a delete.
     */
    public List<Long> questionIdList;
    public QuestionQuickAskHelper quickAskHelper;
    public AnswerViewModel wrongQuestionViewModel;
    public ReportViewModel ocrViewModel;
    public MemberViewModel memberViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.solution_wrong_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        questionIdList = IdUtils.parseIds(questionIds);
        // The early return keeps setUpViews from running with no ids, where getCurrentQuestionId
        // and the start index would have nothing to read.
        if (CollectionUtils.isEmpty(questionIdList)) {
            ToastUtils.showShort("Illegal param!");
            finish();
            return;
        }
        BaseQuestionViewModel.Factory modelStoreOwner = new BaseQuestionViewModel.Factory(tiCourse, questionIdList);
        solutionViewModel = new ViewModelProviderFactory(this, modelStoreOwner).get(SolutionViewModel.class);
        favoriteViewModel = new ViewModelProviderFactory(this, modelStoreOwner).get(PagerViewModel.class);
        wrongQuestionViewModel = new ViewModelProviderFactory(this, modelStoreOwner).get(tiCourse, AnswerViewModel.class);
        ocrViewModel = new ViewModelProviderFactory(this).get(ReportViewModel.class);
        memberViewModel = new ViewModelProviderFactory(this).get(MemberViewModel.class);
        quickAskHelper = new QuestionQuickAskHelper(this, tiCourse);
        // The scratch is created per knowledge point; the per-question key is added only when it
        // is opened.
        scratch = new Scratch(String.valueOf(keypointId));
        setUpViews();
    }

    public final void setUpViews() {
        boolean subject = SubjectUtils.isNotZlsnSubject(tiCourse);
        ScratchController scratchIconViewBinder = new ScratchController(subject, scratch);
        scratchIconViewBinder.bindToView(scratchView, scratch -> {
            // The key is built at click time from the current page, so each question keeps its own
            // scratch content, e.g. "wrong_abc_12_345".
            String key = buildCacheKey(tiCourse, keypointId, getCurrentQuestionId());
            scratch.open(this, viewPager, key);
        });
        // throttleFirst keeps only the first click in each one-second window, so a double tap does
        // not send two delete requests.
        ViewClickObservable.from(deleteView).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            dialogManager.showProgress(getSelf(), "正在删除");
            long currentQuestionId = getCurrentQuestionId();
            ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tiCourse), WrongQuestionApi.class)
                    .deleteWrongQuestion(currentQuestionId)
                    .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserver<Response<Void>>() {
                        private final WrongPracticeActivity activity = WrongPracticeActivity.this;
                        // The id is fixed at click time, while currentIndex below is read from the
                        // pager when the response arrives.
                        private final long questionId = currentQuestionId;

                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                            activity.dialogManager.dismiss();
                            ToastUtils.showShort("删除失败");
                        }

                        @Override
                        public void onSuccess(Response<Void> data) {
                            activity.dialogManager.dismiss();
                            ToastUtils.showShort("上一题已移除");
                            BroadcastHelper.getInstance().sendBroadcast("question.wrong.changed");
                            // getCount returns the pager position, not a size.
                            int currentIndex = activity.getCount();
                            // questionId is a primitive long, and Java will not narrow it to int,
                            // so this calls remove(Object) on the boxed value and deletes by id,
                            // not by index.
                            activity.questionIdList.remove(questionId);
                            activity.solutionViewModel.removeQuestion(questionId);
                            activity.favoriteViewModel.removeQuestion(questionId);
                            activity.wrongQuestionViewModel.removeQuestion(questionId);
                            activity.quickAskHelper.removeQuestion(questionId);
                            // Clamps the position to the shorter list, e.g. 5 ids, showing
                            // position 4, delete: size 4, so the index becomes 3; at position 2 it
                            // stays 2 and now shows the former fourth question.
                            if (currentIndex >= activity.questionIdList.size()) {
                                currentIndex = activity.questionIdList.size() - 1;
                            }
                            // Must come before the list reads below, since an emptied list leaves
                            // currentIndex at -1.
                            if (CollectionUtils.isEmpty(activity.questionIdList)) {
                                ToastUtils.showShort("没有错题了");
                                activity.finish();
                                return;
                            }
                            // The adapter is told of the shrunken list first so the pager drops
                            // the removed page before the position is set.
                            activity.adapter.notifyDataSetChanged();
                            activity.viewPager.setCurrentItem(currentIndex);
                            // The pager may keep its position, so the page shown now is bound here.
                            FavoriteHelper.bindFavorite(activity.favoriteViewModel, activity.favoriteView,
                                    activity.questionIdList.get(currentIndex), activity);
                            // Saves the next question, or the last one when already on the last,
                            // e.g. size 4, index 3: min(4, 3) = 3.
                            long nextQuestionId = activity.questionIdList.get(
                                    Math.min(currentIndex + 1, activity.questionIdList.size() - 1));
                            PracticePositionStore.savePosition(activity.tiCourse, activity.keypointId, "wrong",
                                    activity.order, nextQuestionId);
                            activity.questionIndex.setIndex(activity.title, activity.questionIdList.size(),
                                    currentIndex, activity.getIndexMode(currentIndex));
                        }
                    });
        });
        menuView.setOnClickListener(v -> {
            ExerciseMorePopup menu = new ExerciseMorePopup.SimpleBuilder()
                    .build(getSelf());
            // Drops the menu 6dp below the more icon; the tracking call then reports the click to
            // the analytics SDK.
            menu.showAsDropDown(menuView, 0, DensityUtils.dpToPx(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions at or beyond the list size are pages after the questions, which have
                // no question id.
                if (position < questionIdList.size()) {
                    long questionId = questionIdList.get(position);
                    FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, questionId, getSelf());
                    questionIndex.setIndex(title, questionIdList.size(), position, getIndexMode(position));
                    scratchView.setVisibility(View.VISIBLE);
                    favoriteView.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.VISIBLE);
                    // Same next-question rule as after a delete, so resuming starts one past the
                    // page last seen.
                    long nextQuestionId = questionIdList.get(Math.min(position + 1, questionIdList.size() - 1));
                    PracticePositionStore.savePosition(tiCourse, keypointId, "wrong", order, nextQuestionId);
                } else {
                    // 题目列表之外的页面
                    questionIndex.setIndex(title, 0, position, QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
                    // Hides the icons whose handlers read getCurrentQuestionId, which needs a
                    // position inside the list.
                    scratchView.setVisibility(View.GONE);
                    favoriteView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Goes through createAdapter, which is public and not final, so a subclass can supply its
        // own adapter; refresh builds a PracticePagerAdapter directly.
        adapter = createAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(adapter);
        // Start position comes from the stored position for this course, knowledge point, order
        // and "wrong" list.
        int startIndex = PracticePositionStore.getStartIndex(questionIdList, tiCourse, keypointId, order, "wrong");
        viewPager.setCurrentItem(startIndex);
        questionIndex.setIndex(title, questionIdList.size(), startIndex, getIndexMode(startIndex));
        quickAskHelper.bindQuestions(questionIdList, viewPager);
        // onPageSelected may not fire for the start position, so the favorite state for the first
        // page shown is bound here.
        FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, getCurrentQuestionId(), this);
    }

    public PracticePagerAdapter createAdapter(
            FragmentManager fragmentManager,
            String tiCourse,
            List<Long> questionIds,
            String titleArg,
            boolean isTimeArgCompatibleToAccuracy) {
        return new PracticePagerAdapter(fragmentManager, tiCourse, questionIds, titleArg,
                isTimeArgCompatibleToAccuracy);
    }

    /**
     * Clears the solution view model and rebuilds the adapter over the current list, returning to
     * the first page.
     */
    @Override
    public void refresh() {
        solutionViewModel.reset();
        adapter = new PracticePagerAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        questionIndex.setIndex(title, questionIdList.size(), 0, getIndexMode(0));
    }

    /**
     * Returns the pager's current position, which both CounterHost and this class use as the
     * question index.
     */
    @Override
    public int getCount() {
        return viewPager.getCurrentItem();
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIdList;
    }

    @Override
    public String getKey() {
        return tiCourse;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    /**
     * Moves the pager; onPageSelected then updates the toolbar, index and stored position.
     */
    @Override
    public void setCount(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Reads the id at the pager position, so the pager must be on a question page, not one past
     * the list.
     */
    public final long getCurrentQuestionId() {
        return questionIdList.get(getCount());
    }

    /**
     * Falls back to QUESTION for positions outside the list or while the solution or user answer
     * for that question is not loaded yet; otherwise the mode comes from the solution, the answer
     * and the question status.
     */
    public final QuestionIndexView.Mode getIndexMode(int index) {
        if (CollectionUtils.isEmpty(questionIdList) || index >= questionIdList.size()) {
            return QuestionIndexView.Mode.QUESTION;
        }
        Long questionId = questionIdList.get(index);
        Solution solution = solutionViewModel.getSolution(questionId);
        UserAnswer answer = solutionViewModel.getUserAnswer(questionId);
        if (solution == null || answer == null) {
            return QuestionIndexView.Mode.QUESTION;
        } else {
            return QuestionIndexModes.resolveQuestionMode(solution, answer.getAnswer(), solutionViewModel.getQuestionStatus(questionId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2000 only an OK result refreshes, and only when a positive question id came
        // back.
        if (2000 == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // A missing extra yields the 0 default, which the check below skips.
            long questionId = data.getLongExtra("key.question.id", 0L);
            if (questionId > 0) {
                wrongQuestionViewModel.refreshQuestion(questionId);
            }
        } else if (2001 == requestCode) {
            // Request 2001 reloads the report view model whatever the result code.
            ocrViewModel.reload();
        } else if (2002 == requestCode) {
            // Request 2002 reloads member state for the course key from getKey.
            memberViewModel.loadMemberState(getKey());
        }
    }

    /**
     * 草稿纸使用的 key
     */
    public final String buildCacheKey(String tiCourse, long keypointId, long questionId) {
        // Combines course, knowledge point and question, e.g. course "abc", keypoint 12, question
        // 345 gives "wrong_abc_12_345".
        return String.format("wrong_%s_%s_%s", tiCourse, keypointId, questionId);
    }
}
