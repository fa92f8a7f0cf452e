/*
 * Holds one marked range of the document (start to end, both ends included) with an extra value, a
 * draw style and an optional colour; UbbView keeps a list of these, draws them and passes one to
 * its delegate when it is tapped.
 */
package com.vallenix.android.ubb;

/**
 * 标记
 */
public class MarkInfo {
    public int start;
    public int end;
    public int extra;
    public Style style = Style.UNDERLINE;
    /** A colour of its own (ARGB): the range is highlighted in it; 0 draws the mark by its style. */
    public int color;

    public enum Style {
        UNDERLINE,
        MASK
    }

    public MarkInfo() {
    }

    public MarkInfo(int start, int end) {
        this();
        this.start = start;
        this.end = end;
    }

    public MarkInfo(int start, int end, int extra, Style style) {
        this.start = start;
        this.end = end;
        this.extra = extra;
        this.style = style;
    }

    /**
     * Both ends count: a mark from 3 to 5 contains 3, 4 and 5.
     */
    public boolean contains(int row) {
        return row >= start && row <= end;
    }

    /**
     * Equality uses start and end only; extra, style and color are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MarkInfo)) {
            return false;
        }

        MarkInfo info = (MarkInfo) o;
        return info.start == start && info.end == end;
    }

    @Override
    public int hashCode() {
        return start << 16 & end;
    }
}
