/*
 * Question screen for classroom exercises, reached by a route with tiCourse and a numeric
 * exerciseId. It reuses QuestionActivity but puts KeTangAnswerCardFragment in as the answer card
 * and replaces the back area of the bar with a video button. On submission it closes with
 * RESULT_OK instead of opening a report. A video.force.submit broadcast ends the exercise: outside
 * view mode it submits through ExerciseViewModel, and in view mode it only closes. isViewMode from
 * the route also seeds the KeTangViewModel that the answer card reads.
 */
package com.vallenix.android.gwy.question.exercise.ketang;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.question.view.PagerExerciseView;
import com.vallenix.android.gwy.question.exercise.question.view.SingleQuestionExerciseView;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ExerciseController;
import unnamed.DensityUtils2;
import unnamed.ExercisePagerAdapter;
import unnamed.ExerciseView;
import unnamed.KeTangViewModel;
import unnamed.BroadcastConfig;
import unnamed.ViewModelProviderFactory;

/**
 * 课堂练习页面
 */
@Route("/ketang/{tiCourse}/exercise/{exerciseId:\\d+}")
public class KeTangQuestionActivity extends QuestionActivity {

    /**
     * Stays false unless the router supplies it as a request parameter.
     */
    @RequestParam
    public boolean isViewMode;

    @BindView(R.id.question_bar)
    public ExerciseBar exerciseBar;

    /**
     * Only the factory receives isViewMode. onCreate discards the returned model, and the answer
     * card looks the model up again with this activity as owner.
     */
    public KeTangViewModel initViewModel(boolean isViewMode) {
        return new ViewModelProviderFactory(this, new KeTangViewModel.Factory(isViewMode)).get(KeTangViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity;
    }

    @Override
    public ExerciseView createExerciseView(Exercise exercise) {
        // A missing exercise or sheet falls back to type 0, which is then checked like any other
        // type.
        int sheetType = exercise != null && exercise.getSheet() != null ? exercise.getSheet().getType() : 0;
        if (SingleQuestionExerciseView.isSpecialType(sheetType)) {
            return new SingleQuestionExerciseView(this);
        }
        // The view and its adapter both get KeTangAnswerCardFragment::newInstance2, so the answer
        // card page uses the classroom fragment wherever it is created.
        return new PagerExerciseView(this, KeTangAnswerCardFragment::newInstance2, downloadEnable) {
            @Override
            public ExercisePagerAdapter createAdapter(ExerciseController controller) {
                return new ExercisePagerAdapter(KeTangQuestionActivity.this.getSupportFragmentManager(), controller, KeTangAnswerCardFragment::newInstance2);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and exerciseBar is used right after, so the bar must already
        // be bound by then.
        super.onCreate(savedInstanceState);
        initViewModel(isViewMode);
        exerciseBar.customizeBackView(KeTangQuestionActivity::addVideoButton);
    }

    public static void addVideoButton(FrameLayout frameLayout) {
        // Whatever the bar placed in its back slot is removed first, so each call leaves exactly
        // one button there.
        frameLayout.removeAllViews();
        RoundCornerButton roundCornerButton = new RoundCornerButton(frameLayout.getContext());
        roundCornerButton.setFillColor(frameLayout.getResources().getColor(R.color.ketang_video_icon));// bg
        roundCornerButton.setCornerRadius(DensityUtils2.dpToPx(15.0F));// radius
        roundCornerButton.setTextColor(frameLayout.getResources().getColor(R.color.fb_blue));
        roundCornerButton.setText("视频");
        roundCornerButton.setTextSize(14);
        roundCornerButton.setTypeface(Typeface.DEFAULT_BOLD);
        // 10dp of start padding and 14dp of end padding. The back icon sits to the left of the
        // text, which is aligned to the end and centred vertically.
        roundCornerButton.setPadding(DensityUtils2.dpToPx(10.0F), 0, DensityUtils2.dpToPx(14.0F), 0);
        roundCornerButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        roundCornerButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exercise_bar_ketang_back, 0, 0, 0);
        // When the slot has margin params, its left margin is dropped and its width set to wrap
        // content so the slot sizes to the button; other params types are left as they are.
        if (frameLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
            params.leftMargin = 0;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The button wraps its width, fills the slot's height and is centred in it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(roundCornerButton, layoutParams);
    }

    @Override
    public void navigateToReport(String tiCourse, Exercise exercise) {
        // Returns to the caller with RESULT_OK instead of routing to a report.
        ToastUtils.showShort("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isSubmitted2() {
        // Reports false regardless of the exercise's state.
        return false;
    }

    @Override
    public BroadcastConfig createBroadcastRegistry() {
        // New receivers are added to the registry from super, so the base registrations stay in
        // place.
        BroadcastConfig broadcastRegistry = super.createBroadcastRegistry();
        broadcastRegistry.register("video.force.submit", intent -> {
            // The action is checked again inside the handler before anything happens.
            if (TextUtils.equals(intent.getAction(), "video.force.submit")) {
                ToastUtils.showShort("老师开始收卷");
                // Outside view mode the exercise is submitted through ExerciseViewModel, looked up
                // with this activity as owner. In view mode the screen closes with RESULT_OK, the
                // same result navigateToReport sets.
                if (!isViewMode) {
                    new ViewModelProviderFactory(this).get(ExerciseViewModel.class).submit();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
        return broadcastRegistry;
    }
}
