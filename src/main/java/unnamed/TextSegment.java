package unnamed;

/**
 * A piece of an editor's text: a run that can be cut (slice gives null where it can't be cut
 * there) and that may snap a cursor offset inside it to one of its ends. It shows as its text
 * unless it builds its own spans.
 */
public interface TextSegment extends TextSequence {

    /** The part from start to end (offsets within this segment), or null if it can't be cut so. */
    TextSegment slice(int start, int end);

    /** Where a cursor at offset (the text's offset; the segment starts at segmentStart) may stand. */
    int snapOffset(int segmentStart, int offset);

    default CharSequence buildSpannedText() {
        return getText();
    }

    @Override
    default TextSequence subSequence(int from, int to) {
        return slice(from, to);
    }

    @Override
    default int codePointCount(int start, int end) {
        return Character.codePointCount(getText(), start, end);
    }
}
