package unnamed;

import androidx.annotation.NonNull;

/**
 * A text segment that cannot be split: only the whole text can be sliced out.
 */
public class ConstantText implements TextSegment {

    public final String text;

    public ConstantText(@NonNull String text) {
        this.text = text;
    }

    @Override
    public TextSegment slice(int start, int end) {
        // Any partial range yields null.
        if (start == 0 && end == length()) {
            return this;
        }
        return null;
    }

    // An offset strictly inside the text snaps to its nearer end.
    @Override
    public int snapOffset(int segmentStart, int offset) {
        // Offsets at or outside either end stay as they are.
        if (offset <= segmentStart || offset >= length() + segmentStart) {
            return offset;
        }
        // With length 6 at start 10, offsets 11 and 12 snap to 10, offsets 13 to 15 snap to 16.
        return offset >= (length() / 2) + segmentStart ? segmentStart + length() : segmentStart;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    @Override
    public int length() {
        return this.text.length();
    }
}
