/*
 * Hosts a top and a bottom container split by a drag handle, and lets the user resize the bottom
 * one by dragging the handle or switch it by tapping. Every touch goes first to the nested
 * DragHelper, which turns the event stream into click or drag callbacks. The callback set up in
 * initView routes those to applyExpanded and applyDragDelta, and both resize through
 * setBottomHeight. Expanded means the bottom container is pushed down to minBottomHeight, with its
 * earlier height kept in savedBottomHeight so a collapse can bring it back.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ClickLogger;
import unnamed.DensityUtils;
import unnamed.ViewUtils;

public class EnglishQuestionCollapseView extends FbLinearLayout {
    /**
     * Release height under which the bottom container counts as too small: a drag released below
     * it snaps to expanded, and a saved height below it is replaced by defaultBottomHeight on
     * collapse.
     */
    public static final int collapseThreshold = DensityUtils.dp2px(100.0f);
    /**
     * Gap kept under the handle when maxBottomHeight is worked out.
     */
    public static final int dragMarginBottom = DensityUtils.dp2px(25.0f);

    @BindView(R.id.question_bottom_view)
    public ViewGroup bottomViewContainer;
    @BindView(R.id.question_top_view)
    public ViewGroup upViewContainer;
    @BindView(R.id.question_collapse_view)
    public ImageView dragView;
    @BindView(R.id.question_collapse_view_bg)
    public View dragBgView;

    public DragHelper dragHelper;

    public int defaultBottomHeight = DensityUtils.dp2px(315.0f);
    /**
     * Bottom height read just before expanding, restored on collapse if it is at least
     * collapseThreshold.
     */
    public int savedBottomHeight;
    /**
     * Upper clamp for setBottomHeight; 0 means not yet known, and it is filled in from getHeight()
     * minus dragMarginBottom minus the handle's measured height.
     */
    public int maxBottomHeight;
    /**
     * Lower clamp; stays 0 unless set from outside, and it wins over maxBottomHeight if larger.
     */
    public int minBottomHeight;

    /**
     * True while the bottom container is held at minBottomHeight; picks the handle icon and what
     * the next tap does.
     */
    public boolean expanded;

    public ExpandListener listener;

    public interface ExpandListener {
        void onExpand();
        void onCollapse();
    }

    public EnglishQuestionCollapseView(Context context) {
        super(context);
    }

    public EnglishQuestionCollapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnglishQuestionCollapseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.kaoyan_english_exercise_question_collapse_view, this);
        ButterKnife.bind(this);

        dragHelper = new DragHelper(this, dragView, new DragCallback() {
            @Override
            public void onClick() {
                applyExpanded(!expanded, true);
                // Logged after the toggle, so the label reflects the new state.
                ClickLogger.log(10017019L, "type", expanded ? "收起" : "展开");
            }

            @Override
            public boolean onDrag(int deltaY, boolean fromUser) {
                // fromUser is true only for the release event, so the snapping below runs once per
                // drag.
                boolean res = applyDragDelta(deltaY, fromUser);
                if(fromUser) {
                    // Example: a release at 80dp, under the 100dp threshold, snaps to expanded;
                    // that 80dp becomes savedBottomHeight, so a later collapse uses
                    // defaultBottomHeight instead.
                    if(bottomViewContainer.getHeight() < collapseThreshold) {
                        applyExpanded(true, true);
                        res = true;
                    }
                    else if(expanded) {
                        if(bottomViewContainer.getHeight() >= collapseThreshold) {
                            // Saving the current height first makes the collapse keep the bottom
                            // where the finger left it, changing only the flag, icon and listener
                            // call.
                            savedBottomHeight= bottomViewContainer.getHeight();
                            applyExpanded(false, true);
                        }
                    }
                    ClickLogger.log(10017019L, "type", "拖动");
                }
                return res;
            }
        });
    }

    public final void applyExpanded(boolean expanded, boolean isUserAction) {
        this.expanded = expanded;
        dragView.setImageResource(expanded ? R.drawable.kaoyan_english_exercise_ic_expand : R.drawable.kaoyan_english_exercise_ic_collapse);
        if(expanded) {
            // Read before the shrink so a later collapse can restore it.
            savedBottomHeight = bottomViewContainer.getHeight();
            setBottomHeight(minBottomHeight);
            if(listener != null) listener.onExpand();
        }
        else {
            if(savedBottomHeight < collapseThreshold)
                setBottomHeight(defaultBottomHeight);
            else
                setBottomHeight(savedBottomHeight);
            if(listener != null) listener.onCollapse();
        }
    }

    public final boolean applyDragDelta(int deltaY, boolean fromUser) {
        // Small moves return false, so DragHelper keeps lastY and deltas build up: moves of 2, 2
        // and 2 px give deltas 2, 4 and 6, and only the 6 px one resizes.
        if(!fromUser && Math.abs(deltaY) < 5)
            return false;
        if(maxBottomHeight == 0)
            maxBottomHeight = getHeight() - dragMarginBottom - dragView.getMeasuredHeight();
        // A positive deltaY (finger moving down) shrinks the bottom container; a height of 300
        // with deltaY 20 requests 280.
        setBottomHeight(bottomViewContainer.getHeight() - deltaY);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events the helper consumes never reach the children, so presses on the handle are not
        // seen by views under it.
        if(dragHelper.onTouch(ev))
            return true;
        return super.dispatchTouchEvent(ev);
    }

    public ImageView getDragView() {
        return dragView;
    }

    public void setBottomHeight(int height) {
        // Computed only once the view has a height, so calls before layout get just the minimum
        // floor.
        if(getHeight() > 0 && maxBottomHeight <= 0)
            maxBottomHeight = getHeight() - dragMarginBottom - dragView.getMeasuredHeight();
        if(maxBottomHeight > 0 && height > maxBottomHeight)
            height = maxBottomHeight;
        if(height <= minBottomHeight)
            height = minBottomHeight;
        // The height goes to the first child when there is one, else to the container itself.
        if(bottomViewContainer.getChildCount() == 0)
            ViewUtils.setHeight(bottomViewContainer, height);
        else
            ViewUtils.setHeight(bottomViewContainer.getChildAt(0), height);
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Turns raw touch events into click and drag callbacks for one handle view; event coordinates
     * are taken as relative to rootView.
     */
    public static class DragHelper {
        private static final int STATE_DOWN = 1;
        private static final int STATE_CLICK = 2;
        private static final int STATE_DRAG = 3;

        public View rootView;
        public View dragTarget;
        public DragCallback callback;

        /**
         * Not reset on release; the next ACTION_DOWN sets it again.
         */
        public int state;
        /**
         * Y of the last accepted drag step; each drag delta is measured from it.
         */
        public float lastY;
        public long downTime;

        public DragHelper(View rootView, View dragTarget, DragCallback callback) {
            this.rootView = rootView;
            this.dragTarget = dragTarget;
            this.callback = callback;
        }

        public boolean onTouch(MotionEvent event) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            boolean consume = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    state = STATE_DOWN;
                    downTime = System.currentTimeMillis();
                    lastY = y;
                    // A press outside the handle leaves the state at STATE_DOWN and returns false,
                    // so children get the gesture.
                    if(isInside(x, (int)lastY))
                        state = STATE_CLICK;
                    else break;
                    consume = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A press held on the handle for 100 ms becomes a drag.
                    if(STATE_CLICK == state) {
                        if(!isInside(x, y))
                            state = STATE_DOWN;
                        else if(System.currentTimeMillis() - downTime >= 100)
                            state = STATE_DRAG;
                    }
                    if(STATE_DRAG == state) {
                        if(callback != null && callback.onDrag((int)(event.getY() - lastY), false))
                            lastY = event.getY();
                        consume = true;
                    }
                    break;
                // A cancel is handled like an up, except that a pending click does not fire; a
                // drag still gets its final drag event.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A tap that is released before 100 ms, even after moving inside the handle,
                    // is still in STATE_CLICK and fires onClick.
                    if(STATE_CLICK == state && event.getAction() == MotionEvent.ACTION_UP) {
                        if(callback != null) callback.onClick();
                        consume = true;
                    }
                    else if(STATE_DRAG == state) {
                        if(callback != null)
                            callback.onDrag((int)(event.getY() - lastY), true);
                        consume = true;
                    }
                    break;
            }
            return consume;
        }
        /**
         * Builds the handle's rectangle relative to rootView from both window positions and
         * measured sizes; all four edges count as inside.
         */
        public final boolean isInside(float x, float y) {
            int[] loc = new int[2];
            rootView.getLocationInWindow(loc);
            int rootX = loc[0], rootY = loc[1];

            dragTarget.getLocationInWindow(loc);
            int left = loc[0] - rootX, top = loc[1] - rootY;
            int right = left + dragTarget.getMeasuredWidth(), bottom = top + dragTarget.getMeasuredHeight();
            return (x >= left && x <= right && y >= top && y <= bottom);
        }
    }

    public interface DragCallback {
        void onClick();
        /**
         * Returns whether the delta was applied; DragHelper moves lastY only on true.
         */
        boolean onDrag(int deltaY, boolean fromUser);
    }
}
