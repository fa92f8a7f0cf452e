/*
 * Builds one [p] paragraph of UBB markup from the sentence, wraps each given range in a [color]
 * tag, and hands the result to the view's setUbb; a null sentence counts as empty.
 */
package unnamed;

import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.ubb.UbbView;

import java.util.List;
import java.util.Locale;

/**
 * Shows a sentence in a UbbView with the given character ranges (the word being asked about)
 * coloured.
 */
public final class UbbHighlighter {

    private UbbHighlighter() {
    }

    public static void highlight(UbbView view, String sentence, List<Word.Highlight> ranges, int color) {
        String text = sentence == null ? "" : sentence;
        // Alpha is dropped, so the tag gets six hex digits: 0xFF3366CC gives [color=#3366CC].
        String tag = String.format(Locale.US, "[color=#%06X]", color & 0xFFFFFF);
        StringBuilder ubb = new StringBuilder("[p]");
        int i = 0;
        if (ranges != null) {
            for (Word.Highlight range : ranges) {
                // Each range is clamped to the text and cannot start before the previous one
                // ended, so overlaps shrink: in "abcdef", ranges 1–3 then 2–5 colour "bc", then
                // "de".
                int start = Math.max(i, Math.min(range.getStart(), text.length()));
                int end = Math.max(start, Math.min(range.getEnd(), text.length()));
                ubb.append(text, i, start).append(tag).append(text, start, end).append("[/color]");
                i = end;
            }
        }
        ubb.append(text.substring(i)).append("[/p]");
        view.setUbb(ubb.toString());
    }
}
