package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * The laid-out document that a UbbRenderer builds: a TextLayout whose marks and selection are drawn
 * by a MarkRenderer when it has one.
 */
public class UbbLayer extends TextLayout {
    public final MarkRenderer markRenderer;

    public UbbLayer(UbbView ubbView, List<UbbElement> blocks, MarkRenderer markRenderer) {
        super(ubbView, blocks);
        this.markRenderer = markRenderer;
    }

    @Override
    public void drawMarkBackground(Canvas canvas, List<MarkInfo> marks) {
        if (markRenderer == null) {
            super.drawMarkBackground(canvas, marks);
        } else {
            markRenderer.drawMarks(this, canvas, paint, marks);
        }
    }

    @Override
    public void drawMarkForeground(Canvas canvas, List<MarkInfo> marks) {
        if (markRenderer == null) {
            super.drawMarkForeground(canvas, marks);
        } else {
            markRenderer.drawOverlay(this, canvas, paint, marks);
        }
    }

    @Override
    public void drawSelection(Canvas canvas, SelectInfo selection) {
        if (markRenderer == null) {
            super.drawSelection(canvas, selection);
        } else {
            markRenderer.drawSelection(this, ubbView, canvas, selection, paint);
        }
    }

    /**
     * Draws the marks under the text (drawMarks), over it (drawOverlay) and the selection on top.
     */
    public interface MarkRenderer {
        default void drawSelection(UbbLayer layer, UbbView ubbView, Canvas canvas, SelectInfo selection, Paint paint) {
            layer.drawTextSelection(canvas, selection);
        }

        void drawMarks(UbbLayer layer, Canvas canvas, Paint paint, List<MarkInfo> markList);

        void drawOverlay(UbbLayer layer, Canvas canvas, Paint paint, List<MarkInfo> markList);
    }

    /**
     * The standard selection: its background and a handle at each end.
     */
    public final void drawTextSelection(Canvas canvas, SelectInfo selection) {
        super.drawSelection(canvas, selection);
    }
}
