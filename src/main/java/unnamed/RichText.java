package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import com.vallenix.android.moment.blockeditor.BlockEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The text of a post or comment editor as a row of pieces: plain text, which can be cut anywhere,
 * and whole pieces (topics, mentions) that can't be cut, so an edit that reaches into one removes
 * all of it and a cursor inside one snaps to its ends. Offsets are character offsets of the
 * plain text.
 */
public class RichText {

    public final List<TextSequence> sequences = new ArrayList<>();
    public int cursorPosition;

    public List<TextSequence> getSequences() {
        return sequences;
    }

    public RichText append(TextSequence sequence) {
        sequences.add(sequence);
        return this;
    }

    /** Puts a piece at a place in the row of pieces (not a text offset). */
    public void insert(int index, TextSequence sequence) {
        sequences.add(index, sequence);
    }

    public void add(int index, TextSequence sequence) {
        insert(index, sequence);
    }

    public int length() {
        int length = 0;
        for (TextSequence sequence : sequences) {
            length += sequence.length();
        }
        return length;
    }

    public String toPlainText() {
        StringBuilder builder = new StringBuilder();
        for (TextSequence sequence : sequences) {
            builder.append(sequence.getText());
        }
        return builder.toString();
    }

    /** The text of the pieces as it shows, spans of the pieces kept. */
    public CharSequence build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextSequence sequence : sequences) {
            builder.append(sequence.getText());
        }
        return builder;
    }

    public CharSequence toText() {
        return build();
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    /**
     * Replaces the before characters at start with the segment (an edit of the editor); a whole
     * piece that the edit reaches into goes entirely and is reported to the listener. The cursor
     * ends after the segment.
     */
    public void replace(int start, int before, TextSegment segment, BlockEditText.TextDeleteListener listener) {
        int from = delete(start, start + before, listener);
        cursorPosition = insertAt(from, segment);
    }

    /** Puts a whole piece at offset pos in place of the replaceCount characters from pos on. */
    public void insertElement(int pos, int replaceCount, TextSequence element) {
        int from = delete(pos, pos + replaceCount, null);
        cursorPosition = insertAt(from, element);
    }

    /** Moves each end of a selection that falls inside a whole piece to one of the piece's ends. */
    public Pair<Integer, Integer> adjustSelection(int selStart, int selEnd) {
        return new Pair<>(snap(selStart), snap(selEnd));
    }

    public int snap(int offset) {
        int start = 0;
        for (TextSequence sequence : sequences) {
            int end = start + sequence.length();
            if (offset > start && offset < end) {
                return sequence instanceof TextSegment ? ((TextSegment) sequence).snapOffset(start, offset) : offset;
            }
            start = end;
        }
        return offset;
    }

    /**
     * Deletes the characters from start to end; returns where the deletion begins, which is
     * earlier when a whole piece before start had to go.
     */
    public int delete(int start, int end, BlockEditText.TextDeleteListener listener) {
        if (end <= start) {
            return start;
        }
        int from = start;
        int offset = 0;
        List<TextSequence> kept = new ArrayList<>();
        for (TextSequence sequence : sequences) {
            int s = offset;
            int e = offset + sequence.length();
            offset = e;
            int cutFrom = Math.max(start, s);
            int cutTo = Math.min(end, e);
            if (cutFrom >= cutTo) {
                kept.add(sequence);
                continue;
            }
            TextSequence left = cutFrom > s ? sequence.subSequence(0, cutFrom - s) : null;
            TextSequence right = cutTo < e ? sequence.subSequence(cutTo - s, e - s) : null;
            boolean whole = (cutFrom > s && left == null) || (cutTo < e && right == null)
                    || (cutFrom == s && cutTo == e && e - s > 1 && sequence.subSequence(0, 1) == null);
            if (whole) {
                // A piece that can't be cut goes entirely.
                from = Math.min(from, s);
                if (listener != null) {
                    listener.onDelete(sequence);
                }
                continue;
            }
            if (left != null && left.length() > 0) {
                kept.add(left);
            }
            if (right != null && right.length() > 0) {
                kept.add(right);
            }
        }
        sequences.clear();
        sequences.addAll(kept);
        return from;
    }

    /** Inserts at offset pos (after a whole piece that pos falls inside); returns the offset after it. */
    public int insertAt(int pos, TextSequence inserted) {
        if (inserted == null || inserted.length() == 0) {
            return pos;
        }
        int offset = 0;
        for (int i = 0; i < sequences.size(); i++) {
            TextSequence sequence = sequences.get(i);
            int s = offset;
            int e = offset + sequence.length();
            offset = e;
            if (pos <= s) {
                sequences.add(i, inserted);
                return s + inserted.length();
            }
            if (pos < e) {
                TextSequence left = sequence.subSequence(0, pos - s);
                TextSequence right = sequence.subSequence(pos - s, e - s);
                if (left == null || right == null) {
                    sequences.add(i + 1, inserted);
                    return e + inserted.length();
                }
                sequences.set(i, left);
                sequences.add(i + 1, inserted);
                sequences.add(i + 2, right);
                return pos + inserted.length();
            }
        }
        sequences.add(inserted);
        return offset + inserted.length();
    }
}
