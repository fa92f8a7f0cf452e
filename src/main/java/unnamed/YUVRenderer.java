/*
 * Shows YUV frames pushed from another thread on a GL surface. updateFrame swaps in the newest
 * frame under the renderer's lock, and the GL-thread callbacks do the rest. onSurfaceCreated
 * builds the program and the three textures, and must run before any draw. onSurfaceChanged stores
 * the view size. Each onDrawFrame then uploads the planes, sizes a quad to the frame's aspect
 * ratio and picks texture corners by rotation.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.vallenix.android.truman.common.data.YUVData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the latest I420 frame on the GL thread: the three planes go to luminance textures and a
 * shader turns them into RGB, turned by the frame's rotation. Scale type 0 fits the whole frame into
 * the view; any other fills the view and crops. With replaceGreen, green-screen pixels are drawn
 * transparent, so what lies behind the view shows through.
 */
public class YUVRenderer implements GLSurfaceView.Renderer {
    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    /**
     * Converts with the full-range BT.601 coefficients after centring U and V on zero. A keyed
     * pixel gets alpha 0 and its colour is multiplied by alpha, so it ends fully transparent. For
     * example, rgb (0.2, 0.6, 0.3) is keyed because 0.6 exceeds 0.4, 0.28 and 0.42.
     */
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D yTex;\n"
            + "uniform sampler2D uTex;\n"
            + "uniform sampler2D vTex;\n"
            + "uniform float replaceGreen;\n"
            + "void main() {\n"
            + "  float y = texture2D(yTex, vTexCoord).r;\n"
            + "  float u = texture2D(uTex, vTexCoord).r - 0.5;\n"
            + "  float v = texture2D(vTex, vTexCoord).r - 0.5;\n"
            + "  vec3 rgb = vec3(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u);\n"
            + "  float alpha = 1.0;\n"
            + "  if (replaceGreen > 0.5 && rgb.g > 0.4 && rgb.g > rgb.r * 1.4 && rgb.g > rgb.b * 1.4) {\n"
            + "    alpha = 0.0;\n"
            + "  }\n"
            + "  gl_FragColor = vec4(rgb * alpha, alpha);\n"
            + "}\n";

    public final int scaleType;
    public final boolean replaceGreen;
    /**
     * Written by updateFrame and read by onDrawFrame, both under this object's lock. It is null
     * until the first frame, so until then draws only clear.
     */
    public YUVData.Frame frame;
    public int program;
    public final int[] textures = new int[3];
    /**
     * Zero until onSurfaceChanged runs; onDrawFrame skips drawing while either is zero, which also
     * keeps the aspect-ratio division from dividing by zero.
     */
    public int viewWidth;
    public int viewHeight;

    public YUVRenderer(Context context, int scaleType, boolean replaceGreen) {
        this.scaleType = scaleType;
        this.replaceGreen = replaceGreen;
    }

    /** Called from the thread that receives frames; the next draw shows this one. */
    public synchronized void updateFrame(YUVData yuvData) {
        frame = yuvData.frame;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Clamp-to-edge wrapping and non-mipmap filters let OpenGL ES 2.0 sample planes whose
            // sizes are not powers of two.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        // A fully transparent clear colour, so areas outside the quad and keyed pixels show what
        // lies behind the surface.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        YUVData.Frame f;
        // Only the reference is taken under the lock, so GL work is not done while holding it; a
        // frame that arrives mid-draw is shown on the next draw.
        synchronized (this) {
            f = frame;
        }
        if (f == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // Rows are read byte-packed because a plane's width, such as 90 for the chroma of a
        // 180-pixel-wide frame, need not be a multiple of the default 4-byte alignment.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        upload(0, f.y, f.width, f.height);
        // I420 chroma planes are half size each way: a 640×480 frame uploads 320×240 U and V
        // planes. Units 0 to 2 match the sampler values set below.
        upload(1, f.u, f.width / 2, f.height / 2);
        upload(2, f.v, f.width / 2, f.height / 2);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "yTex"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 1);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "vTex"), 2);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "replaceGreen"), replaceGreen ? 1f : 0f);

        // A frame turned a quarter shows its height across the view.
        boolean quarterTurn = f.rotation % 180 != 0;
        float frameRatio = quarterTurn ? (float) f.height / f.width : (float) f.width / f.height;
        float viewRatio = (float) viewWidth / viewHeight;
        float sx = 1f;
        float sy = 1f;
        // Scale type 0 shrinks the quad so the whole frame fits; any other type stretches it past
        // the view edge. Example: a 640×480 frame turned 90 gives frameRatio 0.75, and a 1080×1920
        // view gives 0.5625. Type 0 then sets sy = 0.5625 / 0.75 = 0.75, leaving bands above and
        // below. Otherwise sx = 0.75 / 0.5625 ≈ 1.33, which crops the sides.
        if ((frameRatio > viewRatio) == (scaleType == 0)) {
            sy = viewRatio / frameRatio;
        } else {
            sx = frameRatio / viewRatio;
        }
        // Clip-space corners in strip order bottom-left, bottom-right, top-left, top-right, so ±1
        // meets the view edges.
        float[] vertices = {-sx, -sy, sx, -sy, -sx, sy, sx, sy};
        // Texture corners for bottom-left, bottom-right, top-left, top-right, turned clockwise.
        float[][] corners = {{0f, 1f}, {1f, 1f}, {0f, 0f}, {1f, 0f}};
        int[] order = {0, 1, 2, 3};
        // Normalizes negative angles, so -90 becomes 270; any angle other than 90, 180 or 270
        // keeps the unturned order.
        switch (((f.rotation % 360) + 360) % 360) {
            case 90:
                order = new int[]{1, 3, 0, 2};
                break;
            case 180:
                order = new int[]{3, 2, 1, 0};
                break;
            case 270:
                order = new int[]{2, 0, 3, 1};
                break;
            default:
                break;
        }
        float[] texCoords = new float[8];
        for (int i = 0; i < 4; i++) {
            texCoords[i * 2] = corners[order[i]][0];
            texCoords[i * 2 + 1] = corners[order[i]][1];
        }
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, asBuffer(vertices));
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, asBuffer(texCoords));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * Binds the plane to texture unit index and uploads it as a one-byte luminance texture; plane
     * must hold at least width × height bytes.
     */
    public void upload(int index, byte[] plane, int width, int height) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(plane));
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Vertex arrays need a direct buffer in native byte order, four bytes per float, rewound to
     * position 0 so GL reads from the first value.
     */
    public static FloatBuffer asBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
