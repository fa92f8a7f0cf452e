package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the pages of an open PDF into bitmaps, for the keynote and the classroom note: a page is
 * drawn as wide as the screen (or at its own size in points) and kept when cacheEnabled, so that
 * showing it again draws nothing; inBackground draws it on the io scheduler and hands it over on
 * the main thread.
 */
public class PdfPageRenderer {
    public final Context context;
    public final PdfRender.PdfPage document;
    public final boolean cacheEnabled;
    public final boolean fitScreenWidth;
    public final SparseArray<Bitmap> cache = new SparseArray<>();

    public PdfPageRenderer(Context context, PdfRender.PdfPage document, boolean cacheEnabled, boolean fitScreenWidth) {
        this.context = context;
        this.document = document;
        this.cacheEnabled = cacheEnabled;
        this.fitScreenWidth = fitScreenWidth;
    }

    public void renderPage(int page, boolean inBackground, Observer<Bitmap> observer) {
        ApiObservable<Bitmap> observable = ApiObservable.fromCallable(() -> render(page));
        if (inBackground) {
            observable = observable.subscribeOn(Schedulers.io()).observeOn(MainScheduler.get());
        }
        observable.subscribe(observer);
    }

    public int getPageCount() {
        return document.getPageCount();
    }

    /** Pages first to last, both included, drawn in order when subscribed. */
    public ApiObservable<List<Bitmap>> renderPages(int first, int last) {
        return ApiObservable.fromCallable(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (int page = first; page <= last; page++) {
                bitmaps.add(render(page));
            }
            return bitmaps;
        });
    }

    public synchronized Bitmap render(int page) {
        Bitmap cached = cacheEnabled ? cache.get(page) : null;
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        PointF size = document.getSize(page);
        float scale = fitScreenWidth ? context.getResources().getDisplayMetrics().widthPixels / size.x : 1f;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (size.x * scale)), Math.max(1, (int) (size.y * scale)),
                Bitmap.Config.ARGB_8888);
        document.render(page, bitmap);
        if (cacheEnabled) {
            cache.put(page, bitmap);
        }
        return bitmap;
    }

    public synchronized void close() {
        cache.clear();
    }
}
