/*
 * Adapts one content view to a nested-scroll container. It finds scrollable descendants, follows
 * touches to pick the child that should scroll, and drives that child with animated offsets or
 * flings. attachHeaders sets scrollTarget through findScrollTarget, and it may replace contentView
 * with a FrameLayout wrapper that holds the content plus an optional header and footer.
 * handleTouchEvent keeps a content-relative copy of each event and hands it to the touch filter
 * only when a child other than the content is the target. canScrollUp and canScrollDown combine
 * the filter's answers with flags that a load-state listener updates.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class NestedScrollHelper implements NestedScrollContainer {
    /**
     * Copy of the latest touch event, shifted into contentView's coordinates; clearLastEvent
     * resets it to null.
     */
    public MotionEvent lastEvent;
    /**
     * The view passed to the constructor; translateHeaders still moves it after contentView has
     * been replaced by a wrapper.
     */
    public View originalView;
    /**
     * Starts as the original view and becomes the FrameLayout wrapper once attachHeaders adds a
     * header or footer; measuring, layout and size queries all go through it.
     */
    public View contentView;
    /**
     * The view that receives scroll offsets and flings, set by findScrollTarget and refined per
     * touch by handleTouchEvent.
     */
    public View scrollTarget;
    public View topHeader;
    public View bottomFooter;
    public ChildViewTouchFilter touchHandler;
    public int maxOffset = Integer.MAX_VALUE;
    /**
     * Both flags are written by the load-state listener built in findScrollTarget and gate
     * canScrollUp and canScrollDown.
     */
    public boolean upEnabled = true;
    public boolean downEnabled = true;

    public NestedScrollHelper(View view) {
        touchHandler = new ChildViewTouchFilter();
        originalView = view;
        contentView = originalView;
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof NestedScrollingView
                || view instanceof ScrollableTabView
                || view instanceof NestedScrollableView
                || view instanceof WebView
                || view instanceof ViewPager;
    }

    /**
     * Measures a view outside any layout pass. A fixed positive height is measured exactly, while
     * WRAP_CONTENT or MATCH_PARENT (both negative constants) get an unspecified spec, so the view
     * reports its natural height.
     */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // Views without params are measured as full width and wrap content.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 means unspecified with size 0, so only a fixed non-negative width in
        // the params yields an exact width.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height = p.height;
        int heightSpec;
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * On API 19 and later scrollListBy does the work. Older ListViews reselect the first visible
     * row with its top moved by the offset; for example, top -10 with offset 30 gives -40. Other
     * list types fall back to smoothScrollBy.
     */
    public static void scrollAbsListBy(@NonNull AbsListView listView, int offset) {
        if (Build.VERSION.SDK_INT >= 19) {
            listView.scrollListBy(offset);
        } else {
            if (listView instanceof ListView) {
                int idx = listView.getFirstVisiblePosition();
                // With no visible row there is nothing to anchor to, so no scroll happens.
                if (idx == ListView.INVALID_POSITION) {
                    return;
                }
                View v = listView.getChildAt(0);
                if (v == null) {
                    return;
                }
                int newTop = v.getTop() - offset;
                ((ListView) listView).setSelectionFromTop(idx, newTop);
            } else {
                listView.smoothScrollBy(offset, 0);
            }
        }
    }

    @Override
    public int getContentHeight() {
        return contentView.getMeasuredHeight();
    }

    @Override
    public void handleTouchEvent(MotionEvent ev) {
        // A copy is kept because the caller's event may be recycled. The offset makes coordinates
        // relative to contentView's top-left corner.
        lastEvent = MotionEvent.obtain(ev);
        lastEvent.offsetLocation(-contentView.getLeft(), -contentView.getTop());
        // Once the target has resolved to the content view itself it is not searched again.
        // Otherwise each event re-resolves it from the touch point, keeping the previous target
        // when nothing matches.
        if (scrollTarget != contentView) {
            scrollTarget = findTouchTarget(contentView, lastEvent, scrollTarget);
        }
        // A null event tells the filter there is no child to forward to.
        if (scrollTarget == contentView) {
            touchHandler.setEvent(null);
        } else {
            touchHandler.setEvent(lastEvent);
        }
    }

    @Override
    public void setTouchHandler(TouchHandler tc) {
        // A ChildViewTouchFilter replaces the current filter; any other handler becomes the
        // delegate of the existing filter.
        if (tc instanceof ChildViewTouchFilter) {
            touchHandler = (ChildViewTouchFilter) tc;
        } else {
            touchHandler.setDelegate(tc);
        }
    }

    @Override
    public void setHandlerEnabled(boolean enabled) {
        touchHandler.setInverted(enabled);
    }

    @Override
    public void translateHeaders(int translation) {
        // The header moves only for positive translations and the footer only for negative ones.
        // For example, 50 shifts the header by 50 and leaves the footer at 0, while -50 shifts
        // only the footer.
        originalView.setTranslationY(translation);
        if (topHeader != null) {
            topHeader.setTranslationY(Math.max(0, translation));
        }
        if (bottomFooter != null) {
            bottomFooter.setTranslationY(Math.min(0, translation));
        }
    }

    @Override
    public void setMaxOffset(int max, int upRefresh) {
        maxOffset = max;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createScrollListener(final int offset) {
        // Returns null unless there is a target with room to scroll in the offset's direction; a
        // negative offset needs room downward.
        if (scrollTarget != null && offset != 0 && ((offset < 0 && ScrollUtils.canScrollDown(scrollTarget)) || (offset > 0 && ScrollUtils.canScrollUp(scrollTarget)))) {
            // The animated value is an absolute position that starts at offset, and each frame
            // scrolls by the change since the previous frame. For example, values 80 then 50 after
            // an offset of 100 scroll by -20 and then -30.
            return new ValueAnimator.AnimatorUpdateListener() {
                public int lastOffset = offset;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int intValue = (Integer) animation.getAnimatedValue();
                    // Errors from scrolling are swallowed, and lastOffset still advances, so later
                    // frames keep their deltas relative to the latest value.
                    try {
                        if (scrollTarget instanceof AbsListView) {
                            scrollAbsListBy((AbsListView) scrollTarget, intValue - lastOffset);
                        } else {
                            scrollTarget.scrollBy(0, intValue - lastOffset);
                        }
                    } catch (Throwable e) {
                    }
                    lastOffset = intValue;
                }
            };
        }
        return null;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return contentView.getLayoutParams();
    }

    @NonNull
    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public void layoutContent(int left, int top, int right, int bottom) {
        contentView.layout(left, top, right, bottom);
    }

    @Override
    public int getContentWidth() {
        return contentView.getMeasuredWidth();
    }

    @Override
    public View getNestedTarget() {
        return scrollTarget;
    }

    @Override
    public void attachHeaders(ParentHost host, View top, View bottom) {
        // The scroll target is resolved inside the unwrapped content before any wrapper is
        // inserted.
        findScrollTarget(contentView, host);
        if (top != null || bottom != null) {
            topHeader = top;
            bottomFooter = bottom;
            FrameLayout wrapper = new FrameLayout(contentView.getContext());
            // The index is read before removal so the wrapper returns to the same position with
            // the content's original layout params, while the content fills the wrapper.
            int contentIndex = host.getHostView().getLayout().indexOfChild(contentView);
            host.getHostView().getLayout().removeView(contentView);
            ViewGroup.LayoutParams originParams = contentView.getLayoutParams();
            wrapper.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            host.getHostView().getLayout().addView(wrapper, contentIndex, originParams);
            contentView = wrapper;
            if (top != null) {
                top.setClickable(true);
                ViewGroup.LayoutParams params = top.getLayoutParams();
                ViewGroup parent = (ViewGroup) top.getParent();
                int idx = parent.indexOfChild(top);
                parent.removeView(top);
                // The header leaves a Space of its measured height in its old parent so that
                // parent's layout keeps the same spacing, while the header itself is drawn at the
                // top of the wrapper.
                params.height = measureHeight(top);
                parent.addView(new Space(contentView.getContext()), idx, params);
                wrapper.addView(top);
            }
            if (bottom != null) {
                bottom.setClickable(true);
                ViewGroup.LayoutParams bp = bottom.getLayoutParams();
                ViewGroup p = (ViewGroup) bottom.getParent();
                int idx = p.indexOfChild(bottom);
                p.removeView(bottom);
                // The FrameLayout params are copied before the height is overwritten. The footer
                // therefore keeps its original size with bottom gravity inside the wrapper, while
                // the Space placeholder takes the measured height.
                FrameLayout.LayoutParams bparam = new FrameLayout.LayoutParams(bp);
                bp.height = measureHeight(bottom);
                p.addView(new Space(contentView.getContext()), idx, bp);
                bparam.gravity = Gravity.BOTTOM;
                wrapper.addView(bottom, bparam);
            }
        }
    }

    @Override
    public void flingContent(int velocity) {
        // The fling method depends on the target type. An AbsListView is flung only on API 21 and
        // later, and a target of any other type is not flung.
        if (scrollTarget instanceof ScrollView) {
            ((ScrollView) this.scrollTarget).fling(velocity);
        } else if (scrollTarget instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= 21) {
                ((AbsListView) scrollTarget).fling(velocity);
            }
        } else if (scrollTarget instanceof WebView) {
            ((WebView) scrollTarget).flingScroll(0, velocity);
        } else if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).fling(0, velocity);
        } else if (scrollTarget instanceof NestedScrollView) {
            ((NestedScrollView) scrollTarget).m(velocity);
        }
    }

    @Override
    public boolean canScrollUp() {
        // Both the load-state flag and the filter's answer for contentView must allow it.
        return upEnabled && touchHandler.isTouchInside(contentView);
    }

    @Override
    public void clearLastEvent() {
        lastEvent = null;
    }

    @Override
    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean canScrollDown() {
        return downEnabled && touchHandler.isTouchOutside(contentView);
    }

    /**
     * Walks down through nested scrollables. The first pass may accept the starting view itself,
     * each later pass searches below the previous target, and each view found is attached to the
     * host with one shared listener. The walk stops after a target that is not a
     * NestedScrollableView or is a ScrollableTabView, or when nothing scrollable lies below,
     * leaving scrollTarget at the last view accepted.
     */
    public void findScrollTarget(View in, ParentHost host) {
        scrollTarget = null;
        // In edit mode the search still runs, but no view is attached.
        boolean android_editModel = contentView.isInEditMode();
        LoadStateListener setListener = null;
        do {
            in = findScrollableView(in, scrollTarget == null);
            if (scrollTarget != null && (!(scrollTarget instanceof NestedScrollableView) || scrollTarget instanceof ScrollableTabView)) {
                // 限制坏节点（只允许普通的 nested） 的搜索范围： 把其它遇到的子级看做普通的 ScrollView 处理
                break;
            }
            if (in == scrollTarget) {
                // 没有更多未遍历的子节点
                break;
            }
            if (!android_editModel) {
                // One listener is created and shared by every attached view, so each of them
                // writes the same upEnabled and downEnabled fields.
                if (setListener == null) {
                    setListener = new LoadStateListener() {
                        @Override
                        public void onRefreshStateChanged(boolean upEnabled, boolean downEnabled) {
                            NestedScrollHelper.this.upEnabled = upEnabled;
                            NestedScrollHelper.this.downEnabled = downEnabled;
                        }
                    };
                }
                NestedScrollAttacher.attach(in, host, setListener);
            }
            scrollTarget = in;
        } while (true);
    }

    public View findTouchTarget(View root, MotionEvent event, View old) {
        // 必须检查可滚动，防止子级在父级后面，被父级拦了之后找不到子级接受事件了
        if (root instanceof ViewGroup && event != null) {
            ViewGroup parent = (ViewGroup) root;
            int count = parent.getChildCount();
            MotionEvent nestedEvent = null;
            PointF offset = new PointF();
            // Children are scanned from last to first, so the topmost drawn child under the point
            // wins. A hit on a ViewPager or a non-scrollable child is searched recursively with
            // the event shifted by the offset that isTouchInChild filled in. If nothing matches at
            // any level, old is returned.
            for (int i = count; i > 0; i--) {
                View child = parent.getChildAt(i - 1);
                if (ScrollUtils.isTouchInChild(parent, child, event.getX(), event.getY(), offset)) {
                    if (child instanceof ViewPager || !isScrollableView(child)) {
                        // viewpager 中可以放置多个 scrollview，或者其它 nestedScrollingContainer
                        // 这种场景将 viewpager 看做非滚动控件
                        nestedEvent = MotionEvent.obtain(event);
                        nestedEvent.offsetLocation(offset.x, offset.y);
                        return findTouchTarget(child, nestedEvent,  old);
                    }
                    return child;
                }
            }
        }
        return old;
    }

    /**
     * Breadth-first search that returns the first scrollable view in level order, skipping the
     * root unless includeRoot is true. When nothing is found it returns in, which findScrollTarget
     * uses to detect the end of its walk.
     */
    public View findScrollableView(View in, boolean includeRoot) {
        Queue<View> queue = new LinkedBlockingQueue<>(Collections.singletonList(in));
        View scrollable = null;
        while (!queue.isEmpty() && scrollable == null) {
            View view = queue.poll();
            if (view == null) {
                continue;
            }
            if ((includeRoot || view != in) && isScrollableView(view)) {
                scrollable = view;
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return scrollable != null ? scrollable : in;
    }
}
