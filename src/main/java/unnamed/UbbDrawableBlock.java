/*
 * Draws a bitmap decoded from a drawable resource id as a one-line inline block of UBB content.
 * layout makes it one text line tall, with a width taken from ImageScaler for that height. The
 * block starts at the given point when it fits the rest of the line; otherwise it moves to x 0 on
 * a new row. draw then centres the scaled bitmap inside those bounds.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public class UbbDrawableBlock extends UbbElement implements UbbRenderable {
    /**
     * Stays null unless the description starts with "drawable:"; when it is null, layout and draw
     * skip the bitmap.
     */
    public Bitmap image;
    public Rect bounds = new Rect();

    public UbbDrawableBlock(UbbView ubbView, BaseTagElement drawableTag) {
        super(ubbView, drawableTag);
        DrawableTag tag = (DrawableTag) drawableTag;
        // The prefix is checked on the description, but the id is parsed from the resource URI.
        // That URI must be "drawable:" followed by an integer, or parsing throws.
        if (tag.getDescription().startsWith("drawable:")) {
            image = decodeDrawableResource(ubbView.getResources(), tag.getResourceUri());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Debug mode fills the content rect with a fixed colour, then restores the paint colour
        // before the bitmap is drawn.
        if (ubbView.isDebugMode()) {
            int color = paint.getColor();
            paint.setColor(0xfffae1e1);
            canvas.drawRect(getContentRect(), paint);
            paint.setColor(color);
        }
        if (image != null) {
            int width = bounds.right - bounds.left;
            int height = bounds.bottom - bounds.top;
            Size2 size2 = ImageScaler.scale(image.getWidth(), image.getHeight(), width, height);
            Rect scaledRect = new Rect();
            // Example: with bounds 100 wide and 40 high and a scaled size of 60 by 40, left is
            // bounds.left + 20 and top is bounds.top + 0.
            scaledRect.left = bounds.left + (width - size2.getWidth()) / 2;
            scaledRect.top = bounds.top + (height - size2.getHeight()) / 2;
            scaledRect.right = scaledRect.left + size2.getWidth();
            scaledRect.bottom = scaledRect.top + size2.getHeight();
            canvas.drawBitmap(image, null, scaledRect, paint);
        }
    }

    @Override
    public List<Rect> measureRects(int measureWidth, int fontSizeIndex) {
        List<Rect> rects = new ArrayList<>();
        rects.add(getContentRect());
        return rects;
    }

    @Override
    public void layout(int startX, int startY, int endX, List<Rect> measureBounds) {
        if (image == null) {
            return;
        }

        bounds.left = startX;
        bounds.top = startY;

        paint.setTextSize(ubbView.getTextSize());
        // The height is one text line at the view's text size. The width is the result of scaling
        // to that height with the width left unbounded.
        int height = TextMeasureUtils.getLineHeight(paint);
        int width = ImageScaler.scale(image.getWidth(), image.getHeight(), Integer.MAX_VALUE, height).getWidth();
        // The test is strictly greater, so an image exactly as wide as the remaining space moves
        // to a new row.
        boolean widthEnough = (endX - startX) > width;
        if (widthEnough) {
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
        } else {
            bounds.left = 0;
            if (!StringUtils.isEmpty(measureBounds)) {
                // The new row starts below whichever is larger, the lowest earlier bottom or
                // startY, plus line spacing. With no earlier rects it stays at startY.
                bounds.top = Math.max(RectUtils.getMaxBottom(measureBounds), startY) + ubbView.getLineSpacing();
            }
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
        }
    }

    @Override
    public SelectInfo hitTest(int x, int y) {
        return getContentRect().contains(x, y) ? new SelectInfo(0, 1) : SelectInfo.NONE;
    }

    @Override
    public List<Rect> getBoundsList() {
        List<Rect> rects = new ArrayList<>();
        // The live bounds rect is returned, so callers see later layout changes.
        rects.add(bounds);
        return rects;
    }

    public final Bitmap decodeDrawableResource(Resources res, String drawableResourceId) {
        final String PREFIX = "drawable:";
        // Example: "drawable:123" drops the nine-character prefix and yields id 123.
        int id = Integer.parseInt(drawableResourceId.substring(PREFIX.length()));
        return BitmapFactory.decodeResource(res, id);
    }

    @Override
    public String getAltText(int x, int y) {
        return "";
    }

    @Override
    public int getLineCount() {
        // Always one line, matching the single-line height set in layout.
        return 1;
    }

    @Override
    public int getBaseline(int width, int fontSizeIndex) {
        return 0;
    }
}
