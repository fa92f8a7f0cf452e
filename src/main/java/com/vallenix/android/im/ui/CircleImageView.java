/*
 * Draws the view's image cropped to a circle. Every image setter turns the new drawable into a
 * bitmap, and updateShader wraps that bitmap in a BitmapShader with an anti-aliased paint. onDraw
 * fits the shader to the view's shorter side and fills a circle centred in the view. onDraw does
 * not call super.onDraw, so this circle replaces the usual image drawing. Nothing is drawn while
 * there is no bitmap.
 */
package com.vallenix.android.im.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    /**
     * Pixel format for bitmaps rasterized from drawables that are not BitmapDrawables.
     */
    private final static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private BitmapShader shader;
    private Bitmap bitmap;
    private Paint paint;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bitmap is set only if an image setter ran inside the superclass constructor;
        // otherwise updateShader returns and no shader exists yet.
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero-sized bitmap is skipped here, which also keeps updateShaderMatrix from dividing
        // by a zero width.
        if (bitmap == null || shader == null ||
                bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            return;
        }

        // The matrix is worked out again on each draw, so a change in view size is picked up
        // without extra hooks.
        updateShaderMatrix();
        paint.setShader(shader);
        // The radius is half the shorter side; a 200x100 view gives centre (100, 50) and radius
        // 50.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth() / 2.0f, getHeight() / 2.0f), paint);
    }

    private void updateShader() {
        if (bitmap == null) {
            return;
        }
        // CLAMP repeats the edge pixels wherever the circle reaches past the scaled bitmap.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // A new paint is made each time the bitmap changes, and onDraw attaches the current shader
        // to it.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = getBitmapFromDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // A null URI clears the bitmap, so onDraw draws nothing.
        bitmap = uri != null ? getBitmapFromDrawable(getDrawable()) : null;
        updateShader();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // A BitmapDrawable's own bitmap is used directly, without rasterizing it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // A ColorDrawable has no intrinsic size, so a 2x2 bitmap filled with its colour is
            // enough for the shader.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                // A drawable with no intrinsic size makes createBitmap throw; the catch below then
                // returns null, and onDraw draws nothing.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateShaderMatrix() {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int drawableSize = Math.min(getWidth(), getHeight());
        if (drawableSize == 0) {
            // view hasn't been measured?
            return;
        }

        // The matrix is skipped only when the bitmap already matches the size of a square view.
        if (drawableSize != bitmapWidth || drawableSize != bitmapHeight || getWidth() != getHeight()) {
            Matrix shaderMatrix = new Matrix();
            // Scale comes from the width only, so a non-square bitmap keeps its aspect ratio; a
            // 100x50 bitmap in a 200-wide view is scaled by 2 to 200x100, leaving the lower half
            // clamped. The fitted square is moved to the centre of a view that is not square.
            float scale = (float) drawableSize / (float) bitmapWidth;
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate((getWidth() - drawableSize) / 2.0f,
                    (getHeight() - drawableSize) / 2.0f);
            shader.setLocalMatrix(shaderMatrix);
        }
    }
}
