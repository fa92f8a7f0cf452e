/*
 * Shows a PDF as a vertical RecyclerView of page images, each with the pen strokes recorded for
 * that page drawn over it. loadPdf opens the file, creates a PdfPageRenderer and hands a
 * StrokeViewModel and a PageAdapter to the PageController, which loads pages in chunks keyed by a
 * zero-based start page. Each chunk zips the rendered bitmaps with a stroke request, matches
 * strokes to pages by page number, and gives PageData items to PageViewHolder. The scroll listener
 * and the next/previous methods turn zero-based adapter positions into one-based page numbers.
 * loadPdf sets renderer and layoutManager, which these methods read.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.KetangNotePdfItemViewBinding;
import com.vallenix.android.module.video.databinding.KetangNotePdfViewBinding;
import com.vallenix.android.module.video.note.data.PageData;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.truman.common.data.Stroke;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.BindingViewHolder;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils2;
import unnamed.JsonUtils2;
import unnamed.LotteryService;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.PdfPageRenderer;
import unnamed.PdfRender;

public class KeTangPdfView extends FbLinearLayout {

    public interface PageChangeListener {
        void onPageChanged(int page, int count);
    }

    public KetangNotePdfViewBinding binding;
    public PtrFrameLayout refreshContainer;
    public RecyclerView recyclerView;
    public PdfPageRenderer renderer;
    /**
     * Created with the view; loadPdf attaches it to the list container and binds the model and
     * adapter to it.
     */
    public PageController<PageData, Integer, PageViewHolder> pagingHelper = new PageController<>();
    public LinearLayoutManager layoutManager;
    /**
     * Set by loadPdf; the scroll listener reports pages only while it is non-null.
     */
    public PageChangeListener pageChangeListener;

    public KeTangPdfView(Context context) {
        super(context);
    }

    public KeTangPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangPdfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = KetangNotePdfViewBinding.inflate(inflater, this, true);

        // setupRecyclerView adds a decoration and a scroll listener to recyclerView, so these
        // lookups must come before it.
        refreshContainer = binding.getRoot().findViewById(R.id.pull_refresh_container);
        recyclerView = binding.getRoot().findViewById(R.id.list_view);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every page except the last. With 5 pages, positions 0 to 3
                // get the gap, while position 4 and any later position get none.
                int index = parent.getChildAdapterPosition(view);
                if (index < renderer.getPageCount() - 1) {
                    outRect.bottom += DensityUtils2.dpToPx(10.0F);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // layoutManager stays null until loadPdf runs, and with no children there is no
                // visible position to read.
                if (layoutManager == null || recyclerView.getChildCount() <= 0) {
                    return;
                }
                // Scrolling down reports the last fully visible page, and scrolling up or a zero
                // dy reports the first, so the reported page follows the direction of travel.
                int page = dy > 0
                        ? layoutManager.findLastCompletelyVisibleItemPosition()
                        : layoutManager.findFirstCompletelyVisibleItemPosition();
                if (page < 0) {
                    // A page taller than the list is never fully visible and gives -1. In that
                    // case a partly visible page is used: the first one when scrolling down, the
                    // last one otherwise.
                    page = dy > 0
                            ? layoutManager.findFirstVisibleItemPosition()
                            : layoutManager.findLastVisibleItemPosition();
                }
                // Converts to a one-based page and clamps it to the count. With 5 pages, a
                // position of 5 becomes 6 and is reported as 5.
                page = page + 1;
                if (page > renderer.getPageCount()) {
                    page = renderer.getPageCount();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(page, renderer.getPageCount());
                }
            }
        });
    }

    public void loadPdf(MarkRenderer baseBoardRenderer, String noteId, long roomId, String downloadPath, PageChangeListener pageChangeListener) {
        PdfRender.PdfPage page = PdfRender.open(downloadPath);
        // The page count taken from the renderer limits how far the view model loads, and the
        // decoration and scroll listener also read it.
        renderer = new PdfPageRenderer(getContext(), page, false, false);
        StrokeViewModel viewModel = new StrokeViewModel(noteId, roomId, renderer, renderer.getPageCount());

        pagingHelper.attach(binding.listContainer);
        // The adapter's loader callback is the view model's setLoadEnabled. Pull-to-refresh is
        // turned off right after binding.
        pagingHelper.bind(baseBoardRenderer, viewModel, new PageAdapter(viewModel::setLoadEnabled));
        refreshContainer.setEnabled(false);

        // The first report is made before any page has loaded, so
        // findFirstCompletelyVisibleItemPosition usually returns -1 and the page sent is 0, which
        // the indicator ignores.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.pageChangeListener = pageChangeListener;
        if (pageChangeListener != null && layoutManager != null) {
            pageChangeListener.onPageChanged(layoutManager.findFirstCompletelyVisibleItemPosition() + 1, page.getPageCount());
        }
    }

    public void scrollToNextPage() {
        // Prefers the last fully visible page and falls back to the last partly visible one. With
        // 5 pages, position 3 scrolls to 4 and position 4 does nothing.
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        if (position < 0) {
            position = layoutManager.findLastVisibleItemPosition();
        }
        if (position < renderer.getPageCount() - 1) {
            recyclerView.smoothScrollToPosition(position + 1);
        }
    }

    public void scrollToPreviousPage() {
        // Prefers the first fully visible page and falls back to the first partly visible one.
        // Positions 0 and -1 do nothing, and position 2 scrolls to 1.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position < 0) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        if (position > 0) {
            recyclerView.smoothScrollToPosition(position - 1);
        }
    }

    /**
     * Paging model whose key is the zero-based first page of a chunk; each loadPage call covers at
     * most loadSize pages, ending on the last page.
     */
    public static class StrokeViewModel extends BasePageViewModel<PageData, Integer> {
        public String noteId;
        public long roomId;
        public PdfPageRenderer renderer;
        public int pageCount;
        /**
         * lastPage is the end page of the chunk being loaded. currentPage is the end page of the
         * last chunk that was delivered, and hasMorePages reads it.
         */
        public int lastPage;
        public int currentPage;
        public StrokeViewModel(String noteId, long roomId, PdfPageRenderer renderer, int pageCount) {
            super(10);
            this.noteId = noteId;
            this.roomId = roomId;
            this.renderer = renderer;
            this.pageCount = pageCount;
        }

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer key, List<PageData> data) {
            // The next key is the start page plus the number of pages returned. For example, key 0
            // with 10 results gives key 10, and an empty or null result keeps the same key.
            int startPage = key;
            if (CollectionUtils.isNotEmpty(data)) {
                startPage += data.size();
            }
            return startPage;
        }

        @Override
        public boolean hasMorePages(List<PageData> allData, List<PageData> data, int loadSize) {
            // Ignores the lists and compares only the last delivered page with the final page.
            // With 25 pages, after the chunk from 20 to 24 has loaded, currentPage is 24 and no
            // more pages are loaded.
            return currentPage < pageCount - 1;
        }

        @Override
        public void loadPage(Integer key, int loadSize, PageCallback<PageData> callback) {
            // Clamps the end page to the document. With key 20, loadSize 10 and 25 pages, 29
            // becomes 24, so the chunk covers pages 20 to 24.
            lastPage = key + loadSize - 1;
            if (lastPage > pageCount - 1) {
                lastPage = pageCount - 1;
            }
            // Bitmap rendering and the stroke request use the same zero-based range, so bitmap
            // index i is page key + i.
            ApiObservable<List<Bitmap>> bitmaps = renderer.renderPages(key, lastPage);
            ApiObservable<BaseRsp<List<PageData.PageStroke>>> strokes = requestStrokes(key, lastPage);
            // Pair each rendered page bitmap with the strokes recorded for that page
            ApiObservable.zip(bitmaps, strokes, (bitmapList, strokeList) -> {
                List<PageData> list = new ArrayList<>();
                for (int i = 0; i < bitmapList.size(); i++) {
                    PageData.PageStroke pageStroke = null;
                    if (!CollectionUtils2.isEmpty(strokeList.getData())) {
                        for (PageData.PageStroke ps : strokeList.getData()) {
                            // A stroke entry belongs to a page when its page number equals key +
                            // i, and the first match wins. A page with no match gets null, and so
                            // does every page when the response has no data.
                            if (ps.getPageNum() == key + i) {
                                pageStroke = ps;
                                break;
                            }
                        }
                    }
                    PageData pageData = new PageData();
                    pageData.setBitmap(bitmapList.get(i));
                    pageData.setPageStroke(pageStroke);
                    list.add(pageData);
                }
                return list;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new BaseApiObserver<List<PageData>>() {
                        @Override
                        public void onHttpError(int errorCode, Throwable cause) {
                            super.onHttpError(errorCode, cause);
                            // An HTTP error is passed to the paging callback as a failure, which
                            // leaves currentPage and lastPage's result undelivered.
                            callback.onFailure(cause);
                        }

                        @Override
                        public void onResult(@NonNull List<PageData> data) {
                            // currentPage changes only after a success, so after a failed chunk
                            // hasMorePages still sees the earlier end page.
                            currentPage = lastPage;
                            callback.onSuccess(data);
                        }
                    });
        }

        public final ApiObservable<BaseRsp<List<PageData.PageStroke>>> requestStrokes(int startPage, int endPage) {
            return LotteryService.getApi().getNotes(noteId, roomId, startPage, endPage);
        }
    }

    /**
     * Binds one page: the bitmap goes in the image view and any strokes go in an overlay above it.
     */
    public static class PageViewHolder extends BindingViewHolder<KetangNotePdfItemViewBinding> {

        public PageViewHolder(@NonNull ViewGroup parent) {
            super(parent, KetangNotePdfItemViewBinding.class);
        }

        public void bind(PageData data) {
            PageData.PageStroke pageStroke = data.getPageStroke();
            // When there are no strokes, the overlay is hidden so a recycled holder cannot show
            // the strokes of another page.
            if (pageStroke == null || CollectionUtils2.isEmpty(pageStroke.getStrokes())) {
                binding.strokeView.setVisibility(GONE);
            } else {
                List<Stroke> strokes = new ArrayList<>();
                for (PageData.PageStroke.PenStroke ps: pageStroke.getStrokes()) {
                    // Each pen stroke holds a JSON string that is parsed into a Stroke before it
                    // is given to the overlay.
                    strokes.add(JsonUtils2.fromJson(ps.getContent(), Stroke.class));
                }
                binding.strokeView.setStrokes(strokes);
                binding.strokeView.setVisibility(VISIBLE);
            }
            Bitmap bitmap = data.getBitmap();
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) binding.pageImage.getLayoutParams();
            // Sets the ConstraintLayout ratio from the bitmap, for example "1240:1754" for a 1240
            // by 1754 bitmap, so the image keeps the page's proportions at the list's width.
            layoutParams.dimensionRatio = String.format("%s:%s", bitmap.getWidth(), bitmap.getHeight());
            binding.pageImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Adapter for the page list; the base class receives the loader callback, and this class adds
     * page binding and the collapsing of the load-state row.
     */
    public static class PageAdapter extends BaseItemAdapter<PageData, PageViewHolder> {

        public PageAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public PageViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull PageViewHolder holder, int position) {
            // Positions at or past the data count hold no PageData, so they are not bound as
            // pages.
            if (position < getDataCount()) {
                holder.bind(getItem(position));
            }
        }

        @Override
        public void bindLoadState(@NonNull RecyclerView.ViewHolder viewHolder, int position, LoadState state) {
            super.bindLoadState(viewHolder, position, state);
            // Collapse the load state item so it takes no space
            if (viewHolder.itemView.getLayoutParams() != null) {
                viewHolder.itemView.getLayoutParams().height = 0;
            }
        }
    }
}
