package com.vallenix.android.module.souti.search.search.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The scan screen's camera preview: the surface itself, with the guide grid over it.
 */
public class ScanPreviewView extends GridSurfaceView {

    public ScanPreviewView(Context context) {
        super(context);
    }

    public ScanPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceView getPreviewView() {
        return this;
    }
}
