/*
 * Lays out and draws an inline image inside a UBB text view. layout sizes the box from the image's
 * width and height in em times the view's text size, wrapping to a new line when the current one
 * is too narrow. draw loads the bitmap through the injected ImageLoader and, once it arrives,
 * draws it fitted and centered in that box. bounds is written by layout and read by draw and
 * getRects, so layout must run before draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public class UbbImage extends UbbElementBase {
    public interface ImageLoader {
        void load(String url, int textSize, int textColor, BitmapCallback callback);
    }

    public Bitmap bitmap;
    public ImageLoader imageLoader;
    public Rect bounds;

    public UbbImage(UbbView view, BaseTagElement element, ImageLoader loader) {
        super(view, element);
        bounds = new Rect();
        imageLoader = loader;
    }

    @Override
    public void draw(Canvas canvas) {
        int boxWidth = bounds.right - bounds.left;
        int boxHeight = bounds.bottom - bounds.top;
        // layout leaves a zero box when either em size is 0; nothing is then drawn or loaded.
        if (boxWidth == 0 && boxHeight == 0) {
            return;
        }
        // Debug mode outlines the element bounds and restores the paint color afterwards, so later
        // drawing is unaffected.
        if (ubbView.isDebug()) {
            int color = paint.getColor();
            paint.setColor(-335391);
            canvas.drawRect(getBounds(), paint);
            paint.setColor(color);
        }
        UbbImageData ubbImageData = (UbbImageData) element;
        // The callback stores the bitmap and requests a redraw. Until it arrives, every draw
        // call starts another load.
        if (bitmap == null) {
            // Load asynchronously; the bitmap is drawn once it has been delivered
            imageLoader.load(ubbImageData.getUrl(), ubbView.getTextSize(), ubbView.getTextColor(),
                    new BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            UbbImage.this.bitmap = bitmap;
                            ubbView.postInvalidate();
                        }

                        @Override
                        public void onLoadFailed() {
                            BitmapCallback.super.onLoadFailed();
                        }
                    });
            return;
        }
        FloatSize floatSize = ImageScaler.fitSize(bitmap.getWidth(), bitmap.getHeight(), boxWidth, boxHeight);
        float availableWidth = (float) boxWidth;
        // These are the centering offsets: a 200x100 box with a fitted size of 100x100 gives
        // offsets 50 and 0.
        float width = (availableWidth - floatSize.getWidth()) / 2.0f;
        float availableHeight = (float) boxHeight;
        float height = (availableHeight - floatSize.getHeight()) / 2.0f;
        // A null source rect draws the whole bitmap scaled into the destination.
        canvas.drawBitmap(bitmap, (Rect) null,
                new RectF(((float) bounds.left) + width, ((float) bounds.top) + height,
                        ((float) bounds.left) + width + floatSize.getWidth(),
                        ((float) bounds.top) + height + floatSize.getHeight()), paint);
    }

    @Override
    public void layout(int left, int top, int right, List<Rect> list) {
        bounds.left = left;
        bounds.top = top;
        UbbImageData ubbImageData = (UbbImageData) element;
        float textSize;
        float widthEm = ubbImageData.getSize().getWidthEm();
        float heightEm = ubbImageData.getSize().getHeightEm();
        if (widthEm == 0.0f || heightEm == 0.0f) {
            bounds.right = left;
            bounds.bottom = top;
            return;
        }
        // The paint's text size is set from the view before it is read, so scaling follows the
        // current text size. For example, 2 em at 30 px gives 60 px.
        paint.setTextSize(ubbView.getTextSize());
        textSize = paint.getTextSize();
        float scaledWidth = (float) widthEm * textSize;
        float scaledHeight = (float) heightEm * textSize;
        // Only strictly more room than the scaled width keeps the image on the current line, with
        // edges rounded up by ceil.
        if (((float) (right - left)) > scaledWidth) {
            bounds.right = (int) Math.ceil((double) (((float) left) + scaledWidth));
            bounds.bottom = (int) Math.ceil((double) (((float) top) + scaledHeight));
        } else {
            // Not enough room on the current line: wrap to a new line
            int lineSpacing = ubbView.getLineSpacing();
            bounds.left = 0;
            if (!StringUtils.isEmpty(list)) {
                // With earlier rects, the new line starts line spacing below whichever is further
                // down, their bottom or top. With none, top is kept.
                bounds.top = Math.max(RectUtils.getBottom(list), top) + lineSpacing;
            }
            // Here right serves as the full line width, since left is now 0.
            if (((float) right) >= scaledWidth) {
                bounds.right = (int) Math.ceil((double) scaledWidth);
                bounds.bottom = bounds.top + ((int) Math.ceil((double) scaledHeight));
            } else {
                bounds.right = right;
                // The image is too wide even for a full line, so its width is clamped to right and
                // its height scaled by the same ratio. For example, 600x200 with right 300 becomes
                // 300x100; the int cast truncates.
                bounds.bottom = bounds.top + ((int) ((((float) right) / scaledWidth) * scaledHeight));
            }
        }
    }

    @Override
    public List<Rect> getRects() {
        // The list holds the live bounds object, so a caller that changes it moves the image.
        ArrayList arrayList = new ArrayList();
        arrayList.add(bounds);
        return arrayList;
    }

    /**
     * A static setter that also returns the bitmap it stored.
     */
    public static Bitmap setBitmap(UbbImage ubbImage, Bitmap bitmap) {
        ubbImage.bitmap = bitmap;
        return bitmap;
    }
}
