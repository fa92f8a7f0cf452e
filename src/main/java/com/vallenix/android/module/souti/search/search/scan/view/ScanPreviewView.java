package com.vallenix.android.module.souti.search.search.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The scan screen's camera preview: a SurfaceView filling this frame.
 */
public class ScanPreviewView extends FrameLayout {

    public final SurfaceView previewView;

    public ScanPreviewView(Context context) {
        this(context, null);
    }

    public ScanPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getPreviewView() {
        return previewView;
    }
}
