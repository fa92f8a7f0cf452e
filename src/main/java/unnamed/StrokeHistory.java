/*
 * Undo/redo history for drawn strokes. The list keeps every stroke, and cursor counts how many of
 * them are applied. Undo and redo move the cursor over whole groups of strokes that share a
 * timestamp. Adding a stroke first drops everything past the cursor.
 */
package unnamed;

import com.vallenix.android.business.question.scratch.Stroke;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StrokeHistory {
    public final List<Stroke> strokes = new ArrayList<>();
    public int cursor;

    public StrokeHistory() {
        this(Collections.<Stroke>emptyList(), 0);
    }

    public StrokeHistory(List<Stroke> strokes, int cursor) {
        if (EmptyUtils.isListNotEmpty(strokes)) {
            this.strokes.addAll(strokes);
        }
        // Clamps the cursor to the copied list: 5 strokes with cursor 8 give cursor 5.
        this.cursor = Math.min(this.strokes.size(), cursor);
    }

    /**
     * 添加一条笔画，并移除游标之后的笔画。
     */
    public void addStroke(Stroke stroke) {
        // Removing at i shifts the next stroke into slot i, so i stays fixed until the size drops
        // to cursor.
        for (int i = cursor; i < strokes.size(); ) {
            strokes.remove(i);
        }
        strokes.add(stroke);
        cursor = strokes.size();
    }

    public boolean canRedo() {
        return cursor < strokes.size();
    }

    public boolean canUndo() {
        return cursor > 0 && strokes.size() > 0;
    }

    public void clear() {
        this.strokes.clear();
        this.cursor = 0;
    }

    public Stroke getStroke(int i) {
        if (i < strokes.size()) {
            return strokes.get(i);
        }
        return null;
    }

    public int getCursor() {
        return this.cursor;
    }

    public List<Stroke> getStrokes() {
        return this.strokes;
    }

    public boolean redo() {
        if (!canRedo()) {
            return false;
        }
        // strokes sharing a timestamp are redone together.
        for (int i = cursor; i < strokes.size() - 1; i++) {
            // For example, with timestamps [1,1,2] at cursor 0, index 0 matches index 1 so cursor
            // becomes 1. Index 1 differs from index 2 so the loop stops, and the final step leaves
            // cursor at 2.
            if (strokes.get(i).getTimestamp() != strokes.get(i + 1).getTimestamp()) {
                break;
            }
            cursor++;
        }
        cursor++;
        return true;
    }

    public boolean undo() {
        if (!canUndo()) {
            return false;
        }

        // strokes sharing a timestamp are undone together.
        for (int i = cursor - 1; i > 0 && strokes.get(i).getTimestamp() == strokes.get(i - 1).getTimestamp(); i--) {
            // For example, with timestamps [1,2,2] at cursor 3, index 2 matches index 1 so cursor
            // becomes 2. Index 1 differs from index 0, and the final step leaves cursor at 1.
            cursor--;
        }
        cursor--;
        return true;
    }
}
