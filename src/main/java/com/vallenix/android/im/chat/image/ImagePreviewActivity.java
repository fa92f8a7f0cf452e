/*
 * Shows an image file picked for sending and returns its path, plus whether the original-size
 * checkbox is ticked, to the caller. onCreate reads the "path" extra, closes when it is empty or
 * missing, and wires the send button. If the file already has bytes it calls loadPreview at once;
 * otherwise it disables sending and polls through a CountDownHelper until the file has data or
 * time runs out. loadPreview reads the image bounds, picks a power-of-two sample size against the
 * screen, fills the size label through formatSize, then decodes, scales and rotates the bitmap.
 * onDestroy cancels any poll timer that was started.
 */
package com.vallenix.android.im.chat.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import java.io.File;
import java.io.IOException;

import unnamed.CountDownHelper;
import com.vallenix.android.im.R;

public class ImagePreviewActivity extends BaseActivity {
    private String path;
    private File file;

    private TextView sendButton;
    private TitleBar titleBar;
    private CheckBox oriCheckBox;
    private TextView oriLabel;

    private CountDownHelper loadTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        // The caller must supply a non-null "path" extra, because it is wrapped in a File before
        // the empty-string and existence checks below run.
        path = getIntent().getStringExtra("path");
        file = new File(path);

        if(path.equals("") || !file.exists()){
            finish();
            return;
        }

        oriCheckBox = (CheckBox)findViewById(R.id.isOri);
        oriLabel = (TextView)findViewById(R.id.ori_image_label);

        titleBar = (TitleBar)findViewById(R.id.imagePreviewTitle);
        sendButton = (TextView)findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the unchanged "path" and the checkbox state as "isOri" with
                // RESULT_OK, so the caller decides whether to send the original or a compressed
                // copy.
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("isOri", oriCheckBox.isChecked());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // A non-empty file skips the timer entirely, which leaves loadTimer null; onDestroy checks
        // for that.
        if(file.length() > 0){
            loadPreview();
            return;
        }

        // The file may still be being written; poll for up to 7 seconds before showing it.
        sendButton.setEnabled(false);
        dialogHelper.show(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
        loadTimer = new CountDownHelper(7000, 10){
            @Override
            public void onTick(long milliSec) {
                // Each tick rechecks the length, and the first non-zero length cancels the timer
                // before loading, so polling stops once data appears.
                if(file.length() > 0){
                    loadTimer.cancel();
                    dialogHelper.dismiss(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
                    loadPreview();
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the preview is attempted anyway; loadPreview's own checks
                // close the screen if the file vanished or still yields no bounds, and otherwise
                // the size label uses the dimension estimate.
                dialogHelper.dismiss(com.vallenix.android.base.activity.BaseActivity.LoadingDataDialog.class);
                loadPreview();
                sendButton.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        super.onDestroy();
    }

    private void loadPreview(){
        if (!file.exists()) {
            finish();
            return;
        }
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels;
        // BitmapFactory sets them to -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Closes silently only when the file is still empty and no width was read.
        if(file.length() == 0 && options.outWidth == 0){
           finish();
            return;
        }
        // Example of the estimate: a 900x600 image with zero length gives 900*600/3 = 180000
        // bytes, shown as "175K".
        long byteSize = file.length();
        if (byteSize == 0) {
            // Estimate the size from the image dimensions when the file length is not known yet.
            byteSize = options.outWidth * options.outHeight / 3;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        // Non-positive dimensions, such as the -1 from a failed bounds decode, show a load-error
        // toast and close the screen.
        if (width <= 0 || height <= 0) {
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        int reqWidth;
        int reqHeight;
        // Landscape images are fitted to the screen width and all others to the screen height,
        // with the other side derived in integer arithmetic to keep the aspect ratio.
        if (width > height) {
            reqWidth = getWindowManager().getDefaultDisplay().getWidth();
            reqHeight = height * reqWidth / width;
        } else {
            reqHeight = getWindowManager().getDefaultDisplay().getHeight();
            reqWidth = width * reqHeight / height;
        }
        // Example: on a 1080-wide screen a 4000x3000 image gives a 1080x810 target; the halves
        // 2000x1500 both exceed it at sample 1, so the sample becomes 2, and 1500/2 = 750 is below
        // 810, so the loop stops at 2.
        options.inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / options.inSampleSize) > reqHeight
                    && (halfWidth / options.inSampleSize) > reqWidth) {
                options.inSampleSize *= 2;
            }
        }

        oriLabel.setText(getString(R.string.chat_image_preview_ori) + "（" + formatSize(byteSize) + "）");
        try {
            // The scale factors stretch the sampled size to exactly the target; in the example
            // 2000x1500 is scaled by 0.54 on both axes to 1080x810, and because rotation is
            // post-concatenated it is applied after this scale.
            double sampleSize = options.inSampleSize;
            int newWidth = (int)(width / sampleSize);
            float scalew = (float)reqWidth / newWidth;
            int newHeight = (int)(height / sampleSize);
            float scaleh = (float)reqHeight / newHeight;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            matrix.postScale(scalew, scaleh);
            // A null decode shows the error toast but keeps the screen open with no image.
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reading EXIF can throw IOException, which is caught below with the same error toast.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only 180, 90 and 270 degree EXIF orientations add a rotation. Every other value keeps the
            // decoded orientation.
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270f);
                    break;
            }

            TouchImageView imageView = (TouchImageView)findViewById(R.id.image);
            // The filtered copy with the scale and rotation applied replaces the decoded bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.chat_image_preview_load_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Integer division truncates each step: 1536 gives "1K" and 5000000 gives "4M".
     */
    private String formatSize(long size) {
        StringBuilder sb = new StringBuilder();
        if (size < 1024) {
            sb.append(size);
            sb.append("B");
        } else if (size < 1024 * 1024) {
            sb.append(size / 1024);
            sb.append("K");
        } else {
            sb.append(size / 1024 / 1024);
            sb.append("M");
        }
        return sb.toString();
    }
}
