/*
 * Full-screen viewer for a chat image that closes when its root layout is tapped. onCreate takes
 * the "filename" extra, closes with a toast when it is empty, and shows the image through
 * showImage, which decodes the value returned by FileUtil.a using decodeScaledBitmap. When
 * "isOrigin" is false, a save button runs the ImageDownloader singleton's download behind a
 * progress dialog, then redisplays the image under its uuid, inserts the file into the media store
 * and broadcasts a media scan. decodeScaledBitmap samples against half the screen and applies only
 * EXIF rotation, never a scale.
 */
package com.vallenix.android.im.chat.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.timchat.utils.FileUtil;
import com.tencent.imsdk.TIMCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.AppContextHolder;
import unnamed.ImageDownloader;
import com.vallenix.android.im.R;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ImageViewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);

        ((RelativeLayout)findViewById(R.id.root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView saveImg = (TextView) findViewById(R.id.save_img);

        // The extra is not decoded directly; showImage first passes it through FileUtil.a.
        String imageCachePath = getIntent().getStringExtra("filename");
        if (StringUtils.isEmpty(imageCachePath)) {
            ToastUtils.toast(this, getString(R.string.illegal_operation));
            finish();
            return;
        }
        showImage(imageCachePath);

        boolean isOrigin = getIntent().getBooleanExtra("isOrigin", false);
        // With "isOrigin" set the save button is hidden and never gets a click handler.
        if (isOrigin) {
            saveImg.setVisibility(View.GONE);
        } else {
            saveImg.setVisibility(View.VISIBLE);
            saveImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saving dialog stays up until one of the two download callbacks dismisses
                    // it.
                    dialogHelper.show(SavingImageDialog.class);
                    ImageDownloader.getInstance().download(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            // A failed download is only logged with its code and message; the user
                            // sees the dialog close with no toast.
                            dialogHelper.dismiss(SavingImageDialog.class);
                            Log.e("ImageViewActivity", "getImage failed. code: " + i + " errmsg: " + s);
                        }

                        @Override
                        public void onSuccess() {
                            dialogHelper.dismiss(SavingImageDialog.class);
                            ToastUtils.toast(ImageViewActivity.this, "保存成功");
                            // The uuid of the downloader's current image is used both to redisplay
                            // the image and to build the File handed to the media store.
                            showImage(ImageDownloader.getInstance().getImage().getUuid());
                            File imageFile = new File(FileUtil.a(ImageDownloader.getInstance().getImage().getUuid()));
                            try {
                                // A FileNotFoundException is only printed, and the scan broadcast
                                // below still runs; both calls use the context from
                                // AppContextHolder rather than this activity.
                                MediaStore.Images.Media.insertImage(AppContextHolder.getInstance().getContext().getContentResolver(),
                                        imageFile.getAbsolutePath(), imageFile.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            AppContextHolder.getInstance().getContext().sendBroadcast(new Intent(
                                    android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(imageFile)));
                        }
                    });
                }
            });
        }
    }

    /**
     * A null decode leaves whatever the view already shows.
     */
    private void showImage(String imageCachePath) {
        TouchImageView imageView = (TouchImageView)findViewById(R.id.image);
        Bitmap bitmap = decodeScaledBitmap(FileUtil.a(imageCachePath));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns null when the bounds report a zero width or height, when the full decode fails, or
     * when EXIF cannot be read. Example: on a 1080-wide screen a 4000x3000 image targets 540x405;
     * the halves 2000x1500 pass at samples 1 and 2, and at sample 4 the height 375 falls below
     * 405, so the bitmap decodes at 1000x750.
     */
    private Bitmap decodeScaledBitmap(String imageCachePath) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageCachePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width == 0 || height == 0) {
            return null;
        }
        int reqWidth;
        int reqHeight;
        if (width > height) {
            reqWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            reqHeight = height * reqWidth / width;
        } else {
            reqHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            reqWidth = width * reqHeight / height;
        }
        options.inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / options.inSampleSize) > reqHeight
                    && (halfWidth / options.inSampleSize) > reqWidth) {
                options.inSampleSize *= 2;
            }
        }
        try {
            options.inJustDecodeBounds = false;
            // The matrix only ever holds a rotation, so the final bitmap keeps its sampled size.
            Matrix matrix = new Matrix();
            bitmap = BitmapFactory.decodeFile(imageCachePath, options);
            if (bitmap == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                return null;
            }
            ExifInterface exif = new ExifInterface(imageCachePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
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
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // An EXIF read failure discards the decoded bitmap, so the caller gets null.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Progress dialog shown and dismissed by class through dialogHelper while a save is in
     * progress.
     */
    public static class SavingImageDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return "正在保存";
        }
    }
}
