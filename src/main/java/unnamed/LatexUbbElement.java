/*
 * Places a LaTeX renderer inside UBB text. layout fits the renderer to the given line rectangles
 * and records the scaled result in bounds; draw paints the renderer at bounds, scaled by scale.
 * layout must therefore run before draw, and renderer must be set before either.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.Arrays;
import java.util.List;

public class LatexUbbElement extends BaseUbbElement {

    public static float scale = 0.8f;
    public LatexScrollElement renderer;
    public Rect bounds = new Rect();
    /**
     * Static, so every instance shares it, and each layout call overwrites it.
     */
    public static int padding = 0;

    public LatexUbbElement(UbbView ubbView, BaseTagElement tagElement) {
        super(ubbView, tagElement);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(scale, scale);
        renderer.draw(canvas);
        canvas.restore();
    }

    @Override
    public void layout(int left, int top, int width, List<Rect> rects) {
        bounds.left = left;
        bounds.top = top;
        if (StringUtils.isEmpty(rects)) {
            bounds.right = bounds.left;
            bounds.bottom = bounds.top;
        } else {
            padding = DensityUtils2.dpToPx(view.getLatexStyle() == LatexElement.Style.EDITABLE ? 5.0F : 1.0F);
            renderer.layout(padding, 0, width, rects);
            Rect size = renderer.getBounds();
            bounds.right = bounds.left + (int) (size.width() * scale);
            Rect rect = rects.get(rects.size() - 1);
            // Example: a renderer of 200x50 and a last rect with top 100 and height 40 give top
            // 96, bottom 136 and a width of 160.
            bounds.top = (int) (rect.top - rect.height() * 0.1f);
            bounds.bottom = bounds.top + (int) (size.height() * scale);
        }
    }

    @Override
    public List<Rect> getRects() {
        return Arrays.asList(bounds);
    }

}
