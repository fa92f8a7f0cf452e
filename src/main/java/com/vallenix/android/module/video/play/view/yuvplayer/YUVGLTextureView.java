/*
 * Texture view that draws YUV frames through a YUVRenderer. configureRenderer sets up the GL
 * context and creates the renderer, and it must run before setFrame. setFrame hands over one frame
 * and asks for a redraw.
 */
package com.vallenix.android.module.video.play.view.yuvplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.truman.common.data.YUVData;

import unnamed.YUVRenderer;

/**
 * YUV格式视频显示视图
 */
public class YUVGLTextureView extends GLTextureView {
    public YUVRenderer renderer;

    public YUVGLTextureView(Context context) {
        this(context, null);
    }

    public YUVGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configureRenderer(int scaleType, boolean replaceGreen) {
        setEGLContextClientVersion(3);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setOpaque(false);
        setRenderer(renderer = new YUVRenderer(getContext(), scaleType, replaceGreen));
        setRenderMode(0);
    }

    public void setFrame(YUVData yuvData) {
        // renderer is null until configureRenderer has run.
        renderer.updateFrame(yuvData);
        requestRender();
    }
}
