/*
 * Shows a swipeable pager of question solutions for one course. It first gets a list of question
 * ids, either from saved state or from an id source that each subclass supplies. init then builds
 * view models, a data source and a fragment adapter over that one list. init also wires the
 * toolbar buttons and keeps the favorite icon and the question index in step with the selected
 * page. The selected page is stored under a per-user, per-course, per-subclass key and restored on
 * the next visit. Results from other screens come back through onActivityResult to refresh
 * favorites, reports or membership state.
 */
package com.vallenix.android.gwy.question.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ReportViewModel;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.BrowseHost;
import unnamed.CourseConfig;
import unnamed.DensityUtil;
import unnamed.FavoriteHelper;
import unnamed.ComponentLookup;
import unnamed.AnswerViewModel;
import unnamed.JsonUtils2;
import unnamed.ExerciseMorePopup;
import unnamed.PageSeekCallback;
import unnamed.BooleanPreferenceStore;
import unnamed.SolutionDataProvider;
import unnamed.SolutionDataSource;
import unnamed.QuestionIndexModes;
import unnamed.PagerViewModel;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.StringUtil;
import unnamed.AccountManager;
import unnamed.ViewPagerPageListener;
import unnamed.ViewUtils;
import unnamed.ViewModelProviderFactory;

public abstract class BaseBrowseActivity extends BaseActivity implements BrowseHost {
    @BindView(R.id.question_bar_more)
    public View moreView;

    @BindView(R.id.question_bar_progress)
    public View progressView;

    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;

    @BindView(R.id.question_bar_download)
    public View barDownloadView;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(com.vallenix.android.question.common.R.id.question_index)
    public QuestionIndexView questionIndex;

    @BindView(R.id.solution_bar)
    public View titleBar;

    /**
     * Stays null until onCreate restores it or loadQuestionIds fills it. The same reference is
     * handed to the view models, the data source and the adapter, so init must not run before it
     * is set.
     */
    public List<Long> questionIdList;

    public SolutionDataSource dataSource;

    public PagerViewModel solutionViewModel;

    public AnswerViewModel favoriteViewModel;

    public ReportViewModel reportViewModel;

