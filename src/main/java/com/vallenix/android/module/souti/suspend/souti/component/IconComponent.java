/*
 * Runs the small floating icon that starts each search. A tap takes a screenshot through a
 * ScreenCapturer built from the media-projection intent and passes it to onScreenshot. While the
 * static red dot is shown, a tap reopens the last solution instead. DragTouchListener moves the
 * overlay window with the finger and snaps it to the nearer side edge on release. A still press
 * held long enough calls the close callback. The icon starts near the lower right edge and pulses
 * its red dot.
 */
package com.vallenix.android.module.souti.suspend.souti.component;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.module.souti.suspend.base.BaseSuspendComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.ScreenCapturer;
import unnamed.Screenshot;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.MarkRenderer;
import unnamed.ValueLiveData;

public class IconComponent extends BaseSuspendComponent {

    /**
     * Static, so every IconComponent instance shares it. showRedDot sets it and onIconClick clears
     * it.
     */
    public static final ValueLiveData<Boolean> redDotVisible = new ValueLiveData<>();

    public final ScreenCapturer screenshotHelper;

    public final Callback<Void> onSolutionClick;
    public final Callback<Void> onCloseCallback;
    public final Callback<Screenshot> onScreenshot;

    public IconComponent(Context context,
                         MarkRenderer owner,
                         WindowManager windowManager,
                         @Nullable Intent mediaResultIntent,
                         Callback<Void> onCloseCallback,
                         Callback<Void> onSolutionClick,
                         Callback<Screenshot> onScreenshot) {
        super(context, owner, windowManager);
        this.onCloseCallback = onCloseCallback;
        this.onSolutionClick = onSolutionClick;
        this.onScreenshot = onScreenshot;
        // The capturer is built even with a null intent. In that case the user only gets a hint,
        // and a later capture that returns null shows the hint again.
        screenshotHelper = new ScreenCapturer(context, mediaResultIntent);
        if (StringUtils.isNull(mediaResultIntent)) {
            showRestartHint();
        }
    }

