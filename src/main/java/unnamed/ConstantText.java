package unnamed;

import androidx.annotation.NonNull;

/**
 * A text segment that cannot be split: only the whole text can be sliced out.
 */
public class ConstantText implements TextSegment {

    public final String text;

    public ConstantText(@NonNull String str) {
        this.text = str;
    }

    @Override
    public TextSegment slice(int i, int i2) {
        // Any partial range yields null.
        if (i == 0 && i2 == length()) {
            return this;
        }
        return null;
    }

    // An offset strictly inside the text snaps to its nearer end.
    @Override
    public int snapOffset(int i, int i2) {
        // i is the segment start and i2 the offset; offsets at or outside either end stay as they
        // are.
        if (i2 <= i || i2 >= length() + i) {
            return i2;
        }
        // With length 6 at start 10, offsets 11 and 12 snap to 10, offsets 13 to 15 snap to 16.
        return i2 >= (length() / 2) + i ? i + length() : i;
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
