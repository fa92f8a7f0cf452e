/*
 * Shows pages as a grid: once the view has been laid out, it builds a PageGridConfig from the
 * measured width and fixed dp values. It then creates a GridLayoutManager with the config's
 * spanCount and adds a GridSpaceDecoration, both on the RecyclerView that the base class creates.
 */
package com.vallenix.android.pdf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vallenix.android.pdf.base.PdfViewer;

import unnamed.DensityUtils;
import unnamed.GridSpaceDecoration;
import unnamed.PageGridConfig;

public class PdfPreviewView extends PdfViewer {

    public PdfPreviewView(@NonNull Context context) {
        super(context);
    }

    public PdfPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void configureLayout() {
        // The grid depends on the measured width, so it is set up after layout.
        post(() -> {
            PageGridConfig pageGridConfig = new PageGridConfig(
                    getMeasuredWidth(),
                    DensityUtils.dp(112),
                    DensityUtils.dp(0),
                    DensityUtils.dp(10),
                    DensityUtils.dp(10)
            );
            // The column count comes from the config built just above, so it follows the width
            // measured when the posted task runs, not the width at construction.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), pageGridConfig.spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpaceDecoration(PdfPreviewView.this, pageGridConfig));
        });
    }
}
