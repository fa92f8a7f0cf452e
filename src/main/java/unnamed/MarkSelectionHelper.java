/*
 * Drives long-press text selection and handle dragging for a text view: onLongPress starts a
 * selection, onTouchEvent hit-tests the handles on press, moves the held end on drag and reports
 * the result on release. Coordinates lose the view's padding before any position lookup. The
 * state, the selecting flag and the selection object are shared across these calls in down, move,
 * up order.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

public class MarkSelectionHelper {

    // 0: 未拖动，1: 拖动起点，2: 拖动终点
    public int state = 0;
    public boolean enabled;
    public boolean selecting;
    /**
     * row holds the start position and column the end, used as exclusive: the end handle is
     * measured from the character at column - 1.
     */
    public SelectInfo selection = new SelectInfo();

    /**
     * Truncates to int after removing padding, e.g. x 25.7 with left padding 10 gives 15.
     */
    public static int toContentX(View v, float x) {
        return (int) (x - v.getPaddingLeft());
    }

    public static int toContentY(View v, float y) {
        return (int) (y - v.getPaddingTop());
    }

    /**
     * 复制 UbbView 中的 mark ubb state
     */
    public void copyFrom(MarkSelectionHelper copy) {
        // The SelectInfo object itself is shared, not copied, so later edits through either helper
        // show in both.
        if (copy != null) {
            setState(copy.state);
            setEnabled(copy.enabled);
            setSelecting(copy.selecting);
            setSelection(copy.selection);
        }
    }

    public int getState() {
        return state;
    }

    public SelectInfo getSelection() {
        return selection;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelecting() {
        return selecting;
    }

    public final void updateSelection(TextLayout textLayout, int contentX, int contentY) {
        int position = textLayout.getPositionAt(contentX, contentY);
        // A touch with no text position (-1) leaves the selection and state unchanged.
        if (position == -1) {
            return;
        }
        SelectInfo select = getSelection();
        if (state == 1) {
            // Dragging the start past the end swaps roles: with row 3 and column 8, a start drag
            // to 10 gives row 8, column 10 and state 2.
            if (position > select.column) {
                // 交换起点和终点（状态变化）
                select.row = select.column;
                select.column = position;
                state = 2;
            } else if (position < select.column) {
                select.row = position;
            } else {
                // 保证 row 的位置至少在前一个字符的位置上，不要超过 columm
                select.row = select.column - 1;
            }
        } else if (state == 2) {
            if (position < select.row) {
                // 交换起点和终点（状态变化）
                select.column = select.row;
                select.row = position;
                state = 1;
            } else if (position > select.row) {
                select.column = position;
            } else {
                // Dropping the end onto the start keeps one character selected, mirroring the
                // start-handle case.
                select.column = select.row + 1;
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event,
                                UbbView v,
                                TextLayout textLayout,
                                ViewGroup parent,
                                UbbView.UbbViewDelegate delegate) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX(), y = (int) event.getY();
                if (this.isSelecting()) {
                    // Any press while a selection is showing dismisses the delegate's selection UI
                    // first, even when it lands on a handle.
                    if (delegate != null) {
                        delegate.onSelectionDismiss(v);
                    }
                    int contentX = toContentX(v, x), contentY = toContentY(v, y);
                    // The first and last selected characters give the two handle areas to
                    // hit-test.
                    List<Rect> selectionRects = textLayout.getRects(selection.row, selection.row + 1);
                    List<Rect> endpointRects = textLayout.getRects(selection.column - 1, selection.column);
                    int s = SelectionGeometry.getHandleState(selectionRects, endpointRects, contentX, contentY);
                    this.setState(s);
                    if (s != 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isSelecting()) {
                    updateSelection(textLayout,
                            toContentX(v, event.getX()),
                            toContentY(v, event.getY()));
                    if (this.state != 0) {
                        // Stops an enclosing container from taking over the drag, such as by
                        // scrolling, while a handle moves.
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        v.postInvalidate();
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.setState(0);
                // With no delegate, or when not selecting, the selection is cleared instead of
                // reported.
                if (isSelecting() && delegate != null) {
                    delegate.onSelectionChanged(v, getSelection(),
                            SelectionGeometry.getRectsOnScreen(v, textLayout, selection.row, selection.column));
                } else {
                    this.setSelecting(false);
                    this.getSelection().reset();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel only ends the drag; the selection and the selecting flag survive.
                this.setState(0);
                break;
            }
            default:
                break;
        }
        return false;
    }

    public boolean onLongPress(MotionEvent event,
                               UbbView v,
                               TextLayout textLayout,
                               UbbView.UbbViewDelegate delegate) {
        if (!this.isEnabled()) {
            return false;
        }
        int contentX = toContentX(v, event.getX()), contentY = toContentY(v, event.getY());
        if (!this.isSelecting()) {
            // Replaces the selection object, so a helper that shared the old one through copyFrom
            // no longer sees changes.
            this.selection = textLayout.getSelectionAt(contentX, contentY);
            if (this.selection.isNone()) {
                return false;
            }
            // Without a delegate the new selection is stored, but selecting stays false and
            // nothing is redrawn, yet true is still returned.
            if (delegate != null) {
                MarkInfo clickMark = textLayout.findMark(contentX, contentY);
                // A press on a mark reports the mark's range instead of the plain selection.
                if (clickMark == null) {
                    delegate.onSelectionChanged(v, this.selection, v.getSelectRectOnScreen());
                } else {
                    delegate.onMarkLongPress(v, clickMark,
                            SelectionGeometry.getRectsOnScreen(v, textLayout, clickMark.start, clickMark.end));
                }
                this.setSelecting(true);
                // 文本选中有变化，触发重绘
                v.postInvalidate();
            }
            return true;
        }
        return false;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSelection(SelectInfo selection) {
        this.selection = selection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

}
