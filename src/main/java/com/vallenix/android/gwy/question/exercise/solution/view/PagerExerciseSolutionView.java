/*
 * Drives a paged solution screen: render wires the toolbar buttons, builds a pager adapter over
 * the question ids and keeps the header index, the favorite button, the stored browse position and
 * the quick-ask entry in step with the selected page. Three page-change listeners share the same
 * ViewPager. The anonymous one saves the position, rebinds the favorite and calls loadSolution,
 * while PageIndexSynchronizer fills QuestionIndexView through three lookups. render must run
 * before loadSolution or the scratch button is used, because it creates answerViewModel and
 * quickAskHelper. When the sheet type is 3, ReturnPagerAdapter wraps the question pages and adds
 * one half-width return page after them.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.R2;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.answercard.SolutionAnswerCardFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.extra_service.quick_ask.QuickAskHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SolutionDataSource;
import unnamed.PdfDownloadHelper;
import unnamed.ViewModelProviderFactory;
import unnamed.ExercisePagerAdapter;
import unnamed.DownloadChecker;
import unnamed.ExerciseMorePopup;
import unnamed.ExerciseFragmentPagerAdapter;
import unnamed.AnswerLookup;
import unnamed.AnswerViewModel;
import unnamed.Router;
import unnamed.ViewPagerPageListener;
import unnamed.FragmentResultUtils;
import unnamed.ExerciseKeyUtils;
import unnamed.SolutionView;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.PagerViewModel;
import unnamed.ScratchController;
import unnamed.BooleanPreferenceStore;
import unnamed.FavoriteHelper;
import unnamed.DensityUtils2;
import unnamed.SubjectUtils;
import unnamed.QuestionIndexModes;

// PagerExerciseSolutionView wraps solution layout that support paging
public class PagerExerciseSolutionView implements SolutionView {

    @BindView(R2.id.solution_bar)
    public View solutionBarView;

    @BindView(R2.id.question_index)
    public QuestionIndexView questionIndex;

    @BindView(R2.id.solution_view_pager)
    public ViewPager viewPager;

    @BindView(R2.id.question_bar_scratch)
    public View barScratch;

    @BindView(R2.id.question_bar_download)
    public View barDownload;

    @BindView(R2.id.question_bar_answercard)
    public ImageView answerCardView;

    @BindView(R2.id.question_bar_favorite)
    public ImageView favoriteView;

    @BindView(R2.id.question_bar_more)
    public ImageView moreView;

    /**
     * Read from the intent extras; the value 22 makes render pass source type 5 to
     * AnswerViewModel.load, and any other value passes 1.
     */
    @RequestParam
    public int from;
    @RequestParam
    public boolean supportTxyVideo;
    /**
     * Passed to every page the adapter builds.
     */
    @RequestParam
    public boolean hideSolution;
    /**
     * Created in render and given the prefix and ids there, before any favorite is bound through
     * it.
     */
    public PagerViewModel pagerViewModel;

    public final BaseActivity activity;

    /**
     * Created in render; loadSolution reads it, so it cannot be used before render has run.
     */
    public AnswerViewModel answerViewModel;
    public QuickAskHelper quickAskHelper;
    /**
     * Used in three places: the answer card filter, the browse-position key and each page's
     * arguments.
     */
    @RequestParam
    public boolean onlyError;

    /**
     * Starts as true; only the branch of setupDownloadBar for sheets that cannot be downloaded
     * checks it.
     */
    @RequestParam
    public boolean downloadEnable = true;

    /**
     * Views are bound from the activity layout first, and then the request fields are filled from
     * the intent extras.
     */
    public PagerExerciseSolutionView(BaseActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
        Router.getInstance().inject(activity.getIntent().getExtras(), this);
    }

    /**
     * Does nothing when the container exercise or its sheet is null, so the button stays hidden as
     * render left it. A sheet that DownloadChecker accepts downloads the paper PDF by paper id,
     * and the button is always shown. Any other sheet downloads the exercise solution PDF by
     * exercise id, and the button shows only when downloadEnable is true and the prefix supports
     * the sheet type.
     */
    public final void setupDownloadBar(String prefix, SolutionDataSource exerciseViewModel) {
        final Exercise exercise = exerciseViewModel.getSheetContainer();
        if (exercise == null || exercise.sheet == null) {
            return;
        }
        if (DownloadChecker.canDownloadSheet(exercise.getSheet())) {
            barDownload.setOnClickListener(v -> {
                PdfDownloadHelper.download(activity, PdfInfo.PaperQuestionPdfInfo.ofPaperQuestion(prefix, exercise.sheet.getPaperId(), exercise.sheet.name));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewUtils.setVisible(barDownload, true);
        } else {
            barDownload.setOnClickListener(v -> {
                PdfDownloadHelper.download(activity, PdfInfo.ExerciseQuestionPdfInfo.ofExerciseSolution(prefix, exercise.getId(), exercise.sheet.name));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ViewUtils.setVisible(barDownload, downloadEnable && SubjectUtils.isSupportedSubjectType(prefix, exercise.sheet.type));
        }
    }

    /**
     * @param prefix            前缀
     * @param exerciseViewModel ExerciseSolutionViewModel
     * @param currentPosition   当前显示的题号
     * @param questionIds       所有题目
     */
    @Override
    public void render(String prefix, ExerciseSolutionViewModel exerciseViewModel,
                       int currentPosition, final List<Long> questionIds) {
        // The buttons start hidden or disabled. The answer card is enabled again once its listener
        // is set, and setupDownloadBar decides whether download is visible.
        barDownload.setVisibility(View.GONE);
        answerCardView.setEnabled(false);
        favoriteView.setEnabled(false);
        final boolean languageFavoriteSupport = SubjectUtils.isNotExcluded(prefix);
        ViewUtils.setVisible(favoriteView, languageFavoriteSupport);
        final Exercise exercise = exerciseViewModel.getExercise();
        final long exerciseId = exercise.getId();
        // Favorites need a supported prefix and, when a sheet exists, a non-excluded sheet type; a
        // null sheet alone does not block them. The page listener and the first-page branch below
        // both use this flag.
        final boolean favoriteSupport = (exercise.sheet == null || SubjectUtils.isNotExcludedType(exercise.sheet.type))
                && SubjectUtils.isNotExcluded(prefix);
        ViewUtils.setVisible(favoriteView, favoriteSupport);

        this.pagerViewModel = new ViewModelProviderFactory(activity).get(PagerViewModel.class);
        this.pagerViewModel.setPrefix(prefix);
        this.pagerViewModel.setQuestionIds(questionIds);

        // Opens the answer card over the whole content area, limited to errors when onlyError is
        // set.
        answerCardView.setOnClickListener(v -> {
            FragmentResultUtils.addFragment(activity.getSupportFragmentManager(),
                    SolutionAnswerCardFragment.newInstance(this.onlyError),
                    android.R.id.content,
                    0,
                    false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        answerCardView.setEnabled(true);

        moreView.setOnClickListener(v -> {
            new ExerciseMorePopup.SimpleBuilder().build(activity).showAsDropDown(moreView, 0, DensityUtils2.dpToPx(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setupDownloadBar(prefix, exerciseViewModel);

        this.answerViewModel = new ViewModelProviderFactory(activity).get(AnswerViewModel.class);
        final int sourceType = (from == 22 ? 5 : 1);
        answerViewModel.load(prefix, sourceType, Arrays.asList(1, 2), exerciseViewModel);
        // Attached to the activity content root and tied to this exercise id.
        this.quickAskHelper = new QuickAskHelper(activity, activity.findViewById(android.R.id.content), prefix, exerciseId, 3);

        ExercisePagerAdapter adapter = this.createPagerAdapter(activity.getSupportFragmentManager(),
                prefix,
                questionIds,
                exercise.sheet,
                this.onlyError,
                this.hideSolution);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        // When viewPage scrolled to new page
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int currentPosition) {
                // Skips the extra return page, whose position equals questionIds.size(); nothing
                // is saved or loaded for it.
                if (currentPosition < questionIds.size()) {
                    // Saves the selected position under a key built from the prefix, exercise id
                    // and onlyError. Each exercise, in each mode, keeps its own position.
                    BooleanPreferenceStore.put("module_gwy_question",
                            ExerciseKeyUtils.browseSolutionKey(prefix, exerciseId, onlyError),
                            currentPosition);

                    if (favoriteSupport) {
                        FavoriteHelper.bindFavorite(pagerViewModel, favoriteView, questionIds.get(currentPosition), activity);
                    }

                    loadSolution(questionIds.get(currentPosition));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        this.viewPager.addOnPageChangeListener(pageListener);
        // The count comes from the view model's own id list, and refreshIndex ignores positions
        // outside it.
        PageIndexSynchronizer indexSynchronizer = new PageIndexSynchronizer(this.questionIndex,
                exerciseViewModel.getQuestionIds().size(),
                (position) -> {
                    if (position >= questionIds.size()) {
                        return null;
                    }
                    // The title is the sheet name when it has text; otherwise it is the source of
                    // that question's solution.
                    if (exercise.getSheet() != null && StringUtils.hasText(exercise.getSheet().getName())) {
                        return exercise.getSheet().getName();
                    } else {
                        final Solution solution = exerciseViewModel.getSolution(questionIds.get(position));
                        return solution.source;
                    }
                },
                (position) -> {
                    // Maps a page to the question's place in the exercise through indexOfQuestion;
                    // past the end of the list it returns the list size.
                    if (position >= questionIds.size()) {
                        return questionIds.size();
                    }
                    return exerciseViewModel.indexOfQuestion(questionIds.get(position));
                },
                (position) -> {
                    // Past the end the mode is SOLUTION_NO_ANSWER; otherwise it is worked out from
                    // the solution, the user's answer and the analysis.
                    if (position >= questionIds.size()) {
                        return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
                    }
                    Long questionId = questionIds.get(position);
                    final Solution solution = exerciseViewModel.getSolution(questionId);
                    final UserAnswer userAnswer = exerciseViewModel.getUserAnswer(questionId);
                    return QuestionIndexModes.resolveQuestionMode(solution,
                            userAnswer == null ? null : userAnswer.answer,
                            exerciseViewModel.getAnalysis(solution.id));
                });
        this.viewPager.addOnPageChangeListener(indexSynchronizer);
        if (StringUtils.isNotEmpty(questionIds)) {
            // Clamps the start position into the list so the header is filled before any page
            // event fires; for example, 7 with 5 ids gives 4, and -2 gives 0.
            indexSynchronizer.onPageSelected(Math.min(questionIds.size() - 1, Math.max(0, currentPosition)));
        }
        // setCurrentItem(0) on a pager already at page 0 fires no onPageSelected, so the first
        // page's quick-ask entry and favorite are set here directly. Any other position goes
        // through the listeners.
        if (currentPosition == 0 && StringUtils.isNotEmpty(questionIds)) {
            loadSolution(questionIds.get(0));
            if (favoriteSupport) {
                FavoriteHelper.bindFavorite(pagerViewModel, favoriteView, questionIds.get(0), activity);
            }
        } else {
            viewPager.setCurrentItem(currentPosition);
        }
        // Scratch opens only when the current page is a question page, keyed by exercise and
        // question, so the return page never gets one.
        new ScratchController(prefix, exercise).bindToView(barScratch, scratch -> {
            final int i = this.getCurrentIndex();
            if (i >= 0 && i < questionIds.size()) {
                scratch.show(activity, viewPager, buildPagerKey(exerciseId, questionIds.get(i)));
            }
        });
    }

    @Override
    public int getPageCount() {
        // Counts the extra return page when ReturnPagerAdapter is in use.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentIndex(int position) {
        // Ignores positions out of range; with 10 pages, 10 and -1 both do nothing. Needs an
        // adapter to be set, which render does.
        if (position < 0 || position >= viewPager.getAdapter().getCount()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Uses the cached card when there is one. Otherwise it observes the card data with the
     * activity as owner and only then requests the card, so the result reaches showEntry when it
     * arrives.
     */
    public final void loadSolution(final long solutionId) {
        if (answerViewModel.getCachedCard(solutionId) != null) {
            quickAskHelper.showEntry(solutionId, answerViewModel.getCachedCard(solutionId));
        } else {
            answerViewModel.getCardData(solutionId).observe(activity, card -> {
                quickAskHelper.showEntry(solutionId, card);
            });
            answerViewModel.requestCard(solutionId);
        }
    }

    public ExercisePagerAdapter createPagerAdapter(@NonNull FragmentManager fm,
                                                   String keyPrefix,
                                                   List<Long> questionIds,
                                                   Sheet sheet,
                                                   boolean errorOnly,
                                                   boolean hideSolution) {
        // Sheet type 3 adds the return page at the end; any other sheet, or no sheet, gets the
        // plain question adapter.
        if (sheet != null && sheet.getType() == 3) {
            return new ReturnPagerAdapter(fm, new SolutionPagerAdapter(fm,
                    keyPrefix, questionIds, sheet, errorOnly, hideSolution), sheet);
        } else {
            return new SolutionPagerAdapter(fm, keyPrefix, questionIds, sheet, errorOnly, hideSolution);
        }
    }

    /**
     * For example, exercise 12 with question 345 gives solution_pager_exercise_12_345.
     */
    public static String buildPagerKey(long exerciseId, long questionId) {
        return String.format("solution_pager_exercise_%s_%s", exerciseId, questionId);
    }

    /**
     * Hands every question page to solutionAdapter and adds one page after its last position.
     */
    public static class ReturnPagerAdapter extends ExerciseFragmentPagerAdapter {

        public final Sheet sheet;

        public final ExerciseFragmentPagerAdapter solutionAdapter;

        public ReturnPagerAdapter(FragmentManager fm,
                                  ExerciseFragmentPagerAdapter solutionAdapter,
                                  Sheet sheet) {
            super(fm);
            this.solutionAdapter = solutionAdapter;
            this.sheet = sheet;
        }

        @Override
        public int getCount() {
            return solutionAdapter.getCount() + 1;
        }

        @Override
        public float getPageWidth(int position) {
            if (position >= solutionAdapter.getCount()) {
                // The return page takes half the pager width, so it shows next to the last
                // question.
                return 0.5F;
            }
            return solutionAdapter.getPageWidth(position);
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            if (position >= solutionAdapter.getCount()) {
                // Uses the sheet name, or an empty string. The first label depends on whether an
                // exercise history activity exists; the second label is fixed.
                return ReturnFragment.newInstance(sheet != null ? sheet.getName() : "",
                        (ReturnFragment.hasExerciseHistoryActivity()) ? "返回练习历史" : "返回首页",
                        "继续练习");
            }
            return solutionAdapter.getItem(position);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter adds nothing to the ViewPager's saved state.
            return null;
        }
    }

    public static class SolutionPagerAdapter extends ExerciseFragmentPagerAdapter {

        public String keyPrefix;
        public final Sheet sheet;
        public List<Long> questionIds = new ArrayList<>();
        public boolean errorOnly;
        public final boolean hideSolution;

        public SolutionPagerAdapter(@NonNull FragmentManager fm,
                                    String keyPrefix,
                                    List<Long> questionIds,
                                    Sheet sheet,
                                    boolean errorOnly,
                                    boolean hideSolution) {
            super(fm);
            this.keyPrefix = keyPrefix;
            this.sheet = sheet;
            this.errorOnly = errorOnly;
            this.hideSolution = hideSolution;

            // A null or empty list keeps the empty default, so getCount returns 0. A non-empty
            // list is stored as given, not copied.
            if (!StringUtils.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A null sheet gives an empty name, so pages can be built without a sheet.
            final BaseSolutionFragment fragment = BaseSolutionFragment.newInstance(
                    this.keyPrefix, questionIds.get(position), this.sheet != null ? this.sheet.name : "", errorOnly,
                    this.hideSolution);
            // Removes card id 4 when the prefix is excluded, there is no sheet, or the sheet type
            // is not supported.
            if (!SubjectUtils.isNotExcluded(this.keyPrefix) ||
                    this.sheet == null || !SubjectUtils.isSupportedType(this.sheet.type)) {
                List<Integer> removeBottomCard = new ArrayList<>();
                removeBottomCard.add(4);
                fragment.setRemovedCards(removeBottomCard);
            }
            return fragment;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Updates QuestionIndexView on page changes from three lookups keyed by page position: title,
     * question number and mode.
     */
    public static class PageIndexSynchronizer implements ViewPager.OnPageChangeListener {
        public final QuestionIndexView indexView;
        public final int questionCount;
        public final AnswerLookup<Integer, String> titleProvider;
        public final AnswerLookup<Integer, Integer> numberProvider;
        public final AnswerLookup<Integer, QuestionIndexView.Mode> modeProvider;

        public PageIndexSynchronizer(QuestionIndexView indexView,
                                     int questionCount,
                                     AnswerLookup<Integer, String> titleProvider,
                                     AnswerLookup<Integer, Integer> numberProvider,
                                     AnswerLookup<Integer, QuestionIndexView.Mode> modeProvider) {
            this.indexView = indexView;
            this.questionCount = questionCount;
            this.titleProvider = titleProvider;
            this.numberProvider = numberProvider;
            this.modeProvider = modeProvider;
        }

        public final void refreshIndex(int position) {
            // Positions outside 0 to questionCount minus 1 are skipped and leave the view
            // unchanged. With no numberProvider, the raw position is shown as the number.
            if (position < 0 || position >= this.questionCount) {
                return;
            }
            Integer questionIndex = this.numberProvider == null ? position : this.numberProvider.apply(position);
            this.indexView.setIndex(titleProvider.apply(position),
                    this.questionCount,
                    questionIndex,
                    modeProvider.apply(position));
        }

        /**
         * Registers itself and refreshes at once for the pager's current page, so the header is
         * filled without waiting for a page change.
         */
        public void attach(ViewPager viewPager) {
            viewPager.addOnPageChangeListener(this);
            onPageSelected(viewPager.getCurrentItem());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            refreshIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
