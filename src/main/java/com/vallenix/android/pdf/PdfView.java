/*
 * Shows a PDF as a list of pages in a RecyclerView and reports the page nearest the middle of the
 * viewport. setData(String) opens a renderer for a path and hands it to the base class, and
 * setRenderMode switches orientation and whether the snapper is attached. A scroll listener asks
 * CenterFinder for the child whose center is closest to the viewport center, and it calls
 * PageChangeListener only when that position changes. orientationHelper is set by setRenderMode,
 * which configureLayout runs during construction.
 */
package com.vallenix.android.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.pdf.base.PdfViewer;

import unnamed.DividerDecoration;
import androidx.recyclerview.widget.OrientationHelper;
import unnamed.PagerSnapper;
import unnamed.PdfRender;

public class PdfView extends PdfViewer {
    public LinearLayoutManager layoutManager;
    public DividerDecoration dividerDecoration;
    public PagerSnapper snapHelper;
    /**
     * Holds the last position reported to the listener. It starts at 0, so scrolling that stays on
     * the first page reports nothing.
     */
    public int lastCenterPosition;
    public OrientationHelper orientationHelper;
    /**
     * Holds the path last passed to setData(String), which is used to skip reopening the same
     * document.
     */
    public String dataKey;
    public PageChangeListener pageChangeListener;

    public interface PageChangeListener {
        void onPageChanged(int position, int pageCount);
    }

    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }

    public enum ScrollMode {
        SINGLE,
        CONTINUATION
    }

    public PdfView(@NonNull Context context) {
        this(context, null);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is added after the base constructor has already run configureLayout, so
        // orientationHelper is set by the time scroll events arrive.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (adapter == null) {
                    return;
                }

                int centerPosition = getCenterPosition();
                if (lastCenterPosition == centerPosition) {
                    return;
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(centerPosition, adapter.getItemCount());
                }
                lastCenterPosition = centerPosition;
            }
        });
    }

    @Override
    public void configureLayout() {
        // Horizontal layout with the snapper attached is the default until setRenderMode is called
        // again.
        setRenderMode(Direction.HORIZONTAL, ScrollMode.SINGLE);
    }

    public int getCenterPosition() {
        return CenterFinder.findCenterPosition(recyclerView, orientationHelper);
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void setData(String pdfPath) {
        // Passing the same path again returns early, keeping the current renderer and adapter
        // state.
        if (dataKey != null && dataKey.equals(pdfPath)) {
            return;
        }
        dataKey = pdfPath;
        if (pdfRender != null) {
            pdfRender.release();
        }
        pdfRender = PdfRender.open(pdfPath);
        // Passing true lets the base class release this renderer when the view detaches, since
        // this view opened it.
        setData(pdfRender, true);
    }

    public void setRenderMode(Direction direction, ScrollMode scrollMode) {
        // The layout manager, divider and snapper are each created once. Later calls only change
        // the orientation, the divider drawable, the helper and whether the snapper is attached.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        if (dividerDecoration == null) {
            dividerDecoration = new DividerDecoration(getContext(), RecyclerView.VERTICAL);
            recyclerView.addItemDecoration(dividerDecoration);
        }

        if (snapHelper == null) {
            snapHelper = new PagerSnapper();
        }

        if (direction == Direction.HORIZONTAL) {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.pdf_page_divider_horizontal));
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        } else {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.pdf_page_divider_vertical));
            orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        if (scrollMode == ScrollMode.SINGLE) {
            snapHelper.attachToRecyclerView(recyclerView);
        } else {
            snapHelper.attachToRecyclerView(null);
        }
    }

    public static class CenterFinder {
        public static View findCenterChild(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
            int childCount = layoutManager.getChildCount();

            if (childCount == 0) {
                return null;
            }

            View closestChild = null;
            int totalSpace = orientationHelper.getTotalSpace();
            // The center is measured along the current orientation. With no start padding and 1000
            // px of space it is 500, and a child starting at 300 and 400 px long also has center
            // 500, giving distance 0.
            int center = orientationHelper.getStartAfterPadding() + totalSpace / 2;
            int absClosest = Integer.MAX_VALUE;

            for (int i = 0; i < childCount; i++) {

                final View child = layoutManager.getChildAt(i);
                int childCenter = orientationHelper.getDecoratedStart(child) +
                        (orientationHelper.getDecoratedMeasurement(child) / 2);

                int absDistance = Math.abs(childCenter - center);

                // The strict comparison keeps the earlier child when two children are equally
                // close.
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }
            return closestChild;
        }

        public static int findCenterPosition(RecyclerView recyclerView, OrientationHelper orientationHelper) {
            final View centerView = findCenterChild(recyclerView.getLayoutManager(), orientationHelper);
            // An empty list yields 0, the same value as the first page.
            return centerView == null ? 0 : recyclerView.getChildAdapterPosition(centerView);
        }
    }
}
