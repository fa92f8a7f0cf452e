/*
 * Image view that scales and crops a bitmap by its original aspect ratio to fit a maxWidth x
 * maxHeight slot. The result then goes to ImageLoader with a placeholder, a crop transform and
 * rounded corners of PostImageUtil.cornerRadius. The position-based setImageBitmap forwards only
 * for position 1.
 */
package com.vallenix.android.business.moment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.utils.PostImageUtil;

import unnamed.CropTransformation;
import unnamed.ImageLoader;
import unnamed.RoundedCornerTransformation;
import unnamed.TypedRequestBuilder;

/**
 * 重新生成BitMap，并通过 ImageLoader 加载。
 * 如果View的宽高比值大于一定的值，则取图片的一部分，参考{@link PostImageUtil}
 */

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadScaledBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // r comes from the original size and still picks the crop branch after scaling, since
        // uniform scaling keeps the ratio. For example, a 400x600 bitmap (r 1.5) in a 300x375 slot
        // is scaled by 0.75 to 300x450, then cropped from the top to 300x375.
        double r = (double) h / w;
        if ((r > 0.72 && r < 1.05) || r > 1.25) {
            //常规比例下，按照宽度进行等比例缩放。
            bitmap = PostImageUtil.scaleBitmap(bitmap, (float) maxWidth / w);
        } else {
            // 非常规比例，按照高度进行等比例缩放。
            bitmap = PostImageUtil.scaleBitmap(bitmap, (float) maxHeight / h);
        }
        w = bitmap.getWidth();
        h = bitmap.getHeight();

        // Keeps a crop that ends up smaller than the view centred, without enlarging it.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (r > 1.05) {
            // Above 1.86, the first 60 pixel rows are skipped and the height is capped by both the
            // remaining rows and maxHeight.
            if (r > 1.86) {
                // 特别高的，取一部分作为结果。结果如果比View还小，居中显示即可。
                bitmap = Bitmap.createBitmap(bitmap, 0, 60, w, Math.min(h - 60, maxHeight));
            } else if (r > 1.25) {
                // 适当取一部分作为结果。结果如果比View还小，居中显示即可。
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, Math.min(h, maxHeight));
            } else {
                // 居中显示，取一部分作为结果。
                int x = w > maxWidth ? (w - maxWidth) / 2 : 0;
                // Ratios from 1.05 to 1.25 were scaled to maxHeight, so the width may exceed
                // maxWidth; the crop takes a horizontally centred strip.
                bitmap = Bitmap.createBitmap(bitmap, x, 0, Math.min(w, maxWidth), maxHeight);
            }
        } else if (r < 0.95) {
            // Below 0.5, the crop starts 40 columns in and keeps maxWidth columns at full height.
            if (r < 0.5) {
                // 特别宽，取一部分作为结果。
                bitmap = Bitmap.createBitmap(bitmap, 40, 0, maxWidth, h);
            } else if (r < 0.72) {
                //稍微宽一些，取一部分作为结果。
                int x = w > maxWidth ? (w - maxWidth) / 2 : 0;
                bitmap = Bitmap.createBitmap(bitmap, x, 0, Math.min(w, maxWidth), maxHeight);
            } else {
                // 稍微扁一些,直接居中显示，取一部分作为结果。
                int y = h > maxHeight ? (h - maxHeight) / 2 : 0;
                // Ratios from 0.72 to 0.95 were scaled to maxWidth, so any extra height is trimmed
                // evenly from top and bottom.
                bitmap = Bitmap.createBitmap(bitmap, 0, y, w, Math.min(h, maxHeight));
            }
        }

        // The same placeholder drawable is shown while loading and on error.
        ImageLoader.with(getContext()).load(bitmap).apply(new TypedRequestBuilder().placeholder(R.drawable.moment_place_holder).error(R.drawable.moment_place_holder)
                .transform(new CropTransformation(), new RoundedCornerTransformation(PostImageUtil.cornerRadius)))
                .into(this);
    }

    public void setImageBitmap(Bitmap bitmap, int position, int width, int height) {
        // Any position other than 1 leaves the view as it was.
        if (position == 1) {
            loadScaledBitmap(bitmap, width, height);
        }
    }
}
