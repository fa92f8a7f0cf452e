/*
 * Shows the solutions of one paper in a ViewPager, one page per question id, reached at
 * /souti/paper/solution with tiCourse, title, paperId and courseId as request parameters. onCreate
 * takes the id list and sheet from saved state; if there are no ids, it fetches the paper sheet on
 * the io scheduler and calls init on the main thread once the ids arrive. init must run only after
 * questionIds is set, because the pager, the restored position and the index bar all size from it.
 * The last selected page is stored per user, course and paper and restored on the next visit.
 * solutionConfig, built in init, is the shared data source handed out by both provider getters.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.SolutionDataSource;
import unnamed.ApiObservable;
import unnamed.ComponentLookup;
import unnamed.AccountManager;
import unnamed.EmptyPaperSolutionPresenter;
import unnamed.SolutionProvider;
import unnamed.ExerciseMorePopup;
import unnamed.ExerciseFragmentPagerAdapter;
import unnamed.SolutionConfig;
import unnamed.ViewPagerPageListener;
import unnamed.JsonUtils2;
import unnamed.FragmentResultUtils;
import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.CourseSetApiProvider;
import unnamed.BooleanPreferenceStore;
import unnamed.DensityUtils;
import unnamed.ClickLogger;
import unnamed.WindowUtils;
import unnamed.QuestionIndexModes;
import unnamed.SolutionPage;
import unnamed.CourseInfoProvider;

@Route({"/souti/paper/solution"})
public class PaperSolutionActivity extends BaseActivity implements SolutionPage, CourseInfoProvider {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String title;
    // paperId and courseId select the sheet fetched in fetchQuestionIds; paperId also keys the
    // saved browse position.
    @RequestParam
    public long paperId;
    @RequestParam
    public int courseId;
    @BindView(com.vallenix.android.gwy.question.R.id.solution_bar)
    public View titleBar;
    @BindView(com.vallenix.android.gwy.question.R.id.question_bar_download)
    public View barDownloadView;
    @BindView(com.vallenix.android.gwy.question.R.id.question_bar_answercard)
    public View answerCardView;
    @BindView(com.vallenix.android.gwy.question.R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(com.vallenix.android.gwy.question.R.id.question_bar_more)
    public View moreView;
    @BindView(com.vallenix.android.gwy.question.R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(com.vallenix.android.gwy.question.R.id.question_index)
    public QuestionIndexView questionIndex;

    // Question ids in sheet order, one pager page each. It is null until restored or fetched,
    // which is why init has to wait for it.
    public List<Long> questionIds;
    // Built in init from courseId, questionIds and sheet; until then both provider getters return
    // null.
    public SolutionConfig solutionConfig;
    // Set from the fetched sheet response or from saved state, then handed to solutionConfig.
    public Sheet sheet;

    @Override
    public int getLayoutId() {
        return R.layout.solution_activity;
    }

    @Override
    public SolutionProvider getViewModelProvider() {
        return solutionConfig;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCoursePrefix() {
        return tiCourse;
    }

    @Override
    public String getCourseInfo() {
        return tiCourse;
    }

    /** An answer card's cell: its page, as the pages follow the sheet's order. */
    @Override
    public void switchToQuestion(int questionIndex) {
        setCurrentPage(questionIndex);
    }

    public String getPaperTitle() {
        return title;
    }

    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentPage(int index) {
        // Out-of-range indexes are ignored: with 10 pages, an index of 10 or -1 leaves the pager
        // where it is. The adapter must already be set, which init does.
        if (index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public List<Long> getExerciseIds() {
        return questionIds;
    }

    @Override
    public int getPageCount() {
        // Reports 0 pages before init has set the adapter.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public SolutionDataSource getSolutionViewModel() {
        return solutionConfig;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public SolutionConfig createSolutionConfig() {
        SolutionConfig solutionConfig = new SolutionConfig();
        solutionConfig.setCourseId(courseId);
        solutionConfig.setQuestionIds(questionIds);
        solutionConfig.setSheet(sheet);
        return solutionConfig;
    }

    public String buildPaperCacheKey() {
        // For paperId 42 this gives paper_42.
        return String.format("paper_%s", paperId);
    }

    public final String buildBrowseCacheKey() {
        // Joins the user id, course, a fixed tag and the paper key with underscores. For user 7,
        // course kyyy1 and paper 42 this gives 7_kyyy1_browse.solution.index_paper_42, which keeps
        // saved positions apart per user, course and paper.
        return String.format("%s_%s_%s_%s",
                AccountManager.getInstance().getUserId(),
                getTiCourse(),
                "browse.solution.index",
                buildPaperCacheKey()
        );
    }

    public ApiObservable<List<Long>> fetchQuestionIds() {
        // Stores the sheet as a side effect before emitting its ids, so sheet is already set when
        // onSuccess runs init. The primitive long array is boxed into a new list in sheet order.
        return CourseSetApiProvider.get().getPagerSheet(paperId, courseId).flatMap(sheetRsp -> {
            sheet = sheetRsp.getData();
            List<Long> questionIds = new ArrayList<>();
            long[] ids = sheetRsp.getData().getQuestionIds();
            for (long id : ids) {
                questionIds.add(id);
            }
            return ApiObservable.just(questionIds);
        });
    }

    public void init() {
        // The more button opens a popup anchored to itself, dropped 6 dp below it.
        moreView.setOnClickListener(view -> {
            ExerciseMorePopup.SimpleBuilder builder = new ExerciseMorePopup.SimpleBuilder();
            getSelf();
            ExerciseMorePopup morePopup = builder.build(this);
            morePopup.showAsDropDown(moreView, 0, DensityUtils.dpToPx(6.0f));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ViewUtils.setVisible(favoriteView, false);
        // Built here rather than in onCreate because it needs questionIds and sheet, which may
        // only arrive after the fetch.
        solutionConfig = createSolutionConfig();
        ExerciseFragmentPagerAdapter adapter = this.createPagerAdapter(getSupportFragmentManager(),
                getTiCourse(),
                questionIds,
                getPaperTitle());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each page change saves the new index under the browse key, so reopening the same
                // paper returns to that page.
                BooleanPreferenceStore.put("module_gwy_question",
                        buildBrowseCacheKey(), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Restores the saved position, clamped to the last page: with 5 questions, a saved 9
        // becomes 4. Index 0 needs no setCurrentItem, since the pager starts there.
        int currentIndex = 0;
        if (!CollectionUtils.isEmptyText(buildPaperCacheKey())) {
            currentIndex = BooleanPreferenceStore.get("module_gwy_question", buildBrowseCacheKey(), 0);
            if (currentIndex >= questionIds.size()) {
                currentIndex = questionIds.size() - 1;
            }
        }
        if (currentIndex > 0) {
            viewPager.setCurrentItem(currentIndex);
        }

        // Keeps the index bar in step with the pager. Every page's title is the paper title, and
        // each page's mode comes from that question's solution, user answer (null when there is
        // none) and analysis in solutionConfig.
        PagerExerciseSolutionView.PageIndexSynchronizer synchronizer = new PagerExerciseSolutionView.PageIndexSynchronizer(questionIndex,
                getExerciseIds().size(),
                index -> getPaperTitle(),
                null,
                index -> {
                    Long questionId = getExerciseIds().get(index);
                    Solution solution = solutionConfig.getSolution(questionId);
                    UserAnswer uAnswer = solutionConfig.getUserAnswer(questionId);
                    return QuestionIndexModes.resolveQuestionMode(solution,
                            uAnswer != null ? uAnswer.answer : null,
                            solutionConfig.getAnalysis(questionId));
                });
        this.viewPager.addOnPageChangeListener(synchronizer);
        // Called by hand because adding a listener fires nothing for the page already showing.
        // Without it, the bar would stay unset until the first page change.
        synchronizer.onPageSelected(currentIndex);

        answerCardView.setOnClickListener(v -> {
            // Lays the answer card fragment over the whole activity content with the bottom-up
            // animation.
            FragmentResultUtils.addFragment(getSupportFragmentManager(),
                    SolutionAnswerCardFragment.newInstance(false),
                    android.R.id.content,
                    R.anim.pop_in_bottom_up,
                    false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        barDownloadView.setVisibility(View.GONE);
        favoriteView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent, with color 0 and the light style.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
        // Both saved values come back as JSON strings, written under the same keys in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            if (!CollectionUtils.isNullOrEmpty(savedInstanceState.get("quesiton.id.list"))) {
                this.questionIds = (List<Long>) JsonUtils2.fromJson(savedInstanceState.getString("quesiton.id.list"),
                        new TypeToken<List<Long>>() {
                        }.getType());
            }
            if (!CollectionUtils.isNullOrEmpty(savedInstanceState.get("sheet"))) {
                this.sheet = JsonUtils2.fromJson(savedInstanceState.getString("sheet"),
                        Sheet.class);
            }
        }
        // A restored, non-empty id list skips the network call and builds the pager at once;
        // otherwise init waits for loadQuestionIds.
        if (CollectionUtils.isEmpty(this.questionIds)) {
            this.loadQuestionIds();
        } else {
            this.init();
        }
        ClickLogger.logEvent("question_browse_page");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving ids and sheet as JSON lets a recreated activity skip the fetch.
        outState.putString("quesiton.id.list", JsonUtils2.toJson(questionIds));
        outState.putString("sheet", JsonUtils2.toJson(sheet));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFavoriteChanged(boolean favorite, long questionId) {
        ComponentLookup.adjustCount(this, favorite, questionId);
    }

    public void loadQuestionIds() {
        // The progress dialog stays up until success. onSuccess then dismisses it, stores the ids
        // and runs init, in that order because init reads questionIds.
        this.dialogManager.showProgress(this, "");
        this.fetchQuestionIds()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<List<Long>>(this) {
                    @Override
                    public void onSuccess(List<Long> questionIds) {
                        PaperSolutionActivity.this.dialogManager.dismissProgress();
                        PaperSolutionActivity.this.questionIds = questionIds;
                        PaperSolutionActivity.this.init();
                    }

                });
    }

    // Factory for the page adapter; init calls it with the fragment manager, course, ids and paper
    // title.
    public ExerciseFragmentPagerAdapter createPagerAdapter(@NonNull FragmentManager fm, String tiCourse, List<Long> questionIds, String title) {
        return new PaperSolutionActivity.QuestionPagerAdapter(fm, tiCourse, questionIds, title);
    }

    // The page count is the id list's length. A null or empty list keeps the default empty list,
    // so the count is 0.
    public static class QuestionPagerAdapter extends ExerciseFragmentPagerAdapter {
        public List<Long> questionIds = new ArrayList<>();
        public String tiCourse;
        public String title;

        public QuestionPagerAdapter(@NonNull FragmentManager fm, String tiCourse, List<Long> questionIds, String title) {
            super(fm);
            this.tiCourse = tiCourse;
            this.title = title;
            if (!CollectionUtils.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return this.questionIds.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // A negative position gets a plain FbFragment. Every other position gets a
            // PaperSolutionFragment for that question id, with action types 4 and 5 and key 5
            // drawn by an EmptyPaperSolutionPresenter.
            if (position < 0) {
                return new FbFragment();
            } else {
                BaseSolutionFragment solutionFragment = PaperSolutionFragment.newInstance(tiCourse, questionIds.get(position), title);
                List<Integer> actionTypes = new ArrayList<>();
                actionTypes.add(4);
                actionTypes.add(5);
                solutionFragment.setActionTypes(actionTypes);
                solutionFragment.setCustomRender(5, (key, solution, answer) -> new EmptyPaperSolutionPresenter(this));
                return solutionFragment;
            }
        }
    }
}
