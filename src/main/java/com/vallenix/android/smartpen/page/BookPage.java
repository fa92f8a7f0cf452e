package com.vallenix.android.smartpen.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.db.FbPointBean;
import com.vallenix.android.smartpen.db.PointServerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PointServerStore;

/**
 * One page of a pen book with the points the user wrote on it, drawn as the paper (its size from
 * the book's paper type) with the strokes in the pen's colour and thickness.
 */
public class BookPage {
    /** The width a page is drawn at, as the answer image that the pages make up. */
    public static final int WIDTH = 1080;

    public final Book book;
    public final int pageIndex;
    public final List<FbPointBean> points = new ArrayList<>();
    public boolean selected;
    /** The page as drawn, at the first draw: a list shows pages anew as points come. */
    public Bitmap drawn;

    public BookPage(Book book, int pageIndex) {
        this.book = book;
        this.pageIndex = pageIndex;
    }

    /** The book's pages with the user's points on them, in page order; with allPages, its empty pages too. */
    public static List<BookPage> load(Book book, boolean allPages) {
        BookPage[] pages = new BookPage[book.totalPage];
        for (PointServerBean point : PointServerStore.query(book.startSmartpenPageId, book.totalPage, book.pageType)) {
            int index = book.getPageIndex(point.smartpenPageId, point.paper_type);
            if (pages[index] == null) {
                pages[index] = new BookPage(book, index);
            }
            pages[index].points.add(point);
        }
        List<BookPage> result = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null || allPages) {
                result.add(pages[i] != null ? pages[i] : new BookPage(book, i));
            }
        }
        return result;
    }

    public String getTitle() {
        return String.format("%s 第%s页", book.title, pageIndex + 1);
    }

    public Bitmap draw() {
        if (drawn != null) {
            return drawn;
        }
        // Points are in millimetres from the paper's top left corner.
        float scale = WIDTH / FbPointBean.getPaperWidth(book.pageType);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, Math.round(FbPointBean.getPaperHeight(book.pageType) * scale),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Path stroke = null;
        for (FbPointBean point : points) {
            if (stroke == null || point.stroke_start) {
                if (stroke != null) {
                    canvas.drawPath(stroke, paint);
                }
                stroke = new Path();
                stroke.moveTo(point.x * scale, point.y * scale);
                paint.setColor(point.getRealColor());
                paint.setStrokeWidth(point.getRealThickness() * scale);
            } else {
                stroke.lineTo(point.x * scale, point.y * scale);
            }
            if (point.stroke_end) {
                canvas.drawPath(stroke, paint);
                stroke = null;
            }
        }
        if (stroke != null) {
            canvas.drawPath(stroke, paint);
        }
        drawn = bitmap;
        return bitmap;
    }
}
