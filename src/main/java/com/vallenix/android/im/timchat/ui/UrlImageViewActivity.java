/*
 * Shows one image from a URL full screen with pinch zoom, optionally with a save button, and
 * reports how long the page stayed in the foreground. The image comes from the in-memory
 * ImageCache when present, otherwise from GetImageApi behind a cancellable loading dialog, and a
 * downloaded bitmap is then put into both the memory cache and the file cache. The save button
 * reads the bitmap back from the memory cache, so it is revealed only after the bitmap is there.
 * Foreground time adds up in lifeTime across pauses and recreation and is returned in the result
 * intent on finish.
 */
package com.vallenix.android.im.timchat.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;

import java.io.IOException;

import unnamed.DialogResult;
import unnamed.ErrorReporter;
import unnamed.GetImageApi;
import unnamed.ImageCache;
import unnamed.ImageFileCache;
import unnamed.BroadcastConfig;
import unnamed.ApiUtils;
import unnamed.ToastUtils;
import com.vallenix.android.im.R;

/**
 * 用于显示通过HTTP加载图片，并支持存储到本地磁盘.
 *
 */
public class UrlImageViewActivity extends com.vallenix.android.base.activity.BaseActivity {

    private TouchImageView touchImageView;
    protected View coverView;

    private String imageUrl;
    private boolean savable;
    private TextView saveButton;
    /**
     * Wall-clock millis of the last onResume; it stays 0 until the first resume, which finish()
     * uses to skip adding a session.
     */
    private long resumeTime;
    /**
     * Total foreground millis so far; e.g. visits of 3,000 ms and 1,500 ms give 4,500.
     */
    private long lifeTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_url_image;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        touchImageView =  findViewById(R.id.view_touch_image);
        coverView =  findViewById(R.id.image_cover);
        saveButton =  findViewById(R.id.text_save);

        imageUrl = getIntent().getStringExtra("url");
        // A cover_color of 0 counts as not given and keeps the layout's own background on the
        // cover view.
        int coverColor = getIntent().getIntExtra("cover_color", 0);
        if (coverColor != 0) {
            coverView.setBackgroundColor(coverColor);
        }
        // Orientation is locked to portrait unless the caller passes rotatable=true.
        if (!getIntent().getBooleanExtra("rotatable", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        savable = getIntent().getBooleanExtra("savable", false);
        // Restores the earlier foreground time so the total keeps adding up after recreation
        // instead of restarting at zero.
        if (savedInstanceState != null) {
            lifeTime = savedInstanceState.getLong("life_time", 0);
        }

        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("life_time", lifeTime);
    }

    private void setupViews() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        loadImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the current foreground session; e.g. resumed at 10,000 and paused at 12,500 adds
        // 2,500 ms.
        lifeTime += System.currentTimeMillis() - resumeTime;
    }

    private void loadImage() {
        // Without a url there is nothing to show, so the page closes at once and still returns its
        // lifeTime through finish.
        if (imageUrl == null) {
            finish();
            return;
        }

        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        if (bitmap != null) {
            touchImageView.setImageBitmap(bitmap);
            updateSaveVisibility();
            return;
        }

        dialogManager.showDialog(LoadingImageDialog.class);
        new GetImageApi(imageUrl) {
            @Override
            protected void onSuccess(Bitmap bitmap) {
                // A successful call that yields no bitmap is handled like a server error: logged
                // with the url, a toast, then the page closes.
                if (bitmap == null) {
                    ErrorReporter.log(UrlImageViewActivity.this.getActivity(), "GetImageApi null, url=" + imageUrl);
                    ToastUtils.show(R.string.tip_load_failed_server_error);
                    finish();
                } else {
                    touchImageView.setImageBitmap(bitmap);
                    ImageCache.getInstance().put(imageUrl, bitmap);
                    updateSaveVisibility();
                    try {
                        // A disk-cache write failure is only logged; the image is already shown
                        // and held in the memory cache.
                        ImageFileCache.getInstance().save(imageUrl, bitmap);
                    } catch (IOException e) {
                        ErrorReporter.log(UrlImageViewActivity.this.getActivity(), e);
                    }
                }
            }

            @Override
            public boolean onHttpError(HttpStatusException e) {
                // A 404 gets its own message and closes the page, and returning true marks it
                // handled; other statuses go to the default handling.
                if (ApiUtils.getStatusCode(e) == 404) {
                    ToastUtils.show(R.string.error_image_not_exists);
                    finish();
                    return true;
                }
                return super.onHttpError(e);
            }

            @Override
            public void onApiError(ApiException apiException) {
                ErrorReporter.log(UrlImageViewActivity.this.getActivity(), "GetImageApi failed, url=" + imageUrl, apiException);
                ToastUtils.show(R.string.tip_load_failed_server_error);
                finish();
            }

            @Override
            public void onFinish() {
                dialogManager.dismissDialog(LoadingImageDialog.class);
            }
        }.start(this);
    }

    private void updateSaveVisibility() {
        if (savable) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    private void saveImage() {
        // Relies on the bitmap being in the memory cache; the save button only becomes visible
        // after loadImage has shown a cached or freshly cached bitmap.
        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        ImageUtils.saveBitmap(getActivity(), bitmap);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Adds the still-open session so the reported total includes the current visit; a
        // resumeTime of 0 means the page never resumed.
        if (resumeTime != 0) {
            lifeTime += System.currentTimeMillis() - resumeTime;
        }
        data.putExtra("life_time", lifeTime);
        // -1 is Activity.RESULT_OK; the caller reads the total from the life_time extra.
        setResult(-1, data);
        super.finish();
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        return super.createBroadcastConfig().addAction("DIALOG_CANCELED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // DIALOG_CANCELED is handled here and not passed to the parent; every other action goes
        // up.
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            // 加载图片的对话框被取消时关闭页面
            if ((new DialogResult(intent).isDialogOf(this, LoadingImageDialog.class))) {
                finish();
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    /**
     * Its class identifies the loading dialog both when dismissing it and when matching the cancel
     * broadcast.
     */
    public static class LoadingImageDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.loading_image);
        }
    }
}
