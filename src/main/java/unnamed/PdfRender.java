package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Opens a PDF file on the phone with Android's PdfRenderer and draws its pages into bitmaps.
 */
public class PdfRender {

    /**
     * The open document; a file that can't be opened as a PDF gives a document of no pages.
     */
    public static PdfPage open(String path) {
        return new PdfPage(path);
    }

    public static PdfPage open(File file) {
        return new PdfPage(file == null ? null : file.getAbsolutePath());
    }

    public static class PdfPage {

        public final String path;
        public ParcelFileDescriptor descriptor;
        public PdfRenderer renderer;

        public PdfPage(String path) {
            this.path = path;
            if (path == null) {
                return;
            }
            try {
                descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException | RuntimeException | LinkageError e) {
                AppLog.errorLogger.error(PdfLogTag.PDF_MARKER, "can't open " + path, e);
                release();
            }
        }

        public synchronized int getPageCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        /** The page's size in points (1/72 inch). */
        public synchronized PointF getSize(int page) {
            if (renderer == null) {
                return new PointF(1, 1);
            }
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                return new PointF(p.getWidth(), p.getHeight());
            }
        }

        /** Draws the page over the whole bitmap, on white. Only one page renders at a time. */
        public synchronized void render(int page, Bitmap bitmap) {
            if (renderer == null) {
                return;
            }
            bitmap.eraseColor(Color.WHITE);
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
        }

        public synchronized void release() {
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
                descriptor = null;
            }
        }
    }
}
