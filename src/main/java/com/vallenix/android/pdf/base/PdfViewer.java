/*
 * Base view for the PDF screens: it creates a RecyclerView, adds it to itself and then calls
 * configureLayout, so subclasses can choose the layout and decorations. A PdfAdapter and a
 * PdfRender.PdfPage can be supplied in either order, because whichever arrives second is connected
 * to the other. Static helpers size a page to the screen by fitting it into a portrait box.
 */
package com.vallenix.android.pdf.base;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.PdfAdapter;
import unnamed.PdfRender;
import unnamed.ViewUtils;

public abstract class PdfViewer extends FrameLayout {
    public RecyclerView recyclerView;
    public PdfAdapter adapter;
    public PdfRender.PdfPage pdfRender;
    public boolean releaseOnDetach;

    public PdfViewer(@NonNull Context context) {
        this(context, null);
    }

    public PdfViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        ViewUtils.addView(this, recyclerView);
        // configureLayout runs inside this constructor, so a subclass override executes before the
        // subclass's own constructor body.
        configureLayout();
    }

    public abstract void configureLayout();

    // Scales the content size to fit inside the bounds, keeping its aspect ratio.
    public static PointF fitWithin(PointF contentSize, PointF boundSize) {
        PointF result = new PointF();
        float contentAspectRatio = contentSize.x / contentSize.y;
        // Content wider than the box is limited by width. A 600×800 page (ratio 0.75) in a
        // 1080×1920 box (ratio 0.5625) becomes 1080×1440.
        if (contentAspectRatio >= (boundSize.x / boundSize.y)) {
            result.x = boundSize.x;
            result.y = boundSize.x / contentAspectRatio;
        } else {
            result.y = boundSize.y;
            result.x = boundSize.y * contentAspectRatio;
        }
        return result;
    }

    public static PointF getPageSize(Context context, PdfRender.PdfPage pdfRender, int page) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // The short side is always the width and the long side the height, so a page gets the same
        // size in portrait and landscape.
        PointF boundSize = new PointF(Math.min(widthPixels, heightPixels), Math.max(widthPixels, heightPixels));
        return fitWithin(pdfRender.getSize(page), boundSize);
    }

    public PdfRender.PdfPage getPdfRender() {
        return pdfRender;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a renderer handed over with releaseOnDetach set to true is released here.
        if (pdfRender != null && releaseOnDetach) {
            pdfRender.release();
        }
    }

    public void setAdapter(PdfAdapter adapter) {
        this.adapter = adapter;

        if (pdfRender != null) {
            adapter.setPdfRender(pdfRender);
        }
        recyclerView.setAdapter(adapter);
    }

    public void setData(PdfRender.PdfPage pdfRender, boolean releaseOnDetach) {
        this.pdfRender = pdfRender;
        this.releaseOnDetach = releaseOnDetach;

        if (adapter != null) {
            adapter.setPdfRender(pdfRender);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPageList(List<Integer> pageList) {
        if (adapter != null) {
            adapter.setPageList(pageList);
            adapter.notifyDataSetChanged();
            adapter.getItemCount();
        }
    }
}
