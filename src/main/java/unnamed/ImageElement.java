package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * An [img=WxH]url[/img] image. It takes its given size, shrunk to the width if wider, on the
 * current line if it fits, else on a line of its own; the bitmap is asked of the view's image
 * delegate when first drawn.
 */
public class ImageElement extends UbbElementBase {

    public interface ImageDelegate {
        void load(String src, int width, int height, BitmapCallback callback);
    }

    public final Rect bounds = new Rect();
    public Bitmap bitmap;
    public boolean loading;

    public ImageElement(UbbView ubbView, ImageTag tag) {
        super(ubbView, tag);
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> siblings) {
        SizeInfo size = ((ImageTag) element).getSize();
        int width = size.getWidth() > 0 ? size.getWidth() : ubbView.getTextSize();
        int height = size.getHeight() > 0 ? size.getHeight() : width;
        if (maxWidth - left < width) {
            if (!StringUtils.isEmpty(siblings)) {
                top = Math.max(RectUtils.getBottom(siblings), top) + ubbView.getLineSpacing();
            }
            left = 0;
            if (width > maxWidth) {
                height = (int) ((long) height * maxWidth / width);
                width = maxWidth;
            }
        }
        bounds.set(left, top, left + width, top + height);
    }

    public Rect getImageBounds() {
        return bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }
        // A light box holds the place until the bitmap comes.
        paint.setColor(0xFFF2F3F5);
        canvas.drawRect(bounds, paint);
        ImageDelegate delegate = ubbView.getImageDelegate();
        if (!loading && delegate != null) {
            loading = true;
            delegate.load(((ImageTag) element).getContent(), bounds.width(), bounds.height(), new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap loaded) {
                    bitmap = loaded;
                    ubbView.invalidate();
                }
            });
        }
    }

    @Override
    public List<Rect> getRects() {
        List<Rect> rects = new ArrayList<>();
        rects.add(bounds);
        return rects;
    }
}