    @Override
    public void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.souti_suspend_icon_view, null);

        // The listener gets a 15 dp edge margin, edge snapping and a 750 ms long-press that closes
        // the service.
        int edge = DensityUtils2.dp2px(15f);
        contentView.setOnTouchListener(new DragTouchListener(this, true, edge, true, 750, v -> {
            ToastUtils.showShort("浮窗搜题已关闭～");
            if (onCloseCallback != null) {
                onCloseCallback.accept(null);
            }
        }));
        contentView.setOnClickListener(v -> {
            onIconClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Three animators run on the same view, so the red dot fades and scales together.
        View alphaView = contentView.findViewById(R.id.red_dot);
        animatePulse(alphaView, "alpha");
        animatePulse(alphaView, "scaleX");
        animatePulse(alphaView, "scaleY");

        // Set to false on every init, so a rebuilt icon never starts with a stale dot.
        redDotVisible.updateValue(false);
        redDotVisible.observe(getOwner(),
                visible -> new ViewHelper(contentView).setVisible(R.id.red_dot, visible));

        // The window is 40 dp square, 15 dp in from the right and 200 dp above the bottom. For
        // example, at density 3 on a 1080 by 2340 px screen, x is 1080 - 120 - 45 = 915 and y is
        // 2340 - 600 = 1740.
        int size = DensityUtils2.dp2px(40f);
        LayoutParams wl = layoutParams;
        wl.format = PixelFormat.RGBA_8888;
        wl.gravity = Gravity.START | Gravity.TOP;
        wl.flags = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL;
        wl.width = size;
        wl.height = size;
        wl.x = ScreenUtils.getScreenWidth() - size - edge;
        wl.y = ScreenUtils.getScreenHeight() - DensityUtils2.dp2px(200f);
    }

    public final void showRestartHint() {
        ToastUtils.showShort("请尝试返回应用重新启动悬浮窗～");
    }

    /**
     * Cycles the property 0.6, 1.0, 0.6 over 3 s with ease-in-out and restarts forever. Nothing
     * here stops the animator.
     */
    public final void animatePulse(View view, String field) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view, field, 0.6f, 1.0f, 0.6f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * A tap with the red dot visible clears it and asks for the solution view. Otherwise it
     * requests a screenshot, and a null bitmap shows the restart hint.
     */
    public final void onIconClick() {
        // 红点状态点击直接展开搜题结果
        if (redDotVisible.getValue() != null && redDotVisible.getValue()) {
            redDotVisible.updateValue(false);
            onSolutionClick.accept(null);
            return;
        }
        screenshotHelper.requestScreenshot(bitmap -> {
            if (bitmap == null) {
                showRestartHint();
            } else {
                onScreenshot.accept(new Screenshot(bitmap, 0));
                EventTracker.getInstance().track("st_fwsearch_screenshot");
            }
        });
    }

    public void showRedDot() {
        redDotVisible.updateValue(true);
    }

    @Override
    public void release() {
        super.release();
        if (StringUtils.isNotNull(screenshotHelper)) {
            screenshotHelper.release();
        }
    }

    /**
     * Drives the overlay window's position from raw screen coordinates. It moves the window by
     * each move event's delta and decides at ACTION_UP between a tap, a long press and a drag.
     */
    public static class DragTouchListener implements View.OnTouchListener {
        /**
         * The down and up points are compared to tell a tap from a drag. lastX and lastY hold the
         * previous move point for delta tracking.
         */
        public int downX;
        public int downY;
        public int lastX;
        public int lastY;
        public int upX;
        public int upY;
        public long downTime;

        public final boolean snapToEdge; // 是否归边
        public final int edgeMargin;
        public final boolean clickEnabled;
        public final long longPressMillis;
        public final Callback<Void> onLongPress;
        public final BaseSuspendComponent component;

        public DragTouchListener(BaseSuspendComponent component,
                                 boolean snapToEdge,
                                 int edgeMargin,
                                 boolean clickEnabled,
                                 long longPressMillis,
                                 Callback<Void> onLongPress) {
            this.snapToEdge = snapToEdge;
            // Without snapping the margin is forced to 0, because only animateToEdge uses it.
            this.edgeMargin = snapToEdge ? edgeMargin : 0;
            this.clickEnabled = clickEnabled;
            this.longPressMillis = longPressMillis;
            this.onLongPress = onLongPress;
            this.component = component;
        }

        /**
         * The side is picked by originalX against mid-screen, and the animation starts from the
         * window's current x. For example, on a 1080 px screen with a 120 px view and a 45 px
         * margin, originalX 700 is at or past 540, so the target is 1080 - 120 - 45 = 915. The
         * animation updates the window layout on each frame over 200 ms.
         */
        public final void animateToEdge(View view, int originalX) {
            final LayoutParams params = component.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            // The target side is chosen by the finger's x relative to mid-screen. The start value
            // is the window's current x, so it starts from where the view already is.
            boolean toLeft = originalX < screenWidth / 2;
            ValueAnimator value = ValueAnimator.ofInt(
                    params.x,
                    toLeft ? edgeMargin : screenWidth - view.getMeasuredWidth() - edgeMargin);
            value.setDuration(200);
            value.addUpdateListener(animation -> {
                params.x = (int) animation.getAnimatedValue();
                component.updateLayout();
            });
            value.start();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final LayoutParams params = component.getLayoutParams();
            // With no layout params there is nothing to move, so the event is left to the view.
            if (params == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = (int) event.getRawX();
                    downY = lastY = (int) event.getRawY();
                    if (clickEnabled) {
                        downTime = System.currentTimeMillis();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are taken from the previous event, not from the down point, so the
                    // window keeps following the finger. For example, with lastX 500 and nowX 512,
                    // params.x grows by 12.
                    int movedX = nowX - lastX;
                    int movedY = nowY - lastY;
                    lastX = nowX;
                    lastY = nowY;
                    params.x += movedX;
                    params.y += movedY;

                    component.updateLayout();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    // The flag is true when the finger moved less than 15 px on both axes since
                    // the down event. For example, down (300, 400) and up (310, 405) give 10 and
                    // 5, which counts as still.
                    boolean flag = Math.abs(downX - upX) < 15 && Math.abs(downY - upY) < 15;
                    // A still press held at least longPressMillis fires onLongPress and consumes
                    // the up event, so no click follows. downTime is only set when clickEnabled is
                    // true.
                    if (clickEnabled && flag
                            && StringUtils.isNotNull(onLongPress)
                            && System.currentTimeMillis() - downTime >= longPressMillis) {
                        onLongPress.accept(null);
                        return true;
                    }
                    // Only a real drag snaps to an edge, using the finger's last raw x.
                    if (snapToEdge && !flag) {
                        // 移动±15视为未移动
                        animateToEdge(v, lastX);
                    }
                    // A tap returns false, so the view's own touch handling still delivers the
                    // click. A drag returns true, which stops the release from counting as a
                    // click.
                    return !flag;
            }
            return false;
        }
    }
}
