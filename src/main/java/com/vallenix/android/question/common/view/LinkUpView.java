/*
 * Lets a user match items in a left column to items in a right column by drawing lines, or shows a
 * finished matching coloured against a solution. bindInternal turns an AnswerSet into a
 * ConnectionState of index pairs and picks a renderer, then setup fills both columns with views
 * made by that renderer. onTouchEvent selects elements and adds or removes pairs, and each change
 * goes to the listener, which rebuilds an AnswerSet for the caller. refreshElements restyles the
 * elements and dispatchDraw paints the lines. Every element has one global index: with L left
 * items, left items use 0..L-1 and right items start at L.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbScrollView;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DisplayUtils;
import unnamed.GeometryUtils;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.StatLogger;
import unnamed.StringUtil;
import unnamed.Callback;
import unnamed.ValueFunction;

/**
 * Both columns sit inside this frame at its left and right edges, and the lines are drawn over
 * them in dispatchDraw.
 */
public class LinkUpView extends FbFrameLayout {
    // 左右元素列
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;

    // 当前连接关系
    // LinkRenderer 是关联绘制层
    // connections：左右元素相关联的关系
    public ConnectionState connections;
    /**
     * The renderer both creates element views and draws lines, so it must be set before fillColumn
     * runs.
     */
    public LinkRenderer renderer;

    /**
     * This scratch rectangle is shared by getElementBounds callers, containsPoint and
     * dispatchDraw. Any findElementAt call overwrites it, so bounds must be fetched again
     * afterwards.
     */
    public final Rect elementRect = new Rect();
    // 交互状态跟踪
    public final PointF touchPoint = new PointF();
    /**
     * Global index of the selected element, or -1 for none. Starting at 0 means the first left
     * element shows as selected after the first setup.
     */
    public int selectedIndex = 0;
    /**
     * Selection held before the current gesture, saved on every ACTION_DOWN; a later tap links or
     * unlinks against it.
     */
    public int previousIndex = -1;
    /**
     * Where the current gesture began; on release it separates a tap from a drag.
     */
    public final PointF downPoint = new PointF(-1, -1);

    public LinkUpView(Context context) {
        super(context);
    }

    public LinkUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // A clickable view's default onTouchEvent consumes the gesture even when the down lands
        // between elements, so MOVE and UP still arrive here.
        setClickable(true);
        // A single 1dp by 25dp divider is shared by both vertical columns, giving 25dp of space
        // between elements.
        GradientDrawable rectangle = new GradientDrawable();
        rectangle.setSize(DisplayUtils.dp2px(1), DisplayUtils.dp2px(25));
        leftContainer = new LinearLayout(getContext());
        leftContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams leftParams = generateDefaultLayoutParams();
        // The left column is 120dp wide, pinned to the left edge and centred vertically; the right
        // column mirrors it.
        leftParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        leftParams.width = DisplayUtils.dp2px(120);
        leftParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        leftContainer.setDividerDrawable(rectangle);
        leftContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(leftContainer, leftParams);

