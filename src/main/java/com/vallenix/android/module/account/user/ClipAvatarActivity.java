/*
 * Decodes the picture at imageUri at a reduced size into a ClipZoomImageView, and closes at once
 * with a toast if that fails. On confirm, the view's clip() result is JPEG-compressed and sent as
 * a multipart upload. A progress dialog stays up until the observer's onFinish runs. Only a
 * successful response sets RESULT_OK before finishing; an HTTP error shows a toast and leaves the
 * screen open so the user can try again.
 */
package com.vallenix.android.module.account.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.HeraApi;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.user.view.ClipZoomImageView;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiFactory;
import unnamed.LoginApi;

/**
 * Cuts the new avatar out of a picked picture: the user moves and zooms the picture under the
 * circle, 确定 uploads the square around it and closes with RESULT_OK; 取消 closes without it.
 */
@Route("/account/avatar/clip")
public class ClipAvatarActivity extends BaseActivity {

    /** Longest side the picture is read at. */
    public static final int MAX_SIDE = 1080;

    /**
     * A content or file URI string passed by the router; if it is null, nothing is decoded and the
     * screen closes.
     */
    @RequestParam
    public String imageUri;

    public ClipZoomImageView clipImageView;

    @Override
    public int getLayoutId() {
        return R.layout.account_user_clip_avatar_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clipImageView = findViewById(R.id.clip_image);
        findViewById(R.id.clip_cancel).setOnClickListener(v -> finish());
        // Confirm hands whatever clip() returns to upload, which compresses it straight away.
        findViewById(R.id.clip_confirm).setOnClickListener(v -> upload(clipImageView.clip()));
        // A null result covers both a missing parameter and a failed decode, and both lead to the
        // same toast and finish.
        Bitmap bitmap = imageUri == null ? null : loadBitmap(Uri.parse(imageUri));
        if (bitmap == null) {
            ToastUtils.showShort(R.string.account_user_avatar_load_fail);
            finish();
            return;
        }
        clipImageView.setImageBitmap(bitmap);
    }

    /**
     * Opens the stream twice: one pass reads only the size, and a fresh stream is needed for the
     * real decode. Any exception returns null.
     */
    public Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled in on this pass; no pixels are allocated.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits within MAX_SIDE. For example,
            // with a 4000×3000 picture: 4000 gives 2, then 2000 gives 4, then 1000 stops, so the
            // decode is about 1000×750. If the size can't be read, outWidth is -1, the loop never
            // runs, and the second decode decides the outcome.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void upload(Bitmap avatar) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 keeps the upload small; any transparency is lost in this format.
        avatar.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The server reads the image from the userImage form field; the file name and media type
        // are sent along with the bytes.
        MultipartBody.Part part = MultipartBody.Part.createFormData("userImage", "avatar.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
        // Shown before the request starts, and dismissed in onFinish.
        getDialogManager().showProgress(this, getString(R.string.account_user_avatar_uploading));
        ApiFactory.getInstance().create(LoginApi.getApiPrefix(), HeraApi.class).uploadAvatar(part)
                .subscribe(new BaseRspObserver<BaseData>(this) {
                    @Override
                    public void onValue(@NonNull BaseData data) {
                        // Lets the screen that started this one know the avatar changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        // Only shows a toast; the screen stays open, so confirm can be pressed
                        // again.
                        ToastUtils.showShort(R.string.account_user_avatar_upload_fail);
                    }

                    @Override
                    public void onFinish() {
                        // Removes the progress dialog shown in upload.
                        getDialogManager().dismissProgress();
                    }
                });
    }
}
