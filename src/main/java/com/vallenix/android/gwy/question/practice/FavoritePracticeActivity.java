/*
 * Runs a practice session over favourite questions whose ids arrive as a string in the route.
 * onCreate parses the ids and finishes at once if none are found. It then creates the view models
 * keyed by course and id list, which the page fragments share, and calls initView last. initView
 * wires the toolbar buttons and a page listener that saves the reached question, rebinds the
 * favourite button and updates the index bar. refresh, called from the return page, resets the
 * solution view model and rebuilds the adapter with removeCorrect on. Dialogs and fragments move
 * or read the pager through setCount and getCount.
 */
package com.vallenix.android.gwy.question.practice;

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
import com.vallenix.android.question.common.fragment.PageSeekDialogFragment;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.FavoritePracticeSeekListener;
import unnamed.ComponentLookup;
import unnamed.ViewModelProviderFactory;
import unnamed.PracticePositionStore;
import unnamed.BaseQuestionViewModel;
import unnamed.ViewPagerPageListener;
import unnamed.FavoriteHelper;
import unnamed.IdUtils;
import unnamed.DensityUtils;
import unnamed.ExerciseMorePopup;
import unnamed.ScratchController;
import unnamed.QuestionIndexModes;
import unnamed.CounterHost;
import unnamed.SubjectUtils;
import unnamed.AnswerViewModel;
import unnamed.PagerViewModel;
import unnamed.SolutionViewModel;
import unnamed.EmptyChecks;

@Route(value = { "/{tiCourse}/question/favorite/practice" })
public class FavoritePracticeActivity extends BasePracticeActivity implements CounterHost {
    // Request code for the member screen; its result reloads member state for this course.
    private static final int REQUEST_MEMBER = 2002;
    @BindView(R.id.question_bar_progress)
    public ImageView progressView;
    @BindView(R.id.question_bar_scratch)
    public ImageView scratchView;
    @BindView(R.id.question_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.question_bar_more)
    public ImageView menuView;
    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;

    // Filled by the router from the path. The request parameters below come from the query, and
    // questionIds stays a raw string until onCreate parses it.
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;
    @RequestParam
    public long keypointId;
    @RequestParam
    public String order;
    @RequestParam
    public String questionIds;
    public List<Long> questionIdList;
    public PracticePagerAdapter pagerAdapter;
    public SolutionViewModel questionViewModel;
    public PagerViewModel favoriteViewModel;
    public AnswerViewModel noteViewModel;
    public ReportViewModel refreshViewModel;
    public MemberViewModel memberViewModel;

    public QuestionQuickAskHelper quickAskHelper;

    @Override
    public int getLayoutId() {
        return R.layout.question_favorite_practice_activity;
    }