        rightContainer = new LinearLayout(getContext());
        rightContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams rightParams = generateDefaultLayoutParams();
        rightParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightParams.width = DisplayUtils.dp2px(120);
        rightParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rightContainer.setDividerDrawable(rectangle);
        rightContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(rightContainer, rightParams);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        if (connections == null) {
            return;
        }
        // 已连接
        connections.filter(connect -> {
            if (connect.first != selectedIndex && connect.second != selectedIndex) {
                // 不在選中項中的先畫
                getElementBounds(elementRect, connect.first);
                float fromX = anchorX(elementRect);
                float fromY = elementRect.centerY();
                getElementBounds(elementRect, connect.second);
                float toX = anchorX(elementRect);
                float toY = elementRect.centerY();
                renderer.drawConnection(canvas, fromX, fromY, toX, toY, connect.first, connect.second, selectedIndex);
            }
            return true;
        });
        connections.filter(connect -> {
            if (connect.first == selectedIndex || connect.second == selectedIndex) {
                // 选中项的连线后画，位于上层
                getElementBounds(elementRect, connect.first);
                float fromX = anchorX(elementRect);
                float fromY = elementRect.centerY();
                getElementBounds(elementRect, connect.second);
                float toX = anchorX(elementRect);
                float toY = elementRect.centerY();
                renderer.drawConnection(canvas, fromX, fromY, toX, toY, connect.first, connect.second, selectedIndex);
            }
            return true;
        });
        // The preview runs from the selected element to the finger. It is skipped while the finger
        // is still inside that element, and the (-1, -1) reset also hides it.
        if (selectedIndex >= 0 && touchPoint.x > 0 && touchPoint.y > 0) {
            // 未连接
            getElementBounds(elementRect, selectedIndex);
            if (!elementRect.contains((int) touchPoint.x, (int) touchPoint.y)) {
                float startX = anchorX(elementRect);
                float startY = elementRect.centerY();
                renderer.drawPreview(canvas, startX, startY, touchPoint.x, touchPoint.y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        boolean shouldRefresh = false;
        boolean handled = false;
        int touchUpOrCancelElement = -1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The old selection is kept before it is replaced by the element under the finger,
                // or by -1 off elements. Only a down on an element counts as handled here.
                previousIndex = selectedIndex;
                selectedIndex = findElementAt(event.getX(), event.getY());
                handled = selectedIndex >= 0;
                touchPoint.set(event.getX(), event.getY());
                downPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The preview follows the finger only after the tap timeout has passed since the
                // down, so a quick tap never draws a line.
                if (selectedIndex >= 0 && Math.abs(event.getEventTime() - event.getDownTime()) > ViewConfiguration.getTapTimeout()) {
                    touchPoint.set(event.getX(), event.getY());
                    shouldRefresh = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int tapSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A release is a tap only if the finger moved less than the touch slop on both
                // axes and was held under the tap timeout. The tapped element is the one under the
                // down point.
                if (Math.abs(event.getX() - downPoint.x) < tapSlop
                        && Math.abs(event.getY() - downPoint.y) < tapSlop
                        && Math.abs(event.getEventTime() - event.getDownTime()) < ViewConfiguration.getTapTimeout()) {
                    touchUpOrCancelElement = findElementAt(downPoint.x, downPoint.y);
                }
                if (touchUpOrCancelElement >= 0) {
                    // 点击
                    if (previousIndex >= 0) {
                        // 已经选中
                        if (connections.connect(touchUpOrCancelElement, previousIndex)
                                || connections.disconnect(touchUpOrCancelElement, previousIndex)) {
                            selectedIndex = previousIndex;
                        } else {
                            selectedIndex = touchUpOrCancelElement;
                        }
                    } else {
                        selectedIndex = touchUpOrCancelElement;
                    }
                } else {
                    // 拖拽
                    if (!connections.connect(selectedIndex, findElementAt(touchPoint.x, touchPoint.y))) {
                        if (connections.filterWithStop(connect -> {
                            if (connect.first == previousIndex || connect.second == previousIndex) {
                                getElementBounds(elementRect, connect.first);
                                // Here the line ends use the inner element edges without the 1dp
                                // inset that anchorX adds.
                                float fromX = elementRect.centerX() < getWidth() / 2f ? elementRect.right : elementRect.left;
                                float fromY = elementRect.centerY();
                                getElementBounds(elementRect, connect.second);
                                float toX = elementRect.centerX() < getWidth() / 2f ? elementRect.right : elementRect.left;
                                float toY = elementRect.centerY();
                                boolean contains = GeometryUtils.isPointNearSegment(touchPoint.x, touchPoint.y, fromX, fromY, toX, toY, DisplayUtils.dp2px(20));
                                if (contains) {
                                    StatLogger.log(10030027, "method", "点击");
                                }
                                // Returning false removes this pair, and with stop set, only the
                                // first such pair goes.
                                return !contains;
                            }
                            return true;
                        }, true)) {
                            // 未断开任何连线，清除上次选中项
                            previousIndex = -1;
                        } else {
                            selectedIndex = previousIndex;
                        }
                    } else {
                        StatLogger.log(10030026, "method", "拖拽");
                    }

                }
                // The point is cleared before the refresh, so no element counts as under the
                // finger and no preview is drawn.
                touchPoint.set(-1, -1);
                shouldRefresh = true;
                break;
            default:
                break;
        }
        if (shouldRefresh) {
            refreshElements(selectedIndex, touchPoint);
        }
        // While a selected element is held, scrolling ancestors are frozen so a drag draws a line
        // instead of scrolling. Every other action unfreezes them.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // 当有点在元素上时，就要禁止滑动
            setScrollEnabled(this, selectedIndex < 0);
        } else {
            setScrollEnabled(this, true);
        }
        return handled || super.onTouchEvent(event);
    }

    public void bind(LinkUpAccessory accessory, AnswerSet answerSet, AnswerSet solution) {
        bindInternal(accessory, answerSet, solution, null);
    }

    public void bindWithListener(LinkUpAccessory accessory, AnswerSet answerSet, Callback<Answer> action) {
        bindInternal(accessory, answerSet, null, action);
    }

    /**
     * With a solution, the view is read-only: lines are coloured against the solution and touches
     * are disabled. Without one, each change to the pairs becomes an AnswerSet passed to action
     * when action is non-null. bind passes none, so edits made after bind reach no callback.
     */
    public final void bindInternal(LinkUpAccessory accessory, AnswerSet answerSet, AnswerSet solution, Callback<Answer> action) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(DisplayUtils.dp2px(1));
        ConnectionState connections = buildConnections(answerSet, accessory);
        LinkRenderer renderer;
        if (solution != null) {
            // The solution is built against the same accessory, so its indices line up with the
            // user's pairs.
            renderer = new AnswerLinkRenderer(buildConnections(solution, accessory), connections, paint);
        } else {
            renderer = new DefaultLinkRenderer(connections, paint);
            connections.setListener(c -> {
                if (action != null) {
                    action.accept(buildAnswerSet(c, accessory));
                }
            });
        }
        setup(connections, accessory.getLeftElements(), accessory.getRightElements(), renderer);
        setEnabled(solution == null);
    }

