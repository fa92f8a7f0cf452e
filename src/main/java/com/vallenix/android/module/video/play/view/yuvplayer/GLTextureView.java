/*
 * Runs an OpenGL ES renderer on its own thread, drawing into this view's SurfaceTexture. The
 * client version, color/depth/stencil sizes, renderer and render mode are set on the view before
 * the texture appears. onSurfaceTextureAvailable then starts a GLThread, which sets up EGL and
 * makes every renderer call. The UI thread signals that thread by setting flags under the thread's
 * monitor and waking it. onSurfaceTextureDestroyed stops and joins the thread before the texture
 * goes away.
 */
package com.vallenix.android.module.video.play.view.yuvplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that draws with OpenGL ES on its own thread, as GLSurfaceView does: the renderer is
 * called on that thread once the texture is there, on every size change, and for each frame, either
 * continuously (render mode 1) or only after requestRender (render mode 0).
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public int clientVersion = 2;
    /**
     * Holds the red, green, blue, alpha, depth and stencil sizes in that order. run() reads them
     * by index to build the EGL attribute list, so they must be set before the texture becomes
     * available.
     */
    public int[] configSpec = {8, 8, 8, 8, 16, 0};
    /**
     * 1 draws continuously; 0 draws only after a render request, size change or exit. The GL
     * thread reads this field directly in its wait condition.
     */
    public int renderMode = 1;
    public GLSurfaceView.Renderer renderer;
    public GLThread glThread;

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        configSpec = new int[]{red, green, blue, alpha, depth, stencil};
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Waking the thread matters when switching to continuous mode, because a thread already
     * waiting in mode 0 would otherwise sleep until the next request.
     */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        if (glThread != null) {
            glThread.requestRender();
        }
    }

    public void requestRender() {
        if (glThread != null) {
            glThread.requestRender();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no renderer, no GL thread is started, and setting a renderer later does not start
        // one; only a new texture availability does.
        if (renderer == null) {
            return;
        }
        glThread = new GLThread(surface, width, height);
        glThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (glThread != null) {
            glThread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Joining makes sure the thread has finished its frame and released its EGL surface and
        // context before returning true, which lets TextureView release the SurfaceTexture.
        if (glThread != null) {
            glThread.requestExit();
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            glThread = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public class GLThread extends Thread {
        public final SurfaceTexture surface;
        public int width;
        public int height;
        /**
         * Both flags start true, so the first loop pass calls onSurfaceChanged with the initial
         * size and draws one frame even in mode 0.
         */
        public boolean sizeChanged = true;
        public boolean renderRequested = true;
        public boolean exit;

        public GLThread(SurfaceTexture surface, int width, int height) {
            this.surface = surface;
            this.width = width;
            this.height = height;
        }

        public synchronized void onSizeChanged(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            notifyAll();
        }

        public synchronized void requestRender() {
            renderRequested = true;
            notifyAll();
        }

        public synchronized void requestExit() {
            exit = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            int[] attribs = {EGL10.EGL_RED_SIZE, configSpec[0], EGL10.EGL_GREEN_SIZE, configSpec[1],
                    EGL10.EGL_BLUE_SIZE, configSpec[2], EGL10.EGL_ALPHA_SIZE, configSpec[3],
                    EGL10.EGL_DEPTH_SIZE, configSpec[4], EGL10.EGL_STENCIL_SIZE, configSpec[5],
                    // EGL_RENDERABLE_TYPE: ES 3 (0x40) or ES 2 (4)
                    EGL10.EGL_RENDERABLE_TYPE, clientVersion >= 3 ? 0x40 : 4, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Only the first matching config is requested. If none matches, the display is
            // terminated and the thread ends without calling the renderer.
            if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] == 0) {
                egl.eglTerminate(display);
                return;
            }
            // 0x3098: EGL_CONTEXT_CLIENT_VERSION
            EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                    new int[]{0x3098, clientVersion, EGL10.EGL_NONE});
            EGLSurface eglSurface = egl.eglCreateWindowSurface(display, configs[0], surface, null);
            egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
            GL10 gl = (GL10) context.getGL();
            renderer.onSurfaceCreated(gl, configs[0]);
            try {
                while (true) {
                    int w;
                    int h;
                    boolean changed;
                    synchronized (this) {
                        // In mode 1 this condition is false at once, so the loop never waits and
                        // draws frames back to back. In mode 0, two requestRender calls made
                        // before the thread wakes merge into one frame, since both set the same
                        // flag.
                        while (!exit && !renderRequested && !sizeChanged && renderMode == 0) {
                            wait();
                        }
                        if (exit) {
                            break;
                        }
                        // The flags and size are copied and cleared under the lock, and the
                        // renderer runs outside it, so UI-thread setters never block behind a
                        // frame. Example: onSizeChanged(1080, 720) wakes the loop, changed is
                        // true, and onSurfaceChanged(gl, 1080, 720) runs before the next
                        // onDrawFrame.
                        changed = sizeChanged;
                        sizeChanged = false;
                        renderRequested = false;
                        w = width;
                        h = height;
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, eglSurface);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Runs after an exit break as well as after an interruption, unbinding the context
                // before destroying the surface and the context.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }
    }
}
