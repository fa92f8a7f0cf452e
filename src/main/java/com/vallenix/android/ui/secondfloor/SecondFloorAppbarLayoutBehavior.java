/*
 * Drives an AppBarLayout whose first child is a container of at least two views, letting the bar
 * be pulled past a threshold and then settle open or closed. Touch events and nested scrolls each
 * call initViews first, then syncSecondFloor, then AppBarLayout.Behavior, so the cached views
 * exist before the callback uses them. The threshold comes from callback.getMaxScrollRange. The
 * moved and flinged flags carry state from touch events and fling callbacks into
 * onStopNestedScroll, which settles the bar and clears them; flinged is also cleared on each
 * ACTION_DOWN.
 */
package com.vallenix.android.ui.secondfloor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppBarScrollCallback;
import unnamed.AppBarScrollCallbacks;
import unnamed.SecondFloorAnimator;

/**
 * AppBarLayout 的 Behavior：AppBarLayout 的第一个子 View 是二楼容器，容器里至少有两个子 View。
 */
public class SecondFloorAppbarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * When false, moves past the threshold are refused in onTouchEvent, nested scrolls are clamped
     * at the threshold, and onStopNestedScroll never settles.
     */
    public boolean secondFloorEnabled;
    // 只用来配置第二层，和内部事件拖动第二层相关的函数。
    public AppBarScrollCallback callback = new AppBarScrollCallback() {
        @Override
        public void onReset() {
            // Each method of this anonymous callback forwards to the static method of the same
            // name in AppBarScrollCallbacks, passing the callback itself first.
            AppBarScrollCallbacks.onReset(this);
        }

        @Override
        public void onStart() {
            AppBarScrollCallbacks.onStart(this);
        }

        @Override
        public void onEnd() {
            AppBarScrollCallbacks.onEnd(this);
        }

        @Override
        public void onNestedPreScroll(ViewGroup secondFloor, View firstChild, View secondChild) {
            AppBarScrollCallbacks.onNestedPreScroll(this, secondFloor, firstChild, secondChild);
        }

        @Override
        public int getMaxScrollRange() {
            return AppBarScrollCallbacks.getMaxScrollRange(this);
        }

        @Override
        public void onFlingAppBar(AppBarLayout top, ViewGroup secondFloor, View firstChild, boolean canScrollDownParams) {
            AppBarScrollCallbacks.onFlingAppBar(this, top, secondFloor, firstChild, canScrollDownParams);
        }

        @Override
        public int clampScroll(ViewGroup secondFloor, View firstChild, View secondChild, int dy) {
            return AppBarScrollCallbacks.clampScroll(this, secondFloor, firstChild, secondChild, dy);
        }

        @Override
        public boolean canDragAppBar(AppBarLayout top, ViewGroup secondFloor, View firstChild) {
            return AppBarScrollCallbacks.canDragAppBar(this, top, secondFloor, firstChild);
        }

        @Override
        public void finishDrag() {
            AppBarScrollCallbacks.finishDrag(this);
        }
    };

    /**
     * Cached by initViews on the first event and not looked up again once all three are set.
     */
    public ViewGroup secondFloor;
    public View firstChild;
    public View secondChild;
    /**
     * moved turns true on the first ACTION_MOVE and stays true until onStopNestedScroll settles;
     * flinged marks a fling reported by a view other than the bar.
     */
    public boolean moved = false;
    public boolean flinged = false;

    public SecondFloorAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews(AppBarLayout top) {
        if (secondFloor != null && firstChild != null && secondChild != null) return; // 已经初始化过就不再重新获取。
        // The bar must have a ViewGroup as child 0 and that group at least two children, else
        // IllegalStateException is thrown; child 0 becomes firstChild and child 1 secondChild.
        if (top.getChildCount() < 1 || !(top.getChildAt(0) instanceof ViewGroup)) {
            throw new IllegalStateException("SecondFloor AppbarLayout must have a second floor view");
        }
        this.secondFloor = (ViewGroup) top.getChildAt(0);
        if (secondFloor.getChildCount() < 2) {
            throw new IllegalStateException("SecondFloor must have tow children");
        }
        firstChild = secondFloor.getChildAt(0);
        secondChild = secondFloor.getChildAt(1);
        // Runs once, right after the lookup, since later calls return at the early check.
        callback.onNestedPreScroll(secondFloor, firstChild, secondChild);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout top, @NonNull MotionEvent ev) {
        initViews(top);
        // The OR keeps moved true across later events and gestures until a settle clears it.
        moved = moved || ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            flinged = false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new press syncs the callback and cancels a running animation before the parent
            // Behavior sees the event.
            syncSecondFloor(top, ViewCompat.TYPE_TOUCH);
            SecondFloorAnimator.cancelAnimation(top);
        }
        final boolean intercept = super.onInterceptTouchEvent(parent, top, ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        initViews(child);
        moved = moved || ev.getAction() == MotionEvent.ACTION_MOVE;

        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            syncSecondFloor(child, ViewCompat.TYPE_TOUCH);
        }

        // We have not scrolled the child to the largest limit yet.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && child.getTop() > -firstChild.getHeight()) {
            return true;
        }

        // Finger released after dragging: settle the second floor.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && moved) {
            settle(child);
            return true;
        }

        // With the feature off, a move while the top is past the threshold is refused.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !secondFloorEnabled && child.getTop() > getThreshold()) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    /**
     * 松手之后滑动到的位置
     */
    public final void settle(@NonNull AppBarLayout top) {
        // Nothing happens at or below the threshold; above it, canDragAppBar picks
        // closeSecondFloor (animate to 0) when true and openSecondFloor (animate to the threshold)
        // when false.
        if (top.getTop() > getThreshold()) {
            if (callback.canDragAppBar(top, secondFloor, secondChild)) {
                closeSecondFloor(top);
            } else {
                openSecondFloor(top);
            }
        }
    }

    //<editor-fold desc="Intercept touch events and delegate them to our second floor.">
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // initViews must run before syncSecondFloor, which passes the cached views to the
        // callback.
        initViews(child);
        syncSecondFloor(child, type);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               @ViewCompat.NestedScrollType int type, @NonNull int[] consumed) {
        initViews(child);

        // Returns without calling the parent Behavior, so the bar takes no downward remainder
        // while the feature is off and the top is at or past the threshold.
        if (!secondFloorEnabled && child.getTop() >= getThreshold() && dyUnconsumed < 0) {
            return; // Let nestedScrolling children consume this motion event at first.
        }

        // Past the threshold the remainder is reshaped: touch scrolls go through clampScroll;
        // after a fling, non-touch scrolls are dropped when canDragAppBar is true and clamped
        // otherwise; non-touch scrolls with no fling pass unchanged.
        if (child.getTop() > getThreshold()) {
            if (type == ViewCompat.TYPE_TOUCH) {
                // 第一个支配点，只要拉到了第二层，只要touch就要根据view的情况进行滑动。
                dyUnconsumed = callback.clampScroll(secondFloor, firstChild, secondChild, dyUnconsumed);
            } else { // 第二个支配点，只要不是touch就要根据view的情况进行滑动。
                if (flinged) {
                    if (callback.canDragAppBar(child, secondFloor, secondChild)) {
                        dyUnconsumed = 0;
                    } else {
                        // let it scroll.
                        dyUnconsumed = callback.clampScroll(secondFloor, firstChild, secondChild, dyUnconsumed);
                    }
                }
            }
        }

        // With the feature off, the remainder cannot pull the top past the threshold: threshold
        // 200, top 150 and dyUnconsumed -80 give max(-80, -50) = -50.
        final int dif = !secondFloorEnabled ?
                Math.max(dyUnconsumed, child.getTop() - getThreshold()) // Don't allow second floor expanding out of the threshold.
                : dyUnconsumed;

        syncSecondFloor(child, type);
        super.onNestedScroll(coordinatorLayout, child, target,
                dxConsumed, dyConsumed, dxUnconsumed, dif, type, consumed);
    }

    public final void syncSecondFloor(@NonNull AppBarLayout child, @ViewCompat.NestedScrollType int type) {
        // Acts only for touch scrolls with the top at or past the threshold, asking canDragAppBar
        // about secondChild and passing the answer to onFlingAppBar.
        if (child.getTop() >= getThreshold() && type == ViewCompat.TYPE_TOUCH) {
            final boolean canScrollDown = callback.canDragAppBar(child, secondFloor, secondChild);
            callback.onFlingAppBar(child, secondFloor, secondChild, canScrollDown);
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                 @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // A fling whose target is the bar itself does not count.
        flinged = child != target;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                   View target, int type) {
        initViews(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (secondFloorEnabled) {
            // A plain touch drag settles at its touch stop; after a fling, a RecyclerView target
            // settles only at the non-touch stop that ends the fling, while other targets settle
            // at any stop. Flags are cleared only when a settle happens.
            final boolean dragScroll = moved && !flinged && type == ViewCompat.TYPE_TOUCH;
            final boolean nestedScroll = target instanceof RecyclerView
                    ? flinged && type == ViewCompat.TYPE_NON_TOUCH
                    : flinged;
            final boolean settle = dragScroll || nestedScroll;
            if (settle) {
                settle(child);
                moved = false;
                flinged = false;
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Methods for our second floor.">
    public int getThreshold() {
        // Equals callback.getMaxScrollRange(), read again on every call.
        return callback.getMaxScrollRange();
    }

    public void openSecondFloor(AppBarLayout top) {
        // The animation targets the threshold and is given a lambda that calls finishDrag, while
        // onEnd is called right after the animation is started.
        SecondFloorAnimator.animateTo(this, getThreshold(), top, () -> {
            callback.finishDrag();
        });
        callback.onEnd();
    }

    public void closeSecondFloor(AppBarLayout top) {
        // Targets 0 with a lambda that calls onReset, and calls onStart right after the animation
        // is started.
        SecondFloorAnimator.animateTo(this, 0, top, () -> {
            callback.onReset();
        });
        callback.onStart();
    }

}
//</editor-fold>
