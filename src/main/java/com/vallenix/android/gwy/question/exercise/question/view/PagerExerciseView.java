/*
 * Drives a swipeable exercise screen: it puts one page per question or chapter into a ViewPager
 * and wires the download, scratch, answer-card, more and mark buttons of the exercise bar. The
 * constructor binds the bar views from the activity. bind() then builds the adapter, attaches page
 * listeners that refresh the bar and question index on every page change, and opens the pager
 * where the user last stopped. updateBar() reads the adapter's page count, so it only works after
 * bind() has set pagerAdapter. destroy() releases that adapter.
 */
package com.vallenix.android.gwy.question.exercise.question.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerLookup;
import unnamed.ExerciseController;
import unnamed.FragmentResultUtils;
import unnamed.DensityUtils2;
import unnamed.SubjectUtils;
import unnamed.ViewUtils;
import unnamed.QuestionDialogs;
import unnamed.PdfDownloadHelper;
import unnamed.SheetNavigator;
import unnamed.ExerciseMorePopup;
import unnamed.ViewPagerPageListener;
import unnamed.ExerciseView;
import unnamed.ExerciseProgress;
import unnamed.ScratchController;
import unnamed.ExercisePagerAdapter;

/**
 * Each exercise-bar button's handler reads the current page through getCurrentIndex() when
 * clicked, so actions follow the page on screen rather than the page shown when the handler was
 * attached.
 */
