/*
 * Draws planar YUV frames with OpenGL ES 3.0 as a GLTextureView renderer. onSurfaceCreated runs
 * initProgram, which builds the shader program, a unit-square vertex buffer, uniform locations and
 * three textures; onDrawFrame clears and draws whatever frame setYuvData last stored. drawFrame
 * uses MatrixUtils to build a 3x3 column-major matrix that places and rotates the unit square
 * inside the frame's target rectangle according to scaleMode. It then uploads the Y plane at full
 * size and the U and V planes at half size to texture units 0, 1 and 2. initProgram must run
 * before any drawFrame, since the locations and handles it fills are used there.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES30;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.yuvplayer.GLTextureView;
import com.vallenix.android.truman.common.data.YUVData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class YuvRenderer implements GLTextureView.Renderer {

    public final Context context;
    public final boolean mirror;
    /**
     * scaleMode 0 fits the whole frame inside the target rectangle and 1 fills it and crops; any
     * other value skips placement and leaves only the pixel projection.
     */
    public final int scaleMode;

    public int  mProjectLocation;
    public int  mTexInfoLocation;
    public YUVData yuvData;

    public int mTextureYHandle;
    public int mTextureCbHandle;
    public int mTextureCrHandle;

    public YuvRenderer(Context context,
                       int scaleMode,
                       boolean mirror) {
        this.context = context;
        this.mirror = mirror;
        this.scaleMode = scaleMode;
    }

    /**
     * Returns -1 when glGenTextures yields 0; the new texture is left bound to GL_TEXTURE_2D on
     * the active unit, and the parameters set here apply to it.
     */
    public final int createTexture() {
        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        if (textures[0] == 0) {
            return -1;
        }
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

        return textures[0];
    }


    public void drawFrame(YUVData yuvData) {
        // With no data, frame or position nothing is drawn, so the surface keeps the clear done in
        // onDrawFrame.
        if (yuvData == null) {
            return;
        }
        YUVData.Frame frame = yuvData.frame;
        YUVData.Position position = yuvData.position;
        if (frame != null && position != null) {
            float w = position.width;
            float h = position.height;
            float x = position.x;
            float y = position.y;

            int wSrc = frame.width;
            int hSrc = frame.height;
            // Chroma planes are half size; the shift truncates, so a 641-pixel width gives 320.
            int halfW = wSrc >> 1;

            int halfH = hSrc >> 1;

            // Maps x in 0..w to -1..1 and y in 0..h to 1..-1, so pixel space with y pointing down
            // becomes clip space.
            float[] projection = MatrixUtils.projectionMatrix(w, h);

            // 模式 0：按比例完整显示在区域内
            if (scaleMode == 0) {
                // Fit size before rotation; e.g. a 1080x1920 rectangle and a 1280x720 frame give
                // 1080x607.5, drawn unscaled when rotation is 0 or 180.
                float[] dstSize = fitFrame(w, h, frame.width, frame.height);
                float scale = 1;
                float widthRatio = dstSize[0];
                float heightRatio = dstSize[1];
                float scaledWidth = widthRatio;
                float scaledHeight = heightRatio;
                // For a quarter turn the quad is sized so it fits once rotated: with the same
                // sizes and rotation 90, 607.5 < 1080, so the quad becomes 1920x1080 and, turned,
                // covers 1080x1920. Otherwise scale is the smaller ratio of the fitted sides, so
                // it never exceeds 1.
                if (frame.rotation == 90 || frame.rotation == 270) {
                    boolean horizontal = heightRatio < w;
                    if (horizontal) {
                        scaledWidth = frame.width * w / frame.height;
                        scaledHeight = w;
                        if (scaledWidth > h) {
                            scaledWidth = h;
                            scaledHeight = frame.height * h / frame.width;
                        }
                        scale = 1;
                    } else {
                        scale = heightRatio / widthRatio;
                        if (scale > 1) {
                            scale = widthRatio / heightRatio;
                        }
                    }
                }
                scaledWidth *= scale;
                scaledHeight *= scale;
                // Read right to left: scale the unit square to size, move its centre to the
                // origin, rotate by rotation degrees converted to radians, move to the rectangle's
                // centre, then project.
                projection = MatrixUtils.translate(projection, x + w / 2, y + h / 2);
                projection = MatrixUtils.rotate(projection, frame.rotation * (float)Math.PI / 180);
                projection = MatrixUtils.translate(projection, - scaledWidth / 2, - scaledHeight / 2);
                projection = MatrixUtils.scale(projection, scaledWidth, scaledHeight);
            // 模式 1：按比例铺满区域，超出部分裁掉
            } else if (scaleMode == 1) {
                // Cover mode: e.g. 1080x1920 (ratio 0.5625) and a 1280x720 frame at rotation 0
                // give a frame ratio of 1.78 > 0.5625, so scale = 1920/720 ≈ 2.67 and the quad is
                // about 3413x1920, overflowing the rectangle. Quarter turns compare the inverted
                // frame ratio and swap which side is matched; other rotations keep scale 1.
                float viewRatio = w * 1.0f / h;
                float frameRatio = frame.width * 1.0f / frame.height;
                float scale = 1;
                switch (frame.rotation) {
                    case 90:
                    case 270:
                        boolean vertical = (frame.height * 1.0f / frame.width) > viewRatio;
                        if (vertical) {
                            scale = h * 1.0f / frame.width;
                        } else {
                            scale = w * 1.0f / frame.height;
                        }
                        break;
                    case 0:
                    case 180: {
                        boolean horizontal = frameRatio > viewRatio;
                        if (horizontal) {
                            scale = h * 1.0f / frame.height;
                        } else {
                            scale = w * 1.0f / frame.width;
                        }
                    }
                        break;
                }

                float scaledWidth = frame.width * scale;
                float scaledHeight = frame.height * scale;

                projection = MatrixUtils.translate(projection, x + w / 2, y + h / 2);
                projection = MatrixUtils.rotate(projection, frame.rotation * (float)Math.PI / 180);
                projection = MatrixUtils.translate(projection, - scaledWidth / 2, - scaledHeight / 2);
                projection = MatrixUtils.scale(projection, scaledWidth, scaledHeight);
            }

            GLES30.glUniformMatrix3fv(mProjectLocation, 1, false, projection, 0);
            GLES30.glUniform3fv(mTexInfoLocation, 1, new float[]{frame.width, frame.height, mirror ? 1 : 0}, 0);

            GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mTextureYHandle);
            // Each frame re-specifies the texture storage with glTexImage2D from the plane arrays;
            // units 0, 1 and 2 match the samplers set in initProgram.
            GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_LUMINANCE, wSrc, hSrc, 0, GLES30.GL_LUMINANCE, GLES30.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.y));

            GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mTextureCbHandle);
            GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_LUMINANCE, halfW, halfH, 0, GLES30.GL_LUMINANCE, GLES30.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.u));

            GLES30.glActiveTexture(GLES30.GL_TEXTURE2);
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mTextureCrHandle);
            GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_LUMINANCE, halfW, halfH, 0, GLES30.GL_LUMINANCE, GLES30.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.v));

            // Four vertices as a strip form the two triangles of the unit square from the bound
            // vertex buffer.
            GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    public void initProgram() {
        // Unpack alignment 1 lets rows whose byte width is not a multiple of 4, such as a
        // 641-pixel Y row, be read without padding.
        GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, 1);
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);

        int program = ShaderUtils.createProgram(
                ShaderUtils.readRawResource(context, R.raw.vertex_shader),
                ShaderUtils.readRawResource(context, R.raw.fragment_shader)
        );
        // The program must be current before the glUniform1i calls below, which act on the current
        // program.
        GLES30.glUseProgram(program);

        // Corners (0,0), (0,1), (1,0), (1,1) in strip order; the projection matrix later scales
        // and places this square.
        float[] vertex = {
                0.0f, 0.0f,
                0.0f, 1.0f,
                1.0f, 0.0f,
                1.0f, 1.0f
        };

        FloatBuffer buffer = ByteBuffer.allocateDirect(vertex.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertex);
        buffer.position(0);

        int[] vbo = new int[1];
        GLES30.glGenBuffers(1, vbo, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[0]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, vertex.length * 4, buffer, GLES30.GL_STATIC_DRAW);

        int vertexLocation = GLES30.glGetAttribLocation(program, "vertex");
        GLES30.glEnableVertexAttribArray(vertexLocation);
        // With the buffer still bound to GL_ARRAY_BUFFER, offset 0 makes the attribute read two
        // floats per vertex from it.
        GLES30.glVertexAttribPointer(vertexLocation, 2, GLES30.GL_FLOAT, false, 0, 0);
        mProjectLocation = GLES30.glGetUniformLocation(program, "u_project");
        mTexInfoLocation = GLES30.glGetUniformLocation(program, "texinfo");

        mTextureYHandle = createTexture();
        int yLocation = GLES30.glGetUniformLocation(program, "textureY");
        GLES30.glUniform1i(yLocation, 0);

        mTextureCbHandle = createTexture();
        int cbLocation = GLES30.glGetUniformLocation(program, "textureCb");
        GLES30.glUniform1i(cbLocation, 1);

        mTextureCrHandle = createTexture();
        int crLocation = GLES30.glGetUniformLocation(program, "textureCr");
        GLES30.glUniform1i(crLocation, 2);
    }


    public void setYuvData(YUVData yuvData) {
        this.yuvData = yuvData;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        drawFrame(yuvData);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES30.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES30.glClearColor(0, 0, 0, 0);
        initProgram();
    }


    /**
     * 按帧的宽高比计算能完整放入 w×h 区域的尺寸
     */
    public final float[] fitFrame(float w, float h, float frameW, float frameH) {
        // E.g. a 1000x300 rectangle and a 1600x900 frame: the width-fit height of 562.5 exceeds
        // 300, so the height-fit size 533.3x300 is returned instead.
        float ratio = w * 1f * frameH / frameW;
        if (ratio > h) {
            ratio = frameW * h / frameH;
            return new float[]{ratio, h};
        } else {
            return new float[]{w, ratio};
        }
    }

    /**
     * 3x3 matrices as column-major arrays, the layout glUniformMatrix3fv reads with transpose
     * false; every helper returns a new array.
     */
    public static class MatrixUtils {

        public static float[] projectionMatrix(float width, float height) {
            return new float[]{
                    2 / width, 0, 0,
                    0, -2 / height, 0,
                    -1, 1, 1
            };
        }

        /**
         * Returns matrix × T, so T acts on points before matrix; scale and rotate work the same
         * way.
         */
        public static float[] translate(float matrix[], float tx, float ty) {
            return MatrixUtils.multiply(matrix, translationMatrix(tx, ty));
        }

        public static float[] translationMatrix(float tx, float ty) {
            return new float[]{
                    1.0f, 0.0f, 0.0f,
                    0.0f, 1.0f, 0.0f,
                    tx, ty, 1.0f
            };
        }

        public static float[] scale(float matrix[], float sx, float sy) {
            return MatrixUtils.multiply(matrix, scaleMatrix(sx, sy));
        }

        public static float[] scaleMatrix(float sx, float sy) {
            return new float[]{
                    sx, 0.0f, 0.0f,
                    0.0f, sy, 0.0f,
                    0.0f, 0.0f, 1f
            };
        }


        public static float[] rotate(float matrix[], float sita) {
            return MatrixUtils.multiply(matrix, rotationMatrix(sita));
        }

        /**
         * Column-major: the point (1, 0) maps to (cos, -sin), so at π/2 it goes to (0, -1).
         */
        public static float[] rotationMatrix(float sita) {
            return new float[]{
                    (float) Math.cos(sita), -(float) Math.sin(sita), 0.0f,
                    (float) Math.sin(sita), (float) Math.cos(sita), 0.0f,
                    0.0f, 0.0f, 1f
            };
        }

        /**
         * Column-major product matrix1 × matrix2: entry (row r, column c) sits at index 3c + r, so
         * argument order matters.
         */
        public static float[] multiply(float matrix1[], float matrix2[]) {
            float a = matrix1[0];
            float b = matrix1[1];
            float c = matrix1[2];
            float d = matrix1[3];
            float e = matrix1[4];
            float f = matrix1[5];
            float g = matrix1[6];
            float h = matrix1[7];
            float i = matrix1[8];
            float a2 = matrix2[0];
            float b2 = matrix2[1];
            float c2 = matrix2[2];
            float d2 = matrix2[3];
            float e2 = matrix2[4];
            float f2 = matrix2[5];
            float g2 = matrix2[6];
            float h2 = matrix2[7];
            float i2 = matrix2[8];

            return new float[]{
                    a * a2 + d * b2 + g * c2,
                    b * a2 + e * b2 + h * c2,
                    c * a2 + f * b2 + i * c2,
                    a * d2 + d * e2 + g * f2,
                    b * d2 + e * e2 + h * f2,
                    c * d2 + f * e2 + i * f2,
                    a * g2 + d * h2 + g * i2,
                    b * g2 + e * h2 + h * i2,
                    c * g2 + f * h2 + i * i2,
            };
        }
    }

}