    // Needs questionIdList, the view models, quickAskHelper and scratch to be set already, which
    // is why onCreate calls it last.
    public final void initView() {
        progressView.setOnClickListener(v -> {
            // The seek dialog gets the question count and the current pager index. The return page
            // is not counted.
            Bundle bundle = PageSeekDialogFragment
                    .createArgs(questionIdList.size(), viewPager.getCurrentItem(), 0);
            dialogManager.showDialog(PageSeekDialogFragment.class, bundle)
                    .setListener(new FavoritePracticeSeekListener(FavoritePracticeActivity.this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Scratch is enabled depending on SubjectUtils.isNotZlsnSubject. Each question gets its
        // own scratch content through a key built from course, keypoint and question id.
        new ScratchController(SubjectUtils.isNotZlsnSubject(tiCourse), scratch)
                .bindToView(scratchView, s -> {
                    String key = buildScratchKey(tiCourse, keypointId, getCurrentQuestionId());
                    s.show(FavoritePracticeActivity.this, viewPager, key);
                });

        menuView.setOnClickListener(v -> {
            new ExerciseMorePopup.SimpleBuilder().build(getSelf())
                    .showAsDropDown(menuView, 0,
                            DensityUtils.dp2px(6));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions below the list size are questions. The one position equal to the size
                // is the return page.
                if (position < questionIdList.size()) {
                    long id = questionIdList.get(position);
                    // Stores the reached question so the next visit to this course, keypoint and
                    // order can resume there.
                    PracticePositionStore.savePosition(tiCourse, keypointId, "favorite_practice", order, id);
                    FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, id, getSelf());
                    questionIndex
                            .setIndex(title, questionIdList.size(), position,
                                    getQuestionIndexMode(position));
                    scratchView.setVisibility(View.VISIBLE);
                    favoriteView.setVisibility(View.VISIBLE);
                } else {
                    // The return page has no question
                    scratchView.setVisibility(View.GONE);
                    favoriteView.setVisibility(View.GONE);
                    questionIndex
                            .setIndex(title, 0, position,
                                    QuestionIndexView.Mode.SOLUTION_NO_ANSWER);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first pass is built with removeCorrect false, so correct answers here delete nothing
        // from the wrong-question list.
        pagerAdapter = createAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, false);
        viewPager.setAdapter(pagerAdapter);
        // Resumes from the stored position for this course, keypoint and order.
        int currentIndex = PracticePositionStore.getStartIndex(questionIdList, tiCourse, keypointId, order,
                "favorite_practice");
        viewPager.setCurrentItem(currentIndex);
        // Sets the index bar directly because moving the pager to the page already shown, such as
        // index 0, does not fire onPageSelected.
        questionIndex.setIndex(title, questionIdList.size(), currentIndex,
                getQuestionIndexMode(currentIndex));

        quickAskHelper.bindQuestions(questionIdList, viewPager);
        FavoriteHelper.bindFavorite(favoriteViewModel, favoriteView, getCurrentQuestionId(), this);
    }

    @Override
    public void refresh() {
        // Resets the shared solution view model, then installs a new adapter with removeCorrect
        // true. A second pass over the same ids then deletes correctly answered questions from the
        // wrong list.
        questionViewModel.reset();
        pagerAdapter = createAdapter(getSupportFragmentManager(), tiCourse, questionIdList, title, true);
        viewPager.setAdapter(pagerAdapter);
        // Scrolls back to the first question with animation and resets the index bar to match.
        viewPager.setCurrentItem(0, true);
        questionIndex.setIndex(title, questionIdList.size(), 0, getQuestionIndexMode(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no ids parse, the method shows a toast, finishes and returns before any view model,
        // scratch or view wiring exists.
        questionIdList = IdUtils.parseIds(questionIds);
        if (EmptyChecks.isEmpty(questionIdList)) {
            ToastUtils.showShort("Illegal param!");
            finish();
            return;
        }

        // Every model is built from the same course and id list that PracticeFragment rebuilds
        // from getQuestionIds. Because both ask the provider with the activity as owner, the pages
        // share these instances.
        BaseQuestionViewModel.Factory params = new BaseQuestionViewModel.Factory(tiCourse, questionIdList);
        questionViewModel = new ViewModelProviderFactory(this, params).get(SolutionViewModel.class);
        favoriteViewModel = new ViewModelProviderFactory(this, params).get(PagerViewModel.class);
        noteViewModel = new ViewModelProviderFactory(this, params).get(tiCourse, AnswerViewModel.class);
        refreshViewModel = new ViewModelProviderFactory(this).get(ReportViewModel.class);
        memberViewModel = new ViewModelProviderFactory(this).get(MemberViewModel.class);

        quickAskHelper = new QuestionQuickAskHelper(this, tiCourse);

        // Scratch storage is keyed by the keypoint id.
        scratch = new Scratch(String.valueOf(keypointId));

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 2000 only RESULT_OK counts. The question id extra defaults to 0, and only a
        // positive id triggers a refresh. Request 2001 reloads the report view model whatever the
        // result.
        if (2000 == requestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            long questionId = data.getLongExtra("key.question.id", 0);
            if (questionId > 0) {
                noteViewModel.refreshQuestion(questionId);
            }
        } else if (2001 == requestCode) {
            refreshViewModel.reload();
        } else if (REQUEST_MEMBER == requestCode) {
            memberViewModel.loadMemberState(getKey());
        }
    }

    // Example: course "abc", keypoint 5 and question 42 give "favorite_practice_abc_5_42".
    public final String buildScratchKey(String tiCourse, long keypointId, long questionId) {
        return String.format("favorite_practice_%s_%s_%s", tiCourse, keypointId, questionId);
    }

    public PracticePagerAdapter createAdapter(FragmentManager fm, String legionTiCode, List<Long> questionIdList,
            String title, boolean removeCorrect) {
        return new PracticePagerAdapter(fm, legionTiCode, questionIdList, title, removeCorrect);
    }

    // Looks up the id at the pager's current index, obtained through getCount.
    public final long getCurrentQuestionId() {
        return questionIdList.get(getCount());
    }

    // For CounterHost, the count is the current pager index, not a size; setCount moves the pager.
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

    @Override
    public void setCount(int current) {
        viewPager.setCurrentItem(current);
    }

    public void adjustCount(boolean add, long keypointId) {
        ComponentLookup.adjustCount(this, add, keypointId);
    }

    // Picks the index bar mode for a position. Out-of-range positions, such as the return page,
    // and questions whose solution or user answer is not yet in the view model get QUESTION.
    // Otherwise QuestionIndexModes decides from the solution, the stored answer and the question
    // status.
    public final QuestionIndexView.Mode getQuestionIndexMode(int position) {
        if (EmptyChecks.isEmpty(questionIdList) || position >= questionIdList.size()) {
            return QuestionIndexView.Mode.QUESTION;
        }
        Long id = questionIdList.get(position);
        Solution solution = questionViewModel.getSolution(id);
        UserAnswer answer = questionViewModel.getUserAnswer(id);
        if (solution == null || answer == null) {
            return QuestionIndexView.Mode.QUESTION;
        }
        Object hasNote = questionViewModel.getQuestionStatus(id);
        return QuestionIndexModes.resolveQuestionMode(solution, answer.getAnswer(), hasNote);
    }
}
