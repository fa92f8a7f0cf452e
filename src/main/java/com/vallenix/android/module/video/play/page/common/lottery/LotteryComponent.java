/*
 * Manages the lottery entry on the playback page: a small view placed in a ConstraintLayout, plus
 * one of two dialogs. LotteryPresenter is built with the host width, episode, engine and this
 * component as its callback. It reports a prize received, the lottery ended, or a reset, and each
 * of these removes the small view. At most one dialog is held, and any dialog still showing is
 * dismissed before a new one opens. Tapping the small view opens LotteryDialog, which gets
 * getSmallViewPosition so its exit animation can shrink toward the small view.
 */
package com.vallenix.android.module.video.play.page.common.lottery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.LotterySmallViewBinding;
import com.vallenix.android.module.video.play.page.common.lottery.result.LotteryResultDialog;
import com.vallenix.android.truman.common.data.RoomEvent;
import com.vallenix.android.truman.engine.BaseEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.LotteryAnimations;
import unnamed.LotteryDialogCallback;
import unnamed.OrientationAware;
import unnamed.ScreenUtils;
import unnamed.SizeProvider;

public class LotteryComponent implements OrientationAware, LotteryPresenter.LotteryCallback {

    private final SizeProvider host;
    private final Episode episode;
    private final ConstraintLayout container;
    private final LotteryPresenter presenter;

    private SmallLotteryView smallView;
    private BaseDialog dialog;

    public LotteryComponent(@NonNull SizeProvider host,
                            @NonNull Episode episode,
                            @NonNull BaseEngine engine,
                            @NonNull ConstraintLayout container) {
        this.host = host;
        this.episode = episode;
        this.container = container;
        this.presenter = new LotteryPresenter(host.getWidth(), episode, engine, this);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The small view is shown again only when the presenter holds a lottery with status 0.
        // showSmallView reuses an existing view and reapplies its constraints.
        if (presenter.getLottery() != null && presenter.getLottery().status == 0) {
            showSmallView(presenter.getLottery(), presenter.isReceived());
        }
    }

    @Override
    public void onPrizeReceived(RoomEvent.LotteryData lottery) {
        removeSmallView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The container's context is cast to FbActivity to get the dialog manager, so the
        // container must live inside an FbActivity.
        dialog = new LotteryDialog(
                container.getContext(),
                ((FbActivity) container.getContext()).getDialogManager(),
                presenter,
                new LotteryDialogCallback(this, lottery),
                this::getSmallViewPosition);
        dialog.show();
    }

    @Override
    public void onLotteryEnded(RoomEvent.LotteryData lottery) {
        removeSmallView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LotteryResultDialog((FbActivity) container.getContext(),
                ((FbActivity) container.getContext()).getDialogManager(),
                host.getWidth(),
                episode,
                lottery.activityItemId
        );
        dialog.show();
    }

    @Override
    public void onLotteryReset() {
        // Only a reset drops the dialog reference. The other two paths replace it with a new
        // dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        removeSmallView();
    }

    /**
     * Returns the centre of the small view in real screen pixels. Example: screen height 2400,
     * bottom margin 200, view 100 by 120 gives the point (50, 2140).
     */
    public Point getSmallViewPosition() {
        Point point = new Point();
        int realScreenHeight = ScreenUtils.getRealScreenHeight();
        Resources resources = container.getResources();
        int littleWidth = resources.getDimensionPixelOffset(R.dimen.video_lottery_little_w);
        int littleHeight = resources.getDimensionPixelOffset(R.dimen.video_lottery_little_h);
        int realBottom = realScreenHeight
                - resources.getDimensionPixelOffset(R.dimen.video_lottery_little_margin_bottom)
                - (littleHeight >> 1);
        point.set(littleWidth >> 1, realBottom);
        return point;
    }

    public void refreshSmallView(RoomEvent.LotteryData lottery) {
        showSmallView(lottery, presenter.isReceived());
        // The view can be missing only if showSmallView did not create it, so the animation is
        // guarded.
        if (smallView != null) {
            smallView.startAnimation();
        }
    }

    private void removeSmallView() {
        if (smallView != null) {
            // The view's animation is stopped before it is detached and the reference is dropped.
            smallView.setLoading(true);
            smallView.setVisibility(View.GONE);
            container.removeView(smallView);
            smallView = null;
        }
    }

    private void showSmallView(RoomEvent.LotteryData lottery, boolean received) {
        // setupView runs only when the view is first created. The label, the received flag and the
        // lottery passed to onPrizeReceived stay as they were at creation until the view is
        // removed.
        if (smallView == null) {
            smallView = new SmallLotteryView(container.getContext());
            smallView.setId(View.generateViewId());
            container.addView(smallView);
            smallView.setupView(received, view -> {
                onPrizeReceived(lottery);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // The cast depends on addView having given the child ConstraintLayout params. The view is
        // pinned to the parent's start and bottom edges with the same margin used in
        // getSmallViewPosition.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) smallView.getLayoutParams();
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomMargin = container.getResources()
                .getDimensionPixelSize(R.dimen.video_lottery_little_margin_bottom);
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        smallView.setLayoutParams(layoutParams);
        smallView.setVisibility(View.VISIBLE);
    }

    public static class SmallLotteryView extends FbLinearLayout {

        /**
         * binding is assigned only in init. Every other method of this view dereferences it.
         */
        private LotterySmallViewBinding binding;

        public SmallLotteryView(Context context) {
            super(context);
        }

        public SmallLotteryView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SmallLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void init(Context context,
                         LayoutInflater inflater,
                         AttributeSet attrs) {
            super.init(context, inflater, attrs);
            binding = LotterySmallViewBinding.inflate(inflater, this, true);
        }

        public void startAnimation() {
            // The animation is posted 100 ms after the root view gets the call.
            binding.getRoot().postDelayed(() -> LotteryAnimations.play(
                    getContext(),
                    binding.backgroundSvga,
                    binding.action
            ), 100);
        }

        public void setupView(boolean received, View.OnClickListener listener) {
            // The "等待开奖" label is used once the user has joined, otherwise "参与抽奖". Only the
            // background view takes the click listener.
            binding.action.setText(received ? "等待开奖" : "参与抽奖");
            binding.backgroundSvga.setOnClickListener(listener);
        }

        public void setLoading(boolean isLoading) {
            binding.backgroundSvga.stopAnimation(isLoading);
        }
    }
}