    public void setup(ConnectionState connections, List<String> leftItem, List<String> rightItem, LinkRenderer renderer) {
        // The renderer must be stored first, because fillColumn creates the element views through
        // it.
        this.renderer = renderer;
        this.connections = connections;
        fillColumn(leftContainer, leftItem);
        fillColumn(rightContainer, rightItem);

        // 重置触摸点并刷新元素状态
        touchPoint.set(-1, -1);
        refreshElements(selectedIndex, touchPoint);
    }

    /**
     * Groups pairs by left index and stores each right item's position within the right column as
     * a string blank, keyed by the left item's text. For example, with 3 left items, pairs (0,4),
     * (0,3) and (2,5) give left[0] with blanks "1","0" and left[2] with blank "2". Blanks keep the
     * pairs' order, and detail order follows the map's key order.
     */
    public static AnswerSet buildAnswerSet(List<Pair<Integer, Integer>> connections, LinkUpAccessory accessory) {
        List<String> leftTemp = accessory.getLeftElements();
        AnswerSet answer = new AnswerSet();
        // With no left items or no pairs, the result is an AnswerSet whose details were never set.
        if (StringUtil.isEmpty(leftTemp) || StringUtil.isEmpty(connections)) {
            return answer;
        }
        Map<Integer, List<Integer>> connectionMap = new HashMap<>();
        for (int i = 0; i < connections.size(); i++) {
            Pair<Integer, Integer> connect = connections.get(i);
            // min and max pick the left and right ends whatever order the pair is stored in.
            int leftIndex = Math.min(connect.first, connect.second);
            List<Integer> indexes = connectionMap.get(leftIndex);
            if (indexes == null) {
                indexes = new LinkedList<>();
                connectionMap.put(leftIndex, indexes);
            }
            indexes.add(Math.max(connect.first, connect.second) - leftTemp.size());
        }
        List<AnswerSet.AnswerDetail> answerDetails = new LinkedList<>();
        for (Integer leftIndex : connectionMap.keySet()) {
            if (leftIndex < 0 || leftIndex > leftTemp.size()) {
                continue;
            }
            List<Integer> indexes = connectionMap.get(leftIndex);
            if (StringUtil.isEmpty(indexes)) {
                continue;
            }
            String[] blanks = new String[indexes.size()];
            for (int i = 0; i < indexes.size(); i++) {
                blanks[i] = String.valueOf(indexes.get(i));
            }
            AnswerSet.AnswerDetail detail = new AnswerSet.AnswerDetail();
            BlankFillingAnswer blankFillingAnswer = new EnumAnswer();
            blankFillingAnswer.setBlanks(blanks);
            detail.setAnswer(blankFillingAnswer);
            detail.setKey(leftTemp.get(leftIndex));
            answerDetails.add(detail);
        }
        answer.setAnswerDetails(answerDetails);
        return answer;
    }

