/*
 * Lets PdfRenderer work under Robolectric without its native engine. The constructor scans the
 * whole file as text and fills the shared pages list with one width-and-height pair per page
 * object, and it refuses a file that yields none. openPage builds a real PdfRenderer.Page by
 * reflection, and Robolectric routes that constructor to ShadowPage, which looks the page's size
 * up by index in the renderer's shadow. The page count and every page size come only from that
 * list, while rendering and closing ignore the file.
 */
package com.vallenix.android.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for Android's PdfRenderer (its PDF engine is native and can't open a file under
 * Robolectric): it reads the document's pages and each page's size (its MediaBox, or the one its
 * page tree gives) from the file, and draws every page as a blank white page. The tests and the
 * start get it from robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /**
     * Matches a page object's type but not the page tree's: in "/Type /Pages" an s follows Page,
     * so the lookahead rejects it, while "/Type/Page>>" matches.
     */
    public static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /**
     * Captures the four numbers of a MediaBox array, which may be negative or carry decimals.
     */
    public static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    @RealObject
    public PdfRenderer realRenderer;
    /** Each page's width and height in points. */
    public final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, so binary streams read without decoding
        // errors and string indexes equal byte offsets.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher inherited = MEDIA_BOX.matcher(pdf);
        // The first MediaBox found anywhere in the file is the size of every page without its own
        // box; if the file has none, such pages are 612 by 792 points.
        int[] treeSize = inherited.find() ? size(inherited) : new int[]{612, 792};
        Matcher page = PAGE.matcher(pdf);
        // A file that doesn't begin with %PDF yields no pages and so fails below.
        while (pdf.startsWith("%PDF") && page.find()) {
            // The page's own text runs from the nearest " obj" before the match (or the file's
            // start) to the next endobj after it (or the file's end), so a box in another object
            // isn't taken as this page's.
            int start = Math.max(0, pdf.lastIndexOf(" obj", page.start()));
            int end = pdf.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(pdf.substring(start, end < 0 ? pdf.length() : end));
            pages.add(box.find() ? size(box) : treeSize);
        }
        if (pages.isEmpty()) {
            throw new IOException("file not in PDF format or corrupted");
        }
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        __constructor__(input);
    }

    /**
     * Each side is the rounded absolute difference of its corners: [0 0 595.3 841.9] gives 595 by
     * 842, and [-10 -10 602 782] gives 612 by 792.
     */
    public static int[] size(Matcher box) {
        return new int[]{
                Math.round(Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)))),
                Math.round(Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))))};
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pages.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // Calling the real Page constructor makes Robolectric run ShadowPage's constructor with
        // this renderer; the bounds check above keeps its list lookup in range.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }

    /** A page of the document: its size, drawn blank. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        public int[] size;
        public int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer document = Shadow.extract(renderer);
            // The array is the renderer's own entry, shared rather than copied.
            this.size = document.pages.get(index);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Fills the whole bitmap, ignoring the clip, the transform and the render mode.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
