/*
 * Shows an image file, given by path, on a zoomable view, scaled to the screen and turned by its
 * Exif orientation, then hands the path and whether the original-image box is ticked back to the
 * caller. onCreate checks that the file exists. initPreview then polls every 200 ms until the file
 * reports a positive length before it draws the image through showScaledImage and wires the send
 * button. Tapping send runs confirmAndFinish, which repeats the same length poll before it sets
 * the result and finishes. Both polls share retryCount, and each one resets it to zero once it
 * goes on.
 */
package com.vallenix.android.im.chat.subpage.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;

import unnamed.ByteSizeFormatter;
import unnamed.ExifReader;
import unnamed.FileChecker;

/**
 * 展示选择到的的图片.
 */
@Route("/im/image/preview")
public class ImagePreviewActivity extends ImBaseActivity {

    /**
     * Path of the image to preview; every existence check, length read and decode uses it, and it
     * is returned unchanged as the "path" result extra.
     */
    @RequestParam
    public String imagePath;

    @BindView(R.id.touch_image_view)
    public TouchImageView touchImageView;
    /**
     * Its checked state is returned as the "isOri" result extra.
     */
    @BindView(R.id.ori_image_checkbox)
    public CheckBox oriImage;
    @BindView(R.id.ori_image_size_view)
    public TextView oriImageSizeView;
    @BindView(R.id.btn_send)
    public TextView sendBtn;
    /**
     * Retry counter shared by initPreview and confirmAndFinish; each resets it to zero when its
     * poll ends.
     */
    public int retryCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    public final void initPreview() {
        // A poll that comes after the screen was left does nothing.
        if (isDestroyed()) {
            return;
        }
        long size = FileChecker.getFileLength(imagePath);
        // 文件大小暂时取不到时稍后重试，最多 25 次
        if (size <= 0 && retryCount++ < 25) {
            dialogManager.showProgress(this, "");
            // Posting on a view runs the retry on the main thread; the progress dialog stays up
            // across retries and is dismissed only when the poll ends.
            oriImageSizeView.postDelayed(this::initPreview, 200);
            return;
        }

        retryCount = 0;
        dialogManager.dismissProgress();

        showScaledImage(imagePath);
        // The send listener is set only after this poll has ended and reset retryCount, so
        // confirmAndFinish starts its own poll from zero.
        sendBtn.setOnClickListener(v -> {
            confirmAndFinish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The length is read again after decoding; if it is still zero or less, the label shows
        // "原图" with no size.
        size = FileChecker.getFileLength(imagePath);
        String oriImageSize = "原图" + (size > 0 ? ByteSizeFormatter.format(size) : "");
        oriImageSizeView.setText(oriImageSize);
    }

    public final void confirmAndFinish() {
        if (isDestroyed()) {
            return;
        }
        long size = FileChecker.getFileLength(imagePath);
        // 文件大小暂时取不到时稍后重试，最多 25 次
        if (size <= 0 && retryCount++ < 25) {
            dialogManager.showProgress(this, "");
            sendBtn.postDelayed(this::confirmAndFinish, 200);
            return;
        }

        retryCount = 0;
        dialogManager.dismissProgress();

        Intent data = new Intent();
        data.putExtra("path", imagePath);
        data.putExtra("isOri", oriImage.isChecked());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no file at the path, nothing is decoded or polled: a toast is shown and the screen
        // closes without setResult, so the caller gets RESULT_CANCELED.
        if (!FileChecker.isFileExists(imagePath)) {
            ToastUtils.showShort("无效的图片路径");
            finish();
            return;
        }
        initPreview();
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second reads the pixels at a
     * power-of-two sample size; a matrix then scales the bitmap to the target size and applies the
     * Exif orientation before it is shown.
     */
    public final void showScaledImage(String pathName) {

        // 获取原始宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;
        // 根据屏幕计算目标宽高
        int targetWidth, targetHeight;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;// 屏幕宽
        int h = dm.heightPixels;// 屏幕高
        // Landscape images are fitted to the screen width, and portrait or square ones to the
        // screen height, keeping the aspect ratio. Example: a 4000x3000 image on a 1080x1920
        // screen gives targetWidth 1080 and targetHeight 1080*3000/4000 = 810.
        if (bmpWidth > bmpHeight) {
            targetHeight = w * bmpHeight / bmpWidth;
            targetWidth = w;
        } else {
            targetWidth = h * bmpWidth / bmpHeight;
            targetHeight = h;
        }
        int scaleSize = 1;
        // The sample size doubles while half of each side, divided by it, is still above the
        // target in both directions. For 4000x3000 against 1080x810: at 1, 1500 > 810 and 2000 >
        // 1080, so it becomes 2; at 2, 750 is not above 810, so it stays 2.
        if (bmpHeight > targetHeight || bmpWidth > targetWidth) {
            int heightRatio = bmpHeight / 2;
            int widthRatio = bmpWidth / 2;
            while ((heightRatio / scaleSize) > targetHeight
                    && (widthRatio / scaleSize) > targetWidth) {
                scaleSize *= 2;
            }
        }
        try {
            // 设置缩放比例
            options.inSampleSize = scaleSize;
            // 注意这次要把 inJustDecodeBounds 设为 false, 这次图片是要读取出来的
            options.inJustDecodeBounds = false;
            // 取得图片
            float scaleX = (float) targetWidth / (bmpWidth / scaleSize);
            // Scale factors use the decoded size that the sample size should give; in the example,
            // 1080/(4000/2) and 810/(3000/2) are both 0.54, which brings the 2000x1500 bitmap to
            // 1080x810.
            float scaleY = (float) targetHeight / (bmpHeight / scaleSize);

            // The scale goes into the matrix first, so the orientation steps below are appended
            // after it.
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

            ExifReader exifReader = new ExifReader(pathName);
            // Rotated and mirrored orientations are applied. Unknown orientation values are left
            // unrotated.
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    // A turn of -90 degrees is the same as 270 degrees clockwise.
                    matrix.postRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.postRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.postRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.postRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
            }
            if (bitmap != null) {
                // decodeFile returns null when the file cannot be decoded; only a successful
                // decode shows the image and enables send, and the failure branch leaves the
                // button as it was. The true flag asks for filtering while the matrix scales.
                Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                touchImageView.setImageBitmap(finalBitmap);
                sendBtn.setEnabled(true);
            } else {
                Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // Only ExifReader in this block can throw IOException, so a failed Exif read also
            // leaves the image unshown.
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
        }
    }
}