public class PagerExerciseView implements ExerciseView {
    /**
     * Assigned in bind(). updateBar() reads its count to detect the last page, and destroy()
     * releases it, which is skipped while it is still null.
     */
    public ExercisePagerAdapter pagerAdapter;
    @BindView(R.id.question_bar_download)
    public View barDownload;
    @BindView(R.id.question_bar_scratch)
    public View barScratch;
    @BindView(R.id.question_bar_answercard)
    public View barAnswerCard;
    @BindView(R.id.question_bar_more)
    public View barMore;
    @BindView(R.id.question_bar_mark)
    public View barMark;
    @BindView(R.id.question_bar)
    public ExerciseBar exerciseBar;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.question_index)
    public QuestionIndexView questionIndex;
    /**
     * Called with FALSE to build the fragment the answer-card button adds. It is also handed to
     * each adapter that createAdapter() builds.
     */
    public final AnswerLookup<Boolean, Fragment> fragmentProvider;
    /**
     * Only sets the download button's visibility in bind(); the click handler is attached either
     * way.
     */
    public final boolean showDownload;
    public final BaseActivity activity;

    public PagerExerciseView(BaseActivity baseActivity, AnswerLookup<Boolean, Fragment> fragmentProvider, boolean showDownload) {
        this.showDownload = showDownload;
        this.activity = baseActivity;
        baseActivity.getDialogManager();
        this.fragmentProvider = fragmentProvider;
        ButterKnife.bind(this, baseActivity);
    }

    /**
     * Static forwarder to updateBar(), so the anonymous page listener in bind() can call it.
     */
    public static void callUpdateBar(PagerExerciseView pagerExerciseView, String prefix, ExerciseController exerciseController, int index) {
        pagerExerciseView.updateBar(prefix, exerciseController, index);
    }

    /**
     * Animates a full-page swipe as a fake drag. The distance is the pager width minus one side's
     * padding. For example, a width of 1080 with padding 0 animates from 0 to 1080. Each frame
     * drags by only the change since the previous frame, so the partial drags add up to the whole
     * distance. reverse flips the sign of every drag.
     */
    public static void smoothScrollPage(final ViewPager viewPager, final boolean reverse, long duration) {
        final ValueAnimator scrollAnimator = ValueAnimator.ofInt(0, viewPager.getWidth() - (reverse ? viewPager.getPaddingLeft() : viewPager.getPaddingRight()));
        scrollAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The previous animated value, so each update applies only the step since the last
            // frame.
            public int lastValue = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                int previousValue = this.lastValue;
                this.lastValue = intValue;
                // A frame at 120 after one at 37 drags by 83, or by -83 when reverse is set.
                viewPager.fakeDragBy((intValue - previousValue) * (reverse ? -1 : 1));
            }
        });
        scrollAnimator.setDuration(duration);
        // ViewPager only accepts fakeDragBy calls between beginFakeDrag and endFakeDrag. The drag
        // therefore starts before the animator, and both the cancel and end callbacks close it.
        viewPager.beginFakeDrag();
        scrollAnimator.start();
    }

    @Override
    public int getCurrentIndex() {
        ViewPager viewPager = this.viewPager;
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void setCurrentIndex(int index) {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public ExercisePagerAdapter createAdapter(ExerciseController exerciseController) {
        return new ExercisePagerAdapter(this.activity.getSupportFragmentManager(), exerciseController, this.fragmentProvider);
    }

    /**
     * Chooses a PDF source by sheet type and does nothing when no exercise is loaded. Type 3 goes
     * through ExerciseHelper, which hands back the PdfInfo to download. The jam-resit type always
     * uses the exercise PDF. Any other type uses the paper PDF when the sheet has a positive paper
     * id, and otherwise the exercise PDF.
     */
    public final void downloadExercise(ExerciseController exerciseController, String prefix) {
        if (exerciseController.getExercise() == null) {
            return;
        }
        Exercise exercise = exerciseController.getExercise();
        if (exercise.sheet.getType() == 3) {
            ExerciseHelper.openExercisePdf(this.activity, prefix, exercise, pdfInfo -> PdfDownloadHelper.download(this.activity, pdfInfo));
            return;
        }
        if (exercise.sheet.getType() == Sheet.SHEET_TYPE_JAM_RESIT_PAPER_EXERCISE) {
            PdfInfo exercisePdf = PdfInfo.ExerciseQuestionPdfInfo.ofExerciseQuestion(prefix, exercise.getId(), exercise.sheet.name);
            PdfDownloadHelper.download(this.activity, exercisePdf);
            return;
        }
        // For example, a paper id of 0 here falls back to the exercise id.
        PdfInfo pdfInfo = exercise.sheet.getPaperId() > 0 ? PdfInfo.PaperQuestionPdfInfo.ofPaperQuestion(prefix, exercise.sheet.getPaperId(), exercise.sheet.name) : PdfInfo.ExerciseQuestionPdfInfo.ofExerciseQuestion(prefix, exercise.getId(), exercise.sheet.name);
        PdfDownloadHelper.download(this.activity, pdfInfo);
    }

    /**
     * Looks up the question id for the page currently on screen through the controller's page
     * navigator.
     */
    public final long getCurrentQuestionId(ExerciseController exerciseController) {
        return exerciseController.getPages().questionIdAt(getCurrentIndex());
    }

    @Override
    public void scrollPage(boolean reverse, long duration) {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            smoothScrollPage(viewPager, reverse, duration);
        }
    }

    @Override
    public void bind(final String prefix, ExerciseBar exerciseBar, ViewPager viewPager, final ExerciseController exerciseController) {
        // Kept in a field so that updateBar() and destroy() can reach the same adapter.
        ExercisePagerAdapter adapter = createAdapter(exerciseController);
        this.pagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        // Two listeners are attached: ViewPagerPageListener for the pager itself, and a second one
        // that refreshes the bar and the index view on every page change.
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PagerExerciseView.callUpdateBar(PagerExerciseView.this, prefix, exerciseController, position);
                QuestionDialogs.showIndex(PagerExerciseView.this.questionIndex, exerciseController, position);
            }
        });
        // Captured once at bind time, so the more-menu check below uses the sheet type as it was
        // then.
        final int type = exerciseController.getExercise().sheet.type;
        ViewUtils.setVisible(this.barDownload, this.showDownload);
        this.barDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PagerExerciseView.this.downloadExercise(exerciseController, prefix);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The exercise id is captured here for the scratch key and the more popup. The question
        // id, by contrast, is read afresh on each click.
        final long id = exerciseController.getExercise().getId();
        // Each question gets its own scratch entry. The key joins the exercise id with the id of
        // the page shown when the button is pressed.
        new ScratchController(prefix, exerciseController.getExercise()).bindToView(this.barScratch,
                scratch -> scratch.show(PagerExerciseView.this.activity, viewPager, PagerExerciseView.buildExerciseKey(id, PagerExerciseView.this.getCurrentQuestionId(exerciseController))));
        this.barAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds the answer-card fragment over android.R.id.content.
                FragmentResultUtils.addFragment(PagerExerciseView.this.activity.getSupportFragmentManager(), PagerExerciseView.this.fragmentProvider.apply(Boolean.FALSE), android.R.id.content, 0, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.barMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built with supported set to true only when the subject prefix is
                // not unsupported, the sheet type is supported, and the current page holds a
                // question.
                boolean supported = !SubjectUtils.isUnsupported(prefix) && SubjectUtils.isSupportedType(type) && exerciseController.getPages().hasQuestion(PagerExerciseView.this.getCurrentIndex());
                long currentQuestionId = PagerExerciseView.this.getCurrentQuestionId(exerciseController);
                boolean isSupportSmartpenAnswerCard = exerciseController.getExercise().sheet.features != null ? exerciseController.getExercise().sheet.features.isSupportSmartpenAnswerCard() : false;
                new ExerciseMorePopup.QuestionBuilder().build(PagerExerciseView.this.activity, prefix, supported, currentQuestionId, isSupportSmartpenAnswerCard, id).showAsDropDown(PagerExerciseView.this.barMore, 0, DensityUtils2.dp2px(6.0f));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Sets the bar for page 0 first. The later setCurrentItem fires onPageSelected when it
        // moves to another page, and that listener then refreshes the bar for the new page.
        updateBar(prefix, exerciseController, 0);
        int lastIndex = ExerciseProgress.getLastQuestionIndex(exerciseController);
        // Resumes one page after the last answered question. For example, if lastIndex 4 maps to
        // page 5, startIndex is 6. With a count of 6 that is past the end, so the check below
        // clamps it to 5. A negative lastIndex starts at page 0.
        int startIndex = lastIndex >= 0 ? exerciseController.getPages().getPageIndex(lastIndex) + 1 : 0;
        if (lastIndex >= 0 && startIndex >= exerciseController.getPages().getCount()) {
            startIndex = exerciseController.getPages().getCount() - 1;
        }
        QuestionDialogs.showIndex(this.questionIndex, exerciseController, startIndex);
        viewPager.setCurrentItem(startIndex);
    }

    @Override
    public void destroy() {
        ExercisePagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * For example, exercise 12 and question 34 give "exercise_normal_12_34".
     */
    public static String buildExerciseKey(long exerciseId, long questionId) {
        return String.format("exercise_normal_%s_%s", Long.valueOf(exerciseId), Long.valueOf(questionId));
    }

    /**
     * Sorts the page into one of three kinds: the adapter's last page, a chapter page, or a
     * question page. The last page hides the answer-card and more items. Mark appears only on
     * question pages. Scratch appears only on question pages whose subject passes
     * isNotZlsnSubject.
     */
    public final void updateBar(String prefix, ExerciseController exerciseController, int index) {
        // Reads pagerAdapter, so this must not run before bind() has assigned it.
        boolean isLast = index == this.pagerAdapter.getCount() - 1;
        SheetNavigator pages = exerciseController.getPages();
        boolean showScratch = false;
        boolean isChapter = !isLast && pages.isChapter(index);
        boolean isQuestion = !isLast && !isChapter;
        ExerciseBar exerciseBar = this.exerciseBar;
        int scratchId = R.id.question_bar_scratch;
        if (isQuestion && SubjectUtils.isNotZlsnSubject(prefix)) {
            showScratch = true;
        }
        exerciseBar.setMenuItemVisible(scratchId, showScratch);
        this.exerciseBar.setMenuItemVisible(R.id.question_bar_answercard, !isLast);
        this.exerciseBar.setMenuItemVisible(R.id.question_bar_mark, isQuestion);
        this.exerciseBar.setMenuItemVisible(R.id.question_bar_more, !isLast);
        // The mark handler is replaced for each question page, and its captured id always matches
        // the page shown. A click toggles the stored mark and the button's selected state
        // together.
        if (isQuestion) {
            final long longValue = pages.getQuestionId(index);
            this.barMark.setSelected(exerciseController.isMarked(longValue));
            this.exerciseBar.setMenuItemClickListener(R.id.question_bar_mark, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean marked = exerciseController.isMarked(longValue);
                    exerciseController.setMarked(longValue, !marked);
                    PagerExerciseView.this.barMark.setSelected(!marked);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
