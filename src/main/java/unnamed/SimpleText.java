package unnamed;

/**
 * Plain typed text: it can be cut anywhere and a cursor may stand anywhere in it.
 */
public class SimpleText implements TextSegment {

    public final CharSequence text;

    public SimpleText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public TextSegment slice(int start, int end) {
        return new SimpleText(text.subSequence(start, end));
    }

    @Override
    public int snapOffset(int segmentStart, int offset) {
        return offset;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public int length() {
        return text.length();
    }
}
