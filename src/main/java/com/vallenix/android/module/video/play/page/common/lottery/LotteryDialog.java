/*
 * A dialog that lets the viewer join the current lottery. onCreate inflates the layout, wires the
 * close and action buttons, picks the initial label from presenter.isReceived and plays the entry
 * animation. The action calls LotteryService.join with the episode ids and the lottery's
 * activityItemId. When join succeeds, the presenter is marked received and the dialog switches to
 * its waiting state. Closing plays an animation that shrinks the content toward the small view's
 * point and lightens the dim before dismissing. Click and show events are tracked with code 12 in
 * landscape and 11 in portrait.
 */
package com.vallenix.android.module.video.play.page.common.lottery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.databinding.LotteryDialogBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.EventBuilder;
import unnamed.EventTracker;
import unnamed.LotteryAnimations;
import unnamed.LotteryService;
import unnamed.PointProvider;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public class LotteryDialog extends BaseDialog {

    private final LotteryPresenter presenter;
    private final LotteryDialogListener listener;
    private final PointProvider<Point> positionProvider;

    private LotteryDialogBinding binding;

    public LotteryDialog(Context context,
                         DialogManager dialogManager,
                         LotteryPresenter presenter,
                         LotteryDialogListener listener,
                         PointProvider<Point> positionProvider) {
        super(context, dialogManager, null);
        this.presenter = presenter;
        this.listener = listener;
        this.positionProvider = positionProvider;
    }

    private void requestLottery() {
        // With no lottery, neither the request nor the click event is sent.
        if (presenter.getLottery() == null) {
            return;
        }

        LotteryService.getInstance().join(
                presenter.getEpisode().getId(),
                presenter.getEpisode().getBizId(),
                presenter.getEpisode().getBizType(),
                presenter.getLottery().activityItemId).subscribe(new BaseRspObserver<LotteryRsp>() {
            // Only the success value is handled here. The received flag and the waiting label
            // change only after the server answers.
            @Override
            public void onValue(@NonNull LotteryRsp lotteryRsp) {
                presenter.setReceived(true);
                showWaitingState();
            }
        });
        // The click event is logged right away, whatever the outcome of the join request.
        boolean isLandscape = ViewUtils.isLandscape(getContext().getResources());
        EventTracker tracker = EventBuilder.create(
                presenter.getEpisode(),
                presenter.getLotteryType(),
                isLandscape ? 12 : 11
        );
        tracker.put("activity_type", "抽奖");
        tracker.track("fb_course_activity_click");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LotteryDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every dismiss, whatever its cause, stops the background animation.
        setOnDismissListener(dialogInterface -> {
            binding.backgroundSvga.stopAnimation(true);
        });
        binding.rootLayout.setClickable(false);
        binding.close.setOnClickListener(view -> {
            playExitAnimation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Buttons and the initial label are set before the entry animation is posted.
        setupButtons();
        playEntryAnimation();
    }

    public void playEntryAnimation() {
        binding.getRoot().postDelayed(() -> LotteryAnimations.play(
                getContext(),
                binding.backgroundSvga,
                binding.action
        ), 100);
    }

    public void showWaitingState() {
        binding.action.setText("等待开奖");
        // The action stops taking clicks, so the lottery cannot be joined again from this dialog.
        binding.action.setClickable(false);
        boolean isLandscape = ViewUtils.isLandscape(getContext().getResources());
        EventTracker tracker = EventBuilder.create(
                presenter.getEpisode(),
                presenter.getLotteryType(),
                isLandscape ? 12 : 11);
        tracker.put("activity_type", "抽奖");
        tracker.put("win_price", "没开奖");
        tracker.track("fb_course_activity_show");
    }

    private void setupButtons() {
        binding.action.setOnClickListener(view -> {
            requestLottery();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // A user who joined earlier sees the waiting state at once. Otherwise a show event for not
        // having joined is logged.
        if (presenter.isReceived()) {
            showWaitingState();
        } else {
            boolean isLandscape = ViewUtils.isLandscape(getContext().getResources());
            EventTracker tracker = EventBuilder.create(
                    presenter.getEpisode(),
                    presenter.getLotteryType(),
                    isLandscape ? 12 : 11);
            tracker.put("activity_type", "抽奖");
            tracker.put("win_price", "没参与");
            tracker.track("fb_course_activity_show");
        }
    }

    private void playExitAnimation() {
        if (listener != null) {
            // The listener is told before the animation starts, not when the dismiss finishes.
            listener.onBeforeDismiss();
        }

        int width = ScreenUtils.getRealScreenWidth();
        int height = ScreenUtils.getRealScreenHeight();
        Point smallViewPosition = positionProvider.get();
        // The target offset is the small view's point minus the screen centre. Example: a 1080 by
        // 2400 screen with point (50, 2140) gives an offset of (-490, 940).
        int translationX = smallViewPosition.x - width / 2;
        int translationY = smallViewPosition.y - height / 2;

        float startScale = 1f;
        float endScale = 0.01f;
        float startDim = 0.5f;
        float endDim = 0.1f;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            Float percent = (Float) valueAnimator.getAnimatedValue();
            // Scale, position and dim change linearly with progress. At the halfway point, scale
            // is 0.505, the translation is (-245, 470) in the example above, and the dim is 0.3.
            float scale = startScale - (startScale - endScale) * percent;
            binding.rootLayout.setScaleX(scale);
            binding.rootLayout.setScaleY(scale);
            float x = translationX * percent;
            float y = translationY * percent;
            binding.rootLayout.setTranslationX(x);
            binding.rootLayout.setTranslationY(y);
            binding.rootLayout.invalidate();
            getWindow().setDimAmount(startDim - (startDim - endDim) * percent);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The dialog is dismissed on both end and cancel, so it never stays shrunken on
                // screen.
                LotteryDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LotteryDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    public interface LotteryDialogListener extends BaseDialog.Listener {

        void onBeforeDismiss();
    }
}