    public MemberViewModel memberViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.solution_browse_activity;
    }

    /**
     * Joins the user id, course, a fixed tag and the subclass prefix with underscores. For
     * example, user 42, course c1 and prefix paper_7 give "42_c1_browse.solution.index_paper_7". A
     * null prefix is formatted as the text "null".
     */
    public final String buildCacheKey() {
        return String.format(
                "%s_%s_%s_%s",
                AccountManager.getInstance().getUserId(),
                getTiCourse(),
                "browse.solution.index",
                getKeyPrefix()
        );
    }

    public abstract String getKeyPrefix();

    /**
     * Reads questionIdList, so it only works once the ids are known; init calls it after they are
     * set. PaperSolutionActivity casts this result to add its own loader.
     */
    public SolutionDataSource createDataSource() {
        SolutionDataProvider dataSource = new SolutionDataProvider();
        dataSource.setTiCourse(getTiCourse());
        dataSource.setQuestionIds(questionIdList);
        return dataSource;
    }

    public abstract String getPageTitle();

    public abstract ApiCall<List<Long>> createIdsSource();

    /**
     * Shows a progress dialog, runs the id request on the io scheduler and delivers the result on
     * the main thread. On success it dismisses the dialog, stores the ids and runs init.
     */
    public void loadQuestionIds() {
        dialogManager.showProgress(this, "");
        createIdsSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<Long>>(this) {
                    @Override
                    public void onSuccess(List<Long> ids) {
                        dialogManager.dismissProgress();
                        questionIdList = ids;
                        init();
                    }
                });
    }

    /**
     * Needs a non-null questionIdList; an empty one shows no page and binds no favorite.
     */
    public void init() {
        // The popup opens below the more button, 6 dp lower.
        moreView.setOnClickListener(view -> {
            ExerciseMorePopup popupWindow =
                    new ExerciseMorePopup.SimpleBuilder().build(this);
            popupWindow.showAsDropDown(moreView, 0, DensityUtil.dp(6));
        });

        // Captured once, so the page listener below and the first-page binding both use the same
        // course setting.
        final boolean isFavorite = CourseConfig.isFavoriteEnabled(getTiCourse());
        ViewUtils.setVisible(favoriteView, isFavorite);

        solutionViewModel = new ViewModelProviderFactory(getActivity()).get(PagerViewModel.class);
        solutionViewModel.setPrefix(getTiCourse());
        solutionViewModel.setQuestionIds(questionIdList);

        favoriteViewModel = new ViewModelProviderFactory(getActivity()).get(getTiCourse(), AnswerViewModel.class);
        favoriteViewModel.setTiCourse(getTiCourse());
        favoriteViewModel.setQuestionIds(questionIdList);
        reportViewModel = new ViewModelProviderFactory(this).get(ReportViewModel.class);
        memberViewModel = new ViewModelProviderFactory(this).get(MemberViewModel.class);

        // Must come after the view models are set up, since both it and the index resolver below
        // read the current questionIdList.
        dataSource = createDataSource();

        BaseFragmentPagerAdapter adapter = createPagerAdapter(
                getSupportFragmentManager(),
                getTiCourse(),
                questionIdList,
                getPageTitle()
        );
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        // Registered after the generic page listener, so it runs second on each page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saves the new position on every page change, even for subclasses whose prefix
                // turns off restoring.
                BooleanPreferenceStore.put("module_gwy_question", BaseBrowseActivity.this.buildCacheKey(), position);
                if (isFavorite) {
                    // Reads the id at the selected position and rebinds the favorite icon to that
                    // question.
                    FavoriteHelper.bindFavorite(
                            solutionViewModel,
                            favoriteView,
                            questionIdList.get(position),
                            BaseBrowseActivity.this.getActivity()
                    );
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restore the last viewed page, clamped to the current list size
        int selected = 0;
        // With an empty prefix no saved page is read, and the pager starts at 0.
        if (!StringUtil.isEmpty(getKeyPrefix())) {
            selected = BooleanPreferenceStore.get("module_gwy_question", buildCacheKey(), 0);
            // Clamps a stale position when the list shrank; e.g. saved 9 with 5 ids gives 4. An
            // empty list gives 0.
            selected = selected < questionIdList.size() ? selected : Math.max(questionIdList.size() - 1, 0);
        }

        // Page 0 is already current, so no page change fires for it, and the favorite icon is
        // bound here directly. The isEmpty check stops get(0) from failing on an empty list. Any
        // other position goes through setCurrentItem, which fires onPageSelected to save the
        // position and bind the icon.
        if (selected == 0) {
            if (isFavorite && !questionIdList.isEmpty()) {
                FavoriteHelper.bindFavorite(
                        solutionViewModel,
                        favoriteView,
                        questionIdList.get(0),
                        getActivity()
                );
            }
        }else {
            viewPager.setCurrentItem(selected);
        }

        // Gets the page count, a title for each position and a resolver. The resolver finds each
        // page's display mode from the data source's solution, the user's answer (null when there
        // is none) and the analysis.
        PagerExerciseSolutionView.PageIndexSynchronizer solutionView = new PagerExerciseSolutionView.PageIndexSynchronizer(
                questionIndex,
                getQuestionIds().size(),
                position -> this.getPageTitle(),
                null,
                pos -> {
                    Long questionId = getQuestionIds().get(pos);
                    Solution solution = dataSource.getSolution(questionId);
                    UserAnswer userAnswer = dataSource.getUserAnswer(questionId);
                    return QuestionIndexModes.resolveQuestionMode(
                            solution,
                            userAnswer != null ? userAnswer.answer : null,
                            dataSource.getAnalysis(questionId)
                    );
                }
        );

        viewPager.addOnPageChangeListener(solutionView);
        // The synchronizer was added after setCurrentItem ran, so it missed that page change and
        // is called by hand with the restored position.
        solutionView.onPageSelected(selected);

        // Opens the page seek dialog with the list size and current page; the callback is built
        // around this activity.
        progressView.setOnClickListener(view -> {
            int size = questionIdList.size();
            int index = viewPager.getCurrentItem();
            Bundle pageSeek = PageSeekDialogFragment.createArgs(size, index, 0);
            dialogManager
                    .showDialog(PageSeekDialogFragment.class, pageSeek)
                    .setListener(new PageSeekCallback(this));
        });
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public SolutionDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public void onFavoriteChanged(boolean faved, long questionId) {
        ComponentLookup.adjustCount(this, faved, questionId);
    }

    @Override
    public boolean shouldShowMore() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2000 reloads the favorite state of one question, 2001 reloads the report and 2002
        // reloads membership for the course. Only code 2000 checks for RESULT_OK.
        if (2000 == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The id is read as an int extra with 0 as the default, so a result without an id
            // skips the refresh.
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                favoriteViewModel.refreshQuestion(questionId);
            }
        }else if (2001 == requestCode) {
            reportViewModel.reload();
        }else if (2002 == requestCode) {
            memberViewModel.loadMemberState(getTiCourse());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden by default; PaperSolutionActivity makes it visible again in its init.
        barDownloadView.setVisibility(View.GONE);

        // The ids saved as JSON in onSaveInstanceState come back here, so a recreated screen skips
        // the network request.
        if (savedInstanceState != null) {
            Object idsJson = savedInstanceState.get("quesiton.id.list");
            if (!CollectionUtils.isNullOrEmpty(idsJson)) {
                questionIdList = JsonUtils2.fromJson(
                        savedInstanceState.getString("quesiton.id.list"),
                        new TypeToken<List<Long>>() {}.getType()
                );
            }
        }

        // A null or empty list triggers a fetch, which calls init later; otherwise init runs now,
        // inside onCreate.
        if (StringUtil.isEmpty(questionIdList)) {
            loadQuestionIds();
        }else {
            init();
        }

        ClickLogger.logEvent("question_browse_page");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the ids as a JSON string under the same key that onCreate reads, misspelling
        // included.
        outState.putString("quesiton.id.list", JsonUtils2.toJson(questionIdList));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void jumpToPage(int page) {
        // Out-of-range pages are ignored rather than passed to the pager.
        if (page < 0 || page >= viewPager.getAdapter().getCount()) {
            return;
        }
        viewPager.setCurrentItem(page);
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /**
     * Subclasses can override this to supply another adapter; init passes it the same id list as
     * the view models.
     */
    public BaseFragmentPagerAdapter createPagerAdapter(
            @NonNull  FragmentManager fm,
            String tiCourse,
            List<Long> questionIds,
            String title
    ) {
        return new SolutionPagerAdapter(fm, tiCourse, questionIds, title);
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIdList;
    }

    /**
     * Makes one solution fragment per question id.
     */
    public static class SolutionPagerAdapter extends BaseFragmentPagerAdapter {
        public String tiCourse;
        public String title;
        public List<Long> questionIds = new ArrayList<>();

        public SolutionPagerAdapter(
                @NonNull FragmentManager fm,
                String tiCourse,
                List<Long> questionIds,
                String title
        ) {
            super(fm);
            this.tiCourse = tiCourse;
            this.title = title;
            // An empty or null list leaves the adapter's own empty list in place, so getCount
            // returns 0.
            if (!StringUtil.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A negative position gets an empty placeholder fragment instead of reading the list.
            if (position < 0) {
                return new FbFragment();
            }
            BaseSolutionFragment solutionFragment = BaseSolutionFragment.newInstance(tiCourse, questionIds.get(position), title, false, false);
            // When comments are disabled for the course, card 4 is removed from the fragment.
            if (!CourseConfig.isCommentEnabled(tiCourse)) {
                List<Integer> hideViewList = new ArrayList<>();
                hideViewList.add(4);
                solutionFragment.setRemovedCards(hideViewList);
            }
            return solutionFragment;
        }
    }
}
