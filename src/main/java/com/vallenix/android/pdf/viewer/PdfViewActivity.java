/*
 * Screen opened by the "/pdf/view" route that loads a document and shows its pages in a PdfView.
 * onCreate shows progress and resolves pdfUri on an IO thread into a local PDF path. Then, on the
 * main thread, it connects a PageAdapter, vertical mode with the snapper attached, and the path to
 * the view, and shows the share button when enableShare is set. Page holders render each page into
 * a bitmap taken from a pool that the adapter shares with all of them, and they give the bitmap
 * back on recycle.
 */
package com.vallenix.android.pdf.viewer;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.pdf.base.PdfViewer;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;

import unnamed.ApiObservable;
import unnamed.AppLog;
import unnamed.BitmapPool;
import unnamed.FileChecker;
import unnamed.MainScheduler;
import unnamed.PdfAdapter;
import unnamed.PdfLoader;
import unnamed.PdfLogTag;
import unnamed.PdfRender;
import unnamed.PdfViewHolder;
import unnamed.Schedulers;
import unnamed.ShareClickListener;
import unnamed.Disposable;
import unnamed.ViewUtils;

@Route("/pdf/view")
public class PdfViewActivity extends BaseActivity {
    @RequestParam
    public String pdfUri;
    @RequestParam
    public boolean enableShare;
    public TitleBar titleBar;
    public PdfView pdfView;
    public PdfAdapter adapter;
    public BitmapPool bitmapPool = new BitmapPool();
    private Disposable loadDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.pdf_viewer_activity;
    }

    public ApiObservable<String> loadPdf() {
        return resolvePdf(pdfUri);
    }

    public ApiObservable<String> resolvePdf(String pdfUri) {
        // Paths not ending in .pdf or .PDF are copied into view_pdf_temp under the external cache
        // dir, with .pdf appended to the file name, and the copy's path is emitted instead. PDF
        // paths pass through unchanged.
        return PdfLoader.getInstance().load(pdfUri).flatMap((mapper) -> {
            String result = mapper;
            if (!result.endsWith(".pdf") && !result.endsWith(".PDF")) {
                File image = new File(result);
                File pdf = new File(getExternalCacheDir(), String.format("view_pdf_temp/%s.pdf", image.getName()));
                FileChecker.copyFile(image, pdf);
                result = pdf.getAbsolutePath();
            }

            return ApiObservable.just(result);
        });
    }

    public static class PageViewHolder extends PdfViewHolder {
        public Disposable disposable;
        public Bitmap bitmap;
        public BitmapPool bitmapPool;

        public PageViewHolder(@NonNull ViewGroup parent, BitmapPool pool) {
            super(ViewUtils.inflateInParent(parent, R.layout.pdf_viewer_item, false));
            bitmapPool = pool;
        }

        @Override
        public void recycle() {
            // Cancels any render still tracked for this holder, then gives the bitmap back to the
            // pool so another holder can reuse it.
            if (disposable != null) {
                disposable.dispose();
            }
            if (bitmap != null) {
                bitmapPool.put(bitmap);
                bitmap = null;
            }
        }

        @Override
        public void bind(int position, int page, PdfRender.PdfPage pdfRender) {
            // Disposing the earlier render first keeps at most one subscription per holder tracked
            // in disposable.
            if (disposable != null) {
                disposable.dispose();
            }

            PointF pageSize = PdfViewer.getPageSize(itemView.getContext(), pdfRender, page);
            int width = (int) pageSize.x;
            int height = (int) pageSize.y;

            // The bitmap is kept when its size matches the page. Otherwise it goes back to the
            // pool first; for example, a held 1080×1440 bitmap is returned when the next page
            // needs 1080×1527.
            if (bitmap == null) {
                bitmap = bitmapPool.get(width, height);
            } else if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmapPool.put(bitmap);
                bitmap = bitmapPool.get(width, height);
            }

            SubsamplingScaleImageView pageView = (SubsamplingScaleImageView) itemView;

            // The lambda captures the bitmap taken for this bind, so it renders into that bitmap
            // even if the holder's field changes later.
            Bitmap target = bitmap;
            disposable = ApiObservable.create(emitter -> {
                pdfRender.render(page, target);
                emitter.onNext(1);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(s -> {
                pageView.setImage(ImageSource.cachedBitmap(target));
            }, e -> {
                AppLog.errorLogger.error(PdfLogTag.PDF_MARKER, "", e);
            });
        }
    }

    public static class PageAdapter extends PdfAdapter<PageViewHolder> {
        public BitmapPool bitmapPool;

        /**
         * The pool is passed to every holder this adapter creates, so all pages share one set of
         * bitmaps.
         */
        public PageAdapter(BitmapPool bitmapPool) {
            this.bitmapPool = bitmapPool;
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageViewHolder(parent, bitmapPool);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // notifyDataSetChanged makes every bound page bind again, which starts a new render for
        // each.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = findViewById(R.id.title_bar);
        pdfView = findViewById(R.id.pdf_view);
        titleBar.setRightImageResource(R.drawable.title_bar_share);
        // The share button stays hidden until the document has loaded.
        titleBar.setRightVisible(false);

        DialogManager dialogManager = getDialogManager();
        getSelf();
        dialogManager.showProgress(this, "");
        loadDisposable = loadPdf().subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> {
                    // The adapter is set before setData, so PdfViewer passes it the renderer
                    // inside setData and notifies it.
                    adapter = new PageAdapter(bitmapPool);
                    pdfView.setAdapter(adapter);
                    pdfView.setRenderMode(PdfView.Direction.VERTICAL, PdfView.ScrollMode.SINGLE);
                    pdfView.setData(s);

                    getDialogManager().dismissProgress();
                    titleBar.setRightVisible(enableShare);
                    // The share listener gets the resolved local path, which may be the cache copy
                    // rather than the original file.
                    titleBar.setListener(new ShareClickListener(this, s));

                }, e -> {
                    // Any load failure closes the screen after the error is handled.
                    ApiObserverNew.handleError(e, true);
                    finish();
                });
    }

    @Override
    public void onDestroy() {
        // Disposing the load keeps its callbacks from running after the activity is destroyed.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }
}
