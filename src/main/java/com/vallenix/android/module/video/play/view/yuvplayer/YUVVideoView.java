/*
 * Switches between a placeholder and the YUV player, and shows an overlay while frames are
 * arriving. setYuvVisible turns YUV on or off and starts or stops rendering to match.
 * startRendering configures the renderer on first use with the stored scale type and green-replace
 * setting. renderFrame passes frames on only when YUV is in use, rendering is on and the renderer
 * is configured. The player's stall callback drives the overlay.
 */
package com.vallenix.android.module.video.play.view.yuvplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoYuvVideoViewBinding;
import com.vallenix.android.truman.common.data.YUVData;

import unnamed.ViewUtils;

public class YUVVideoView extends FbLinearLayout {

    public VideoYuvVideoViewBinding binding;
    public int scaleType = 0;
    /**
     * Set once; scale type or green-replace values stored after this are not applied to the
     * existing renderer.
     */
    public boolean rendererConfigured;
    public boolean replaceGreen;
    public boolean rendering;
    public boolean useYuv;

    public YUVVideoView(Context context) {
        super(context);
    }

    public YUVVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUVVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateViews(context, inflater, attrs);
        binding = VideoYuvVideoViewBinding.inflate(inflater, this, true);
    }

    public void configureRenderer(int scaleType, boolean replaceGreen) {
        setScaleType(scaleType);
        setReplaceGreen(replaceGreen);
        // The overlay shows only while YUV is in use, rendering is on, and frames are arriving. A
        // stall, which the player reports as true, hides it.
        binding.player.setRenderOptions(scaleType, replaceGreen, stalled -> {
            // Also reads the flags when the callback fires, so an event queued just before
            // setYuvVisible(false) keeps the overlay hidden.
            ViewUtils.setVisible(binding.overlay, useYuv && rendering && !stalled);
        });
        rendererConfigured = true;
    }

    public void stopRendering() {
        binding.player.stopRendering();
        rendering = false;
    }

    public void setYuvVisible(boolean visible) {
        useYuv = visible;
        if (visible) {
            binding.placeholder.setVisibility(GONE);
            binding.player.setVisibility(VISIBLE);
            // startRendering returns early unless useYuv is true, so the flag must be set before
            // this call.
            if (!rendering) {
                startRendering();
            }
        } else {
            binding.placeholder.setVisibility(VISIBLE);
            binding.player.setVisibility(GONE);
            // Hidden directly because stopping sends no stall callback to hide it.
            binding.overlay.setVisibility(GONE);
            if (rendering) {
                stopRendering();
            }
        }
    }

    public void renderFrame(YUVData.Frame frame) {
        if (useYuv && rendering && rendererConfigured) {
            binding.player.pushFrame(frame);
        }
    }

    public void startRendering() {
        if (!useYuv) {
            return;
        }
        // Configuration must come before the player starts, because the player's thread captures
        // the stall callback when it is created.
        if (!rendererConfigured) {
            configureRenderer(scaleType, replaceGreen);
        }
        binding.player.startRendering();
        rendering = true;
    }

    public Bitmap getBitmap() {
        return binding.player.getBitmap();
    }

    public void setReplaceGreen(boolean replaceGreen) {
        this.replaceGreen = replaceGreen;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
}
