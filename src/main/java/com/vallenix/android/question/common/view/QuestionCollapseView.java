/*
 * Splits the view into a top pane and a bottom pane separated by a drag handle, and lets the user
 * resize the bottom pane or fold it away. Every touch reaches DragHelper first through
 * dispatchTouchEvent. A tap on the handle toggles the expanded flag through applyExpanded. A drag
 * feeds vertical deltas to dragBottomBy, and setBottomHeight clamps the height between
 * collapsedHeight and maxBottomHeight. applyExpanded and the drag callback share
 * savedBottomHeight, so folding remembers the last height and unfolding restores it.
 */
package com.vallenix.android.question.common.view;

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
import com.vallenix.android.question.common.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils2;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetFactory;
import unnamed.ScratchTargetProvider;
import unnamed.ViewUtils;

public class QuestionCollapseView extends FbLinearLayout
        implements ScratchTargetProvider {

    /**
     * Pixel values computed once from dp; the drag bar height and the handle's measured height are
     * subtracted from the view height to get maxBottomHeight.
     */
    public static final int dragBarHeight = DensityUtils2.dp(25);
    /**
     * A drag that ends below this height folds the pane to collapsedHeight, and a saved height
     * below it is not restored on unfold.
     */
    public static final int minExpandHeight = DensityUtils2.dp(100);

    @BindView(R.id.question_collapse_view)
    public ImageView dragView;
    @BindView(R.id.question_top_view)
    public ViewGroup upViewContainer;
    @BindView(R.id.question_bottom_view)
    public ViewGroup bottomViewContainer;

    /**
     * Height used on unfold when the remembered height is under minExpandHeight, for example after
     * a fold that started from collapsedHeight.
     */
    public int defaultBottomHeight = DensityUtils2.dp(300);
    /**
     * Floor for every height given to setBottomHeight, and the height the pane takes while
     * expanded is true; it stays 0 until setCollapsedHeight is called.
     */
    public int collapsedHeight;
    /**
     * Zero or less means not yet computed; it is filled lazily from the view height on the first
     * drag or resize and kept from then on.
     */
    public int maxBottomHeight;

    public int savedBottomHeight;
    /**
     * True while the bottom pane is folded to collapsedHeight.
     */
    public boolean expanded;
    public DragHelper dragHelper;
    public CollapseListener listener;

    public QuestionCollapseView(Context context) {
        super(context);
    }

    public QuestionCollapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCollapseView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflates the layout and binds the handle and both containers, which must exist before
        // DragHelper is built around dragView.
        inflater.inflate(R.layout.question_material_collapse_view, this);
        ButterKnife.bind(this);

        dragHelper = new DragHelper(this, dragView, new DragListener() {

            @Override
            public void onTap() {
                applyExpanded(!expanded, true);
            }

            @Override
            public boolean onDrag(int dltY, boolean finished) {
                // Applies the delta first; the result tells DragHelper whether to advance its
                // reference y.
                boolean result = dragBottomBy(dltY, finished);
                if (!finished) {
                    return result;
                }
                // At release the pane's height decides the end state: under minExpandHeight it
                // snaps to folded; at or above it, a pane marked folded becomes unfolded at its
                // dragged height.
                if (bottomViewContainer.getHeight() < minExpandHeight) {
                    applyExpanded(true, true);
                    result = true;
                } else if (expanded && bottomViewContainer.getHeight() >= minExpandHeight) {
                    // Saving before applyExpanded(false) makes the unfold restore this dragged
                    // height rather than an older one.
                    QuestionCollapseView.this.savedBottomHeight = bottomViewContainer.getHeight();
                    applyExpanded(false, true);
                }
                return result;
            }
        });
    }

    public void expand() {
        applyExpanded(true, false);
    }

    /**
     * Sets the flag and calls the listener on every call, even when the state does not change.
     * Folding records the current height and shrinks to collapsedHeight; unfolding restores
     * savedBottomHeight, or defaultBottomHeight if the saved value is under minExpandHeight. With
     * minExpandHeight at 200 px and 120 px saved, unfolding uses defaultBottomHeight.
     */
    public final void applyExpanded(boolean expanded, boolean withAnimation) {
        this.expanded = expanded;
        if (expanded) {
            this.savedBottomHeight = bottomViewContainer.getHeight();
            setBottomHeight(collapsedHeight);
            if (listener != null) {
                listener.onExpand();
            }
        } else {
            if (this.savedBottomHeight < minExpandHeight) {
                setBottomHeight(defaultBottomHeight);
            } else {
                setBottomHeight(this.savedBottomHeight);
            }
            if (listener != null) {
                listener.onCollapse();
            }
        }
    }

    public void collapse() {
        applyExpanded(false, false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setListener(CollapseListener listener) {
        this.listener = listener;
    }

    /**
     * Positive y means the finger moved down, which shrinks the pane: height 400 with y 20 asks
     * for 380 before clamping. Moves under 5 px return false without resizing, so DragHelper keeps
     * its old reference y and small moves add up until they pass 5 px. A finishing call always
     * applies its delta.
     */
    public final boolean dragBottomBy(int y, boolean finish) {
        if (!finish && Math.abs(y) < 5) {
            return false;
        }
        // Computed here even if the view has no height yet; setBottomHeight recomputes it while it
        // is not positive.
        if (this.maxBottomHeight == 0) {
            this.maxBottomHeight = getHeight()
                    - dragBarHeight
                    - dragView.getMeasuredHeight();
        }
        setBottomHeight(bottomViewContainer.getHeight() - y);
        return true;
    }

    public QuestionCollapseView setDefaultBottomHeight(int defaultBottomHeight) {
        this.defaultBottomHeight = defaultBottomHeight;
        return this;
    }

    public QuestionCollapseView setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
        return this;
    }

    /**
     * Replaces the bottom content with a view that fills the container; setBottomHeight later
     * sizes this first child.
     */
    public QuestionCollapseView setBottomView(View bottomView) {
        bottomViewContainer.removeAllViews();
        ViewUtils.addMatchParent(bottomViewContainer, bottomView);
        return this;
    }

    public QuestionCollapseView setUpView(View upView) {
        upViewContainer.removeAllViews();
        ViewUtils.addMatchParent(upViewContainer, upView);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events the helper consumes (a press on the handle, a drag, a tap release) never reach
        // the children.
        if (dragHelper.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public List<ScratchTarget> getScratchTargets() {
        List<ScratchTarget> t = new LinkedList<ScratchTarget>();
        for (int i = 0; i < upViewContainer.getChildCount(); i++) {
            View tmp = upViewContainer.getChildAt(i);
            if (tmp instanceof ScratchTargetProvider) {
                t.addAll(((ScratchTargetProvider) tmp).getScratchTargets());
            } else {
                ScratchTarget scratchTarget = ScratchTargetFactory.create(tmp, "upContent");
                if (scratchTarget != null) {
                    t.add(scratchTarget);
                }
            }
        }
        for (int i = 0; i < bottomViewContainer.getChildCount(); i++) {
            View tmp = bottomViewContainer.getChildAt(i);
            if (tmp instanceof ScratchTargetProvider) {
                t.addAll(((ScratchTargetProvider) tmp).getScratchTargets());
            } else {
                ScratchTarget scratchTarget = ScratchTargetFactory.create(tmp, "bottomContent");
                if (scratchTarget != null) {
                    t.add(scratchTarget);
                }
            }
        }
        return t;
    }

    /**
     * Clamps to maxBottomHeight first and then raises to collapsedHeight, so collapsedHeight wins
     * if the two conflict. Example: view height 1000 px, drag bar 50 px and handle 40 px give a
     * maximum of 910 px, so 950 becomes 910 and -10 becomes collapsedHeight.
     */
    public void setBottomHeight(int height) {
        if (getHeight() > 0 && maxBottomHeight <= 0) {
            maxBottomHeight = getHeight() - dragBarHeight - dragView.getMeasuredHeight();
        }
        if (maxBottomHeight > 0 && height > maxBottomHeight) {
            height = maxBottomHeight;
        }
        if (height <= collapsedHeight) {
            height = collapsedHeight;
        }
        // Sizes the first child when one exists, otherwise the container itself.
        if (bottomViewContainer.getChildCount() == 0) {
            ViewUtils.setHeight(bottomViewContainer, height);
        } else {
            ViewUtils.setHeight(bottomViewContainer.getChildAt(0), height);
        }
    }

    /**
     * Called on every applyExpanded: onExpand when folding to collapsedHeight, onCollapse when the
     * pane is restored.
     */
    public static interface CollapseListener {
        void onExpand();

        void onCollapse();
    }

    /**
     * onDrag returns whether the delta was applied, which decides whether DragHelper advances its
     * reference y.
     */
    public static interface DragListener {
        void onTap();

        boolean onDrag(int dltY, boolean finish);
    }

    /**
     * Turns raw touch events into taps and drags on a handle view. A press must land inside the
     * handle. A move that stays inside it at least 100 ms after the press turns into a drag.
     * Leaving the handle before that drops the press.
     */
    public static class DragHelper {

        public final View container;
        public final View handle;
        public final DragListener listener;

        public long downTime;
        // 1: idle, 2: pressed on the handle, 3: dragging
        public int dragState;
        /**
         * Y of the last applied drag position; each delta is measured from it.
         */
        public float lastY;

        public DragHelper(View container, View handle, DragListener listener) {
            this.container = container;
            this.handle = handle;
            this.listener = listener;
        }

        public boolean onTouchEvent(MotionEvent ev) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Every press restarts from idle, clearing any state left over from an earlier
                    // gesture.
                    dragState = 1;
                    downTime = System.currentTimeMillis();
                    lastY = y;
                    if (isInside(x, lastY)) {
                        dragState = 2;
                        // Consuming the down event keeps children from starting their own gesture
                        // on the handle.
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    // A press that moves within the first 100 ms but stays inside the handle
                    // remains pressed, and the move is not consumed.
                    if (2 == dragState) {
                        if (isInside(x, y)) {
                            if (System.currentTimeMillis() - downTime >= 100) {
                                dragState = 3;
                            }
                        } else {
                            dragState = 1;
                        }
                    }
                    if (3 == dragState) {
                        if (listener != null) {
                            // lastY moves only when the listener applied the delta, so rejected
                            // deltas keep accumulating.
                            if (listener.onDrag((int) (ev.getY() - lastY), false)) {
                                lastY = ev.getY();
                            }
                        }
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                // CANCEL is handled like UP, except that a pending press reports no tap; a drag
                // reports its final delta with finished set to true.
                case MotionEvent.ACTION_CANCEL:
                    if (2 == dragState && ev.getAction() == MotionEvent.ACTION_UP) {
                        if (listener != null) {
                            listener.onTap();
                        }
                        return true;
                    }
                    if (3 == dragState) {
                        if (listener != null) {
                            listener.onDrag((int) (ev.getY() - lastY), true);
                        }
                        return true;
                    }
                    break;
            }
            return false;
        }

        /**
         * Event coordinates are relative to the container, so the handle's window position is
         * shifted into container coordinates first. Example: container at window y 200 and handle
         * at window y 700 put the handle top at 500; edges count as inside.
         */
        public final boolean isInside(float x, float y) {
            int[] location = new int[2];
            container.getLocationInWindow(location);
            int containerX = location[0];
            int containerY = location[1];

            handle.getLocationInWindow(location);
            int handleX = location[0] - containerX;
            int handleY = location[1] - containerY;
            int handleRight = handleX + handle.getMeasuredWidth();
            int handleBottom = handleY + handle.getMeasuredHeight();

            if (x >= handleX && x <= handleRight && y >= handleY && y <= handleBottom) {
                return true;
            }

            return false;
        }
    }

}