    /**
     * Reverse of buildAnswerSet: each detail's key is looked up among the left items by text. Each
     * all-digit blank below the right count then becomes the pair (left, blank + L).
     */
    public static ConnectionState buildConnections(AnswerSet answerSet, LinkUpAccessory accessory) {
        if (StringUtil.isEmpty(accessory.getLeftElements()) || StringUtil.isEmpty(accessory.getRightElements())) {
            // With a size of 0, every later connect fails, because both ends are always at least
            // 0.
            return new ConnectionState(0);
        }
        int leftSize = accessory.getLeftElements().size();
        ConnectionState connections = new ConnectionState(leftSize);
        if (answerSet == null) {
            return connections;
        }
        if (StringUtil.isNotEmpty(answerSet.getAnswerDetails())) {
            for (AnswerSet.AnswerDetail answerDetail : answerSet.getAnswerDetails()) {
                // indexOf finds the first equal text, so left items with duplicate texts all map
                // to the first one.
                int leftIndex = accessory.getLeftElements().indexOf(answerDetail.getKey());
                if (leftIndex < 0) {
                    continue;
                }
                if (!(answerDetail.getAnswer() instanceof EnumAnswer)) {
                    continue;
                }
                EnumAnswer answer = (EnumAnswer) answerDetail.getAnswer();
                String[] strings = answer.getBlanks();
                if (StringUtil.isEmpty(strings)) {
                    continue;
                }
                for (String s : strings) {
                    // For example, with 3 right items, blanks "1", "x" and "7" give only a link to
                    // right item 1: "x" is not digits and 7 is out of range. connect ignores
                    // repeats.
                    if (TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s)) {
                        continue;
                    }
                    int rightIndex = Integer.parseInt(s);
                    if (rightIndex < accessory.getRightElements().size()) {
                        connections.connect(leftIndex, rightIndex + leftSize);
                    }
                }
            }
        }
        return connections;
    }

    /**
     * Rebuilds a column from scratch with one renderer-made view per item, in list order, so child
     * positions match item indices.
     */
    public final void fillColumn(ViewGroup container, List<String> items) {
        container.removeAllViews();
        for (String item : items) {
            View view = renderer.createElementView(getContext(), item);
            container.addView(view);
        }
    }

    /**
     * The line end is the element edge facing the other column, pulled 1dp inward. Which column an
     * element belongs to depends on which half of this view holds its centre.
     */
    public final float anchorX(Rect bounds) {
        boolean isLeftColumn = bounds.centerX() < getWidth() / 2f;
        return isLeftColumn ? bounds.right - DisplayUtils.dp2px(1) : bounds.left + +DisplayUtils.dp2px(1);
    }

    /**
     * Restyles every element for the current selection and for the element under touchPoint, which
     * is usually -1 after a reset. The left count is passed so renderers can tell the columns
     * apart, then a redraw is posted for the lines.
     */
    public final void refreshElements(int selectedIndex, PointF touchPoint) {
        int touchUpOrCancelIndex = findElementAt(touchPoint.x, touchPoint.y);
        forEachElement(element -> {
            renderer.updateElementState(element.second, element.first, selectedIndex, touchUpOrCancelIndex, leftContainer.getChildCount());
            return false;
        });
        postInvalidate();
    }

    /**
     * A negative index gives an empty rect. Otherwise the index must be below the total element
     * count, and indices from L onward map into the right column.
     */
    public final void getElementBounds(Rect out, int elementIndex) {
        if (elementIndex < 0) {
            out.setEmpty();
        } else if (elementIndex < leftContainer.getChildCount()) {
            View child = leftContainer.getChildAt(elementIndex);
            computeBounds(child, out);
        } else {
            View child = rightContainer.getChildAt(elementIndex - leftContainer.getChildCount());
            computeBounds(child, out);
        }
    }

    /**
     * Returns the global index of the first element whose bounds contain the point, or -1. The
     * AtomicInteger only serves as a holder the lambda can write to.
     */
    public final int findElementAt(float x, float y) {
        AtomicInteger index = new AtomicInteger(-1);
        forEachElement(element -> {
            if (containsPoint(element.second, x, y)) {
                index.set(element.first);
                return true;
            }
            return false;
        });
        return index.get();
    }

    /**
     * Writes into the shared elementRect.
     */
    public final boolean containsPoint(View child, float x, float y) {
        computeBounds(child, elementRect);
        return elementRect.contains((int) x, (int) y);
    }

    /**
     * Gives bounds in this view's coordinates: the column's offset here plus the child's offset
     * within its column. This works because each column is a direct child of this view.
     */
    public final void computeBounds(View child, Rect out) {
        out.set(0, 0, child.getWidth(), child.getHeight());
        ViewGroup parent = (ViewGroup) child.getParent();
        out.offset((int) parent.getX(), (int) parent.getY());
        out.offset((int) child.getX(), (int) child.getY());
    }

    /**
     * Visits left children and then right children under global indices, stopping as soon as the
     * action returns true.
     */
    public final void forEachElement(ValueFunction<Pair<Integer, View>, Boolean> action) {
        int totalCount = leftContainer.getChildCount() + rightContainer.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            boolean isLeftContainer = i < leftContainer.getChildCount();
            ViewGroup container = isLeftContainer ? leftContainer : rightContainer;
            int childIndex = isLeftContainer ? i : i - leftContainer.getChildCount();

            View child = container.getChildAt(childIndex);
            if (action.apply(new Pair<>(i, child))) {
                break;
            }
        }
    }

    /**
     * Walks from this view up through every ancestor, toggling scrolling or paging on those of the
     * two types. It stops once the parent is null.
     */
    public final void setScrollEnabled(ViewParent v, boolean enable) {
        if (v instanceof FbScrollView) {
            ((FbScrollView) v).setScrollable(enable);
        }
        if (v instanceof FbViewPager) {
            ((FbViewPager) v).setPagingEnabled(enable);
        }
        if (v == null) {
            return;
        }
        setScrollEnabled(v.getParent(), enable);
    }

    /**
     * Holds undirected links between a left and a right element, stored as (left, right), with no
     * pair stored twice. Each add or removal passes the live list to the listener.
     */
    public static class ConnectionState {
        public final List<Pair<Integer, Integer>> pairs = new LinkedList<>();
        public final int size;
        public Callback<List<Pair<Integer, Integer>>> listener;

        public ConnectionState(int size) {
            this.size = size;
        }

        public void setListener(Callback<List<Pair<Integer, Integer>>> listener) {
            this.listener = listener;
        }

        /**
         * Rejects negative indices and pairs within one column. For example, with size 3,
         * connect(4, 1) stores (1, 4) and returns true, while connect(0, 2) or a repeat of (1, 4)
         * returns false.
         */
        public boolean connect(int fromIdx, int toIdx) {
            if (fromIdx < 0 || toIdx < 0) {
                return false;
            }
            if (fromIdx < size && toIdx < size) {
                return false;
            }
            if (fromIdx >= size && toIdx >= size) {
                return false;
            }
            for (Pair<Integer, Integer> pair : pairs) {
                if (pair.first == Math.min(fromIdx, toIdx) && pair.second == Math.max(fromIdx, toIdx)) {
                    return false;
                }
            }
            pairs.add(new Pair<>(Math.min(fromIdx, toIdx), Math.max(fromIdx, toIdx)));
            if (listener != null) {
                listener.accept(pairs);
            }
            return true;
        }

        /**
         * Removes the pair given in either order and notifies the listener. It returns false with
         * no notification when the pair is absent.
         */
        public boolean disconnect(int fromIdx, int toIdx) {
            Iterator<Pair<Integer, Integer>> iterator = pairs.iterator();
            while (iterator.hasNext()) {
                Pair<Integer, Integer> pair = iterator.next();
                if (pair.first == Math.min(fromIdx, toIdx) && pair.second == Math.max(fromIdx, toIdx)) {
                    iterator.remove();
                    if (listener != null) {
                        listener.accept(pairs);
                    }
                    return true;
                }
            }
            return false;
        }

        public boolean filter(ValueFunction<Pair<Integer, Integer>, Boolean> action) {
            return filterWithStop(action, false);
        }

        /**
         * Removes each pair for which action returns false, or only the first one when stop is
         * set. The listener hears once after all removals, and the result is true only if nothing
         * was removed.
         */
        public boolean filterWithStop(ValueFunction<Pair<Integer, Integer>, Boolean> action, boolean stop) {
            boolean changed = false;
            Iterator<Pair<Integer, Integer>> iterator = pairs.iterator();
            while (iterator.hasNext()) {
                Pair<Integer, Integer> connect = iterator.next();
                if (!action.apply(connect)) {
                    iterator.remove();
                    changed = true;
                    if (stop) {
                        break;
                    }
                }
            }
            if (changed && listener != null) {
                listener.accept(pairs);
            }
            return !changed;
        }

        /**
         * The lookup ignores order, and a negative index never matches because connect stores
         * none.
         */
        public boolean isConnected(int fromIdx, int toIdx) {
            for (Pair<Integer, Integer> pair : pairs) {
                if (pair.first == Math.min(fromIdx, toIdx) && pair.second == Math.max(fromIdx, toIdx)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Interactive renderer: elements are rounded buttons whose style depends on the selection and
     * on the pairs held in connections.
     */
    public static class DefaultLinkRenderer implements LinkRenderer {
        public final Paint paint;
        public final ConnectionState connections;

        public DefaultLinkRenderer(ConnectionState connections, Paint paint) {
            this.connections = connections;
            this.paint = paint;
        }

        @Override
        public void drawConnection(Canvas canvas, float leftX, float leftY, float rightX, float rightY, int fromIdx, int toIdx, int selected) {
            boolean highlighted = fromIdx == selected || toIdx == selected;
            if (highlighted) {
                paint.setColor(ColorUtils.getColor(R.color.fb_blue));
                paint.setStrokeWidth(DisplayUtils.dp2px(1.5f));
            } else {
                paint.setColor(0xFFBCC2CC);
                paint.setStrokeWidth(DisplayUtils.dp2px(1));
            }
            canvas.drawLine(leftX, leftY, rightX, rightY, paint);
        }

        @Override
        public void drawPreview(Canvas canvas, float leftX, float leftY, float rightX, float rightY) {
            paint.setColor(ColorUtils.getColor(R.color.fb_blue));
            canvas.drawLine(leftX, leftY, rightX, rightY, paint);
        }

        @Override
        public void updateElementState(View view, int itemIndex, int selectedIndex, int touchOrTapDownIndex, int size) {
            boolean isConnector = selectedIndex >= 0 && ((selectedIndex >= size && itemIndex < size) || (selectedIndex < size && itemIndex >= size));
            RoundCornerButton button = (RoundCornerButton) view;
            if (isConnector && itemIndex == touchOrTapDownIndex) {
                button.setBorderColor(ColorUtils.getColor(R.color.fb_blue));
                button.setBorderWidth(DisplayUtils.dp2px(1.5f));
                button.setFillColor(Color.TRANSPARENT);
                button.setTextColor(ColorUtils.getColor(R.color.fb_blue));
            } else if (itemIndex == selectedIndex) {
                button.setBorderColor(ColorUtils.getColor(R.color.fb_blue));
                button.setBorderWidth(DisplayUtils.dp2px(1.5f));
                button.setFillColor(Color.TRANSPARENT);
                button.setTextColor(ColorUtils.getColor(R.color.fb_blue));
            } else if (!connections.isConnected(selectedIndex, itemIndex)) {
                if (isConnector) {
                    button.setBorderColor(ColorUtils.getColor(R.color.ubb_fput_idle_border));
                    button.setBorderWidth(DisplayUtils.dp2px(0.5f));
                    button.setFillColor(Color.TRANSPARENT);
                    button.setTextColor(ColorUtils.getColor(R.color.fb_blue));
                } else {
                    button.setBorderColor(ColorUtils.getColor(R.color.ubb_fput_idle_border));
                    button.setBorderWidth(DisplayUtils.dp2px(0.5f));
                    button.setFillColor(Color.TRANSPARENT);
                    button.setTextColor(ColorUtils.getColor(R.color.fb_black));
                }
            } else {
                button.setBorderColor(ColorUtils.getColor(R.color.fb_blue));
                button.setBorderWidth(DisplayUtils.dp2px(1.5f));
                button.setFillColor(ColorUtils.getColor(R.color.fb_blue));
                button.setTextColor(ColorUtils.getColor(R.color.fb_white));
            }
        }

        @Override
        public View createElementView(Context context, String text) {
            RoundCornerButton button = new RoundCornerButton(context);
            button.setPadding(DisplayUtils.dp2px(12), DisplayUtils.dp2px(11), DisplayUtils.dp2px(12), DisplayUtils.dp2px(11));
            button.setText(text);
            button.setMaxLines(3);
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(13);
            button.setBorderWidth(DisplayUtils.dp2px(0.5f));
            button.setBorderColor(ColorUtils.getColor(R.color.ubb_fput_idle_border));
            button.setCornerRadius(DisplayUtils.dp2px(20));
            button.setTextColor(ColorUtils.getColor(R.color.fb_black));
            return button;
        }
    }

    /**
     * Read-only renderer: every element stays idle, and each user line takes the correct or
     * incorrect solution colour depending on whether the solution holds the same pair.
     */
    public static class AnswerLinkRenderer extends DefaultLinkRenderer {
        public final ConnectionState answerConnections;
        public final Paint linePaint;

        public AnswerLinkRenderer(ConnectionState answerConnections, ConnectionState connections, Paint paint) {
            super(connections, paint);
            // linePaint is the same Paint object the parent class uses.
            linePaint = paint;
            this.answerConnections = answerConnections;
        }

        @Override
        public void updateElementState(View view, int itemIndex, int selectedIndex, int touchOrTapDownIndex, int size) {
            RoundCornerButton button = (RoundCornerButton) view;
            button.setBorderColor(ColorUtils.getColor(R.color.ubb_fput_idle_border));
            button.setBorderWidth(DisplayUtils.dp2px(0.5f));
            button.setFillColor(Color.TRANSPARENT);
            button.setTextColor(ColorUtils.getColor(R.color.fb_black));
        }

        @Override
        public void drawConnection(Canvas canvas, float leftX, float leftY, float rightX, float rightY, int fromIdx, int toIdx, int selected) {
            if (answerConnections.isConnected(fromIdx, toIdx)) {
                linePaint.setColor(ColorUtils.getColor(R.color.option_solution_bg_correct));
            } else {
                linePaint.setColor(ColorUtils.getColor(R.color.option_solution_bg_incorrect));
            }
            canvas.drawLine(leftX, leftY, rightX, rightY, linePaint);
        }
    }

    /**
     * Interface between LinkUpView and its look: item views, per-element styling, the drag preview
     * and each link line. Coordinates are in LinkUpView's space and indices are global.
     */
    public interface LinkRenderer {
        View createElementView(Context context, String text);

        void updateElementState(View view, int itemIndex, int selectedIndex, int touchOrTapDownIndex, int size);

        void drawPreview(Canvas canvas, float leftX, float leftY, float rightX, float rightY);

        void drawConnection(Canvas canvas, float leftX, float leftY, float rightX, float rightY, int fromIdx, int toIdx, int selected);
    }
}
