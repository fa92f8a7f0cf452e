/*
 * Hosts the YUV texture view and a background thread that feeds it frames. pushFrame may be called
 * from any thread and adds the frame to an unbounded queue. The thread takes each frame, pairs it
 * with the view's current position and size, and passes it to the texture view. The thread also
 * reports on the main thread through the callback: false when frames start or resume, and true
 * after more than 3 s without one. setRenderOptions must come before startRendering, because the
 * thread captures the callback when it is created and the renderer must already exist.
 */
package com.vallenix.android.module.video.play.view.yuvplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoYuvPlayerBinding;
import com.vallenix.android.truman.common.data.YUVData;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.Callback;
import unnamed.ThreadManager;

public class YUVPlayer extends FbLinearLayout {
    /**
     * Null while stopped, and frames pushed then are dropped.
     */
    public FrameRenderThread frameThread;
    public VideoYuvPlayerBinding binding;
    public Callback<Boolean> stallCallback;

    @Override
    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateViews(context, inflater, attrs);
        binding = VideoYuvPlayerBinding.inflate(inflater, this, true);
    }

    public YUVPlayer(Context context) {
        super(context);
    }

    public YUVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUVPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRenderOptions(int scaleType, boolean replaceGreen, Callback<Boolean> stallCallback) {
        binding.texture.configureRenderer(scaleType, replaceGreen);
        this.stallCallback = stallCallback;
    }

    public void pushFrame(YUVData.Frame frame) {
        if (frameThread != null) {
            frameThread.enqueueFrame(frame);
        }
    }

    public void startRendering() {
        // A new thread is made only if there is none or the current one was asked to stop.
        if (frameThread == null || !frameThread.isRunning()) {
            frameThread = new FrameRenderThread(binding.texture, stallCallback);
            frameThread.start();
        }
    }

    public void stopRendering() {
        if (frameThread != null) {
            frameThread.requestStop();
            // The old thread sees the flag within one 100 ms poll and exits, and frames still
            // queued are discarded with it.
            frameThread = null;
        }
    }

    public Bitmap getBitmap() {
        return binding.texture.getBitmap();
    }

    public static class FrameRenderThread extends Thread {
        public final YUVGLTextureView view;
        /**
         * Unbounded, so put does not block; if rendering falls behind, frames pile up rather than
         * being skipped.
         */
        public final LinkedBlockingQueue<YUVData.Frame> frameQueue;
        public final Callback<Boolean> callback;
        /**
         * Written and read from different threads, so it is volatile. Set when the thread is
         * created, so a stop requested before the loop begins is kept.
         */
        public volatile boolean running = true;
        /**
         * Only the render thread reads or writes this and stalled. While stalled is true the 3 s
         * check is skipped, so the initial 0 is never used.
         */
        public long lastFrameTime = 0;
        /**
         * Starts true so that the first frame reports false, which tells the callback frames are
         * flowing.
         */
        public boolean stalled = true;

        public FrameRenderThread(YUVGLTextureView view, Callback<Boolean> callback) {
            this.view = view;
            this.callback = callback;
            this.frameQueue = new LinkedBlockingQueue<>();
        }

        public final boolean isRunning() {
            return running;
        }

        public final void enqueueFrame(YUVData.Frame frame) {
            if (frameQueue != null && frame != null) {
                try {
                    frameQueue.put(frame);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void requestStop() {
            running = false;
        }

        @Override
        public void run() {
            super.run();
            while (running) {
                try {
                    // The 100 ms timeout limits how long a stop request waits before it is
                    // noticed.
                    YUVData.Frame frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);
                    // Checked after waking, so a frame taken after requestStop is not drawn.
                    if (!running) {
                        return;
                    }
                    if (frame == null) {
                        // Example: the last frame was drawn at 10,000 ms; polls come back empty
                        // until the gap exceeds 3000, at about 13,100 ms, and then true is sent
                        // once, because stalled blocks any repeat.
                        if (!stalled && (System.currentTimeMillis() - lastFrameTime) > 3000) {
                            stalled = true;
                            ThreadManager.getInstance().runOnMainThread(() -> {
                                if (callback != null) {
                                    callback.accept(true);
                                }
                            });
                        }
                        continue;
                    }
                    // Sends false once per recovery from a stall, before that frame is drawn.
                    if (stalled) {
                        stalled = false;
                        ThreadManager.getInstance().runOnMainThread(() -> {
                            if (callback != null) {
                                callback.accept(false);
                            }
                        });
                    }
                    renderFrame(frame);
                    // Set after drawing, so the stall window counts from the end of the last draw.
                    lastFrameTime = System.currentTimeMillis();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public final void renderFrame(YUVData.Frame frame) {
            // The view's bounds are read again for each frame, so moves and resizes reach the
            // renderer.
            YUVData.Position position = new YUVData.Position(view.getX(), view.getY(), view.getWidth(), view.getHeight());
            YUVData yuvData = new YUVData(frame, position);
            view.setFrame(yuvData);
        }
    }
}
