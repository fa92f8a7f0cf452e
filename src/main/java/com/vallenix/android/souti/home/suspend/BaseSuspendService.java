/*
 * Shows a floating view in a system overlay window and lets it be dragged. onCreate builds the
 * WindowManager and LayoutParams that subclasses use to add their view and that the drag listener
 * rewrites. A static observable flag is set true on each start command and false on destroy, so
 * other code can tell whether the service runs. DragTouchListener moves the window with the finger
 * and tells taps from drags. It fires a long-press callback on a still hold and can snap the view
 * to the nearer side.
 */
package com.vallenix.android.souti.home.suspend;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import unnamed.Callback;
import unnamed.ObjectChecks;
import unnamed.ObservableValue;
import unnamed.ScreenMetrics;

public abstract class BaseSuspendService extends Service {
    /**
     * Static, so one flag is shared by all subclasses; it holds no value until the first start.
     */
    protected static ObservableValue<Boolean> runningState = new ObservableValue<>();

    protected WindowManager windowManager;
    protected WindowManager.LayoutParams layoutParams;

    public static ObservableValue<Boolean> getRunningState() {
        return runningState;
    }

    /**
     * A never-set (null) value counts as not running.
     */
    public static boolean isRunning() {
        return !ObjectChecks.isNull(runningState.getValue()) && runningState.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Android 8 and later require TYPE_APPLICATION_OVERLAY for app overlay windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        runningState.setValue(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, not just the first, so overrides of markRunning run each
        // time too.
        markRunning();

        return super.onStartCommand(intent, flags, startId);
    }

    protected void markRunning() {
        runningState.setValue(true);
    }

    /**
     * Long press is always enabled here; the listener edits the shared layoutParams, so onCreate
     * must have run first.
     */
    protected DragTouchListener createTouchListener(boolean snapToEdge, int edgeMargin, long longPressTimeout, Callback<Void> longPressCallback) {
        return new DragTouchListener(snapToEdge, edgeMargin, true, longPressTimeout, longPressCallback);
    }

    class DragTouchListener implements View.OnTouchListener {

        private final boolean snapToEdge;
        private final int edgeMargin;
        private final boolean longPressEnabled;
        private final long longPressTimeout;
        private final Callback<Void> longPressCallback;

        private int lastRawX;
        private int lastRawY;

        private long downTime;
        private int downRawX;
        private int downRawY;
        private int upRawX;
        private int upRawY;

        /**
         * @param snapToEdge    吸附到边缘
         * @param edgeMargin    边缘边距
         * @param longPressTimeout    点击延时
         */
        public DragTouchListener(boolean snapToEdge, int edgeMargin, boolean longPressEnabled, long longPressTimeout, Callback<Void> longPressCallback) {
            this.snapToEdge = snapToEdge;
            // The margin only matters when snapping, so it is stored as 0 otherwise.
            this.edgeMargin = snapToEdge ? edgeMargin : 0;
            this.longPressEnabled = longPressEnabled;
            this.longPressTimeout = longPressTimeout;
            this.longPressCallback = longPressCallback;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = downRawX = (int) event.getRawX();
                    lastRawY = downRawY = (int) event.getRawY();

                    if (longPressEnabled) {
                        downTime = System.currentTimeMillis();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    // Deltas use the previous event, not the DOWN point; e.g. raw x 300 then 312
                    // moves the window 12 px right.
                    final int dx = rawX - lastRawX;
                    final int dy = rawY - lastRawY;

                    lastRawX = rawX;
                    lastRawY = rawY;

                    layoutParams.x += dx;
                    layoutParams.y += dy;

                    // 更新悬浮球控件位置
                    windowManager.updateViewLayout(view, layoutParams);

                    break;
                case MotionEvent.ACTION_UP:
                    upRawX = (int) event.getRawX();
                    upRawY = (int) event.getRawY();

                    // A drift of 15 raw px or more on either axis is a drag; DOWN at (100, 200)
                    // and UP at (110, 214) is still a tap.
                    final boolean moved = Math.abs(downRawX - upRawX) >= 15 ||
                            Math.abs(downRawY - upRawY) >= 15;

                    // A still hold of at least longPressTimeout ms fires the callback and consumes
                    // the UP, so no click follows.
                    if (longPressEnabled && !moved && ObjectChecks.isNotNull(longPressCallback) &&
                            System.currentTimeMillis() - downTime >= longPressTimeout) {
                        longPressCallback.accept(null);

                        return true;
                    }

                    if (snapToEdge && moved) {
                        animateToEdge(view, lastRawX);
                    }

                    // True swallows the UP after a drag so no click fires; false on a tap lets the
                    // view's own click handling run.
                    return moved;
            }

            return false;
        }

        private void animateToEdge(View view, int x) {
            final int screenWidth = ScreenMetrics.getWidth();
            // On a 1080 px screen a last x of 400 is below 540, so the view animates to
            // edgeMargin; x 700 animates to 1080 minus its measured width minus edgeMargin.
            final boolean isLeft = x < screenWidth / 2;

            final ValueAnimator valueAnimator = ValueAnimator.ofInt(
                    layoutParams.x,
                    isLeft ? edgeMargin : screenWidth - view.getMeasuredWidth() - edgeMargin);

            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(animation -> updateViewPosition(view, animation));

            valueAnimator.start();
        }

        private void updateViewPosition(View view, ValueAnimator animation) {
            layoutParams.x = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(view, layoutParams);
        }
    }
}
