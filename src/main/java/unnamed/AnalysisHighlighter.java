package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows which part of a reviewed answer a score belongs to: the text of every mark carrying the
 * score's id (see UbbMarkNode) is marked, in place of the score marked before, and the scroll view
 * brings the first of them into sight.
 */
public class AnalysisHighlighter {
    public static final MarkInfo.Style DEFAULT_STYLE = MarkInfo.Style.MASK;

    public static void highlight(UbbView ubbView, ViewGroup scrollView, long scoreId, MarkInfo.Style style) {
        List<MarkInfo> marks = new ArrayList<>();
        // The marks the reader made stay; only an earlier highlight gives way.
        for (MarkInfo mark : ubbView.getMarkList()) {
            if (!(mark instanceof Highlight)) {
                marks.add(mark);
            }
        }
        Highlight first = null;
        for (TextElement text : ubbView.getElements(TextElement.class)) {
            BaseTagElement parent = text.getTag() == null ? null : text.getTag().getParent();
            if (parent instanceof UbbMarkNode
                    && String.valueOf(scoreId).equals(((UbbMarkNode) parent).getAttributes().getValue())) {
                Highlight highlight = new Highlight(text.start, text.start + text.getLength(), style);
                marks.add(highlight);
                if (first == null) {
                    first = highlight;
                }
            }
        }
        ubbView.setMarkList(marks);
        if (first == null || scrollView == null || ubbView.getDocumentRender() == null) {
            return;
        }
        List<Rect> rects = ubbView.getDocumentRender().getRects(first.start, first.end);
        if (rects.isEmpty()) {
            return;
        }
        int y = ubbView.getPaddingTop() + rects.get(0).top;
        for (View v = ubbView; v != null && v != scrollView && v.getParent() instanceof View; v = (View) v.getParent()) {
            y += v.getTop();
        }
        scrollView.scrollTo(0, y);
    }

    public static class Highlight extends MarkInfo {
        public Highlight(int start, int end, Style style) {
            super(start, end, 0, style);
        }
    }
}
