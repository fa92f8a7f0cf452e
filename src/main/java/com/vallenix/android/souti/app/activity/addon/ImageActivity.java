/*
 * Full-screen viewer for one image given by the url intent extra. The bitmap is read from the
 * in-memory ImageCache, or else downloaded with GetImageApi behind a loading dialog and then
 * cached in memory and on disk. Intent extras also set a cover color, whether rotation is allowed
 * and whether a save button appears once the image is shown. Foreground time is summed across
 * resume/pause and saved-state restores, and finish always returns the total as life_time with
 * RESULT_OK. Tapping the image goes back, and cancelling the loading dialog finishes the activity.
 */
package com.vallenix.android.souti.app.activity.addon;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.HttpStatusException;

import java.io.IOException;

import unnamed.AppEnv;
import unnamed.BroadcastFilter;
import unnamed.DialogCanceledBroadcast;
import unnamed.ErrorLogger;
import unnamed.GetImageApi;
import unnamed.HttpStatusUtils;
import unnamed.ImageCache;
import unnamed.R;
import unnamed.ToastUtils;

public class ImageActivity extends BaseActivity {
    /**
     * Shown while the image downloads. It is identified by its class both when dismissed in
     * onFinish and when matched against DIALOG_CANCELED broadcasts.
     */
    public static class LoadingImageDialog extends ProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.loading_image);
        }
    }

    /**
     * Tinted only when a non-transparent cover_color extra is given; otherwise it keeps its layout
     * background.
     */
    @ViewId(R.id.cover)
    protected View imageCover;
    @ViewId(R.id.image)
    private TouchImageView imageView;
    @ViewId(R.id.save)
    private TextView saveView;

    private String imageUrl;
    /**
     * Milliseconds spent in the foreground, summed over every resume-to-pause stretch, while
     * resumeTime marks the start of the current stretch. For example, resumed at 10,000 and paused
     * at 13,500 adds 3,500.
     */
    private long lifeTime;
    private long resumeTime;
    private boolean showSaveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageUrl = getIntent().getStringExtra("url");
        int coverColor = getIntent().getIntExtra("cover_color", Color.TRANSPARENT);
        // Color.TRANSPARENT is also the default, so passing it explicitly behaves the same as
        // passing no extra.
        if (coverColor != Color.TRANSPARENT) {
            imageCover.setBackgroundColor(coverColor);
        }
        // Locks the screen to portrait unless the rotatable extra is true.
        if (!getIntent().getBooleanExtra("rotatable", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        showSaveButton = getIntent().getBooleanExtra("savable", false);
        // Restores the total written by onSaveInstanceState under the same key, so recreating the
        // activity does not reset the count.
        if (savedInstanceState != null) {
            lifeTime = savedInstanceState.getLong("life_time", 0);
        }

        // This must be set before bindListeners: loadImage may call finish from inside onCreate
        // when the url is missing, and finish subtracts resumeTime. Set here, that adds roughly
        // zero instead of the current epoch time.
        resumeTime = System.currentTimeMillis();
        bindListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("life_time", lifeTime);
    }

    private void bindListeners() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Closes the current foreground stretch. onResume opens the next one.
        lifeTime += System.currentTimeMillis() - resumeTime;
    }

    private void loadImage() {
        // With no url there is nothing to show, so the activity finishes at once and returns the
        // elapsed life_time.
        if (imageUrl == null) {
            finish();
            return;
        }

        // On a cache hit the bitmap is shown synchronously and no loading dialog appears.
        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            updateSaveVisibility();
        } else {
            dialogManager.show(LoadingImageDialog.class);

            new GetImageApi(imageUrl) {
                @Override
                protected void onSuccess(Bitmap bitmap) {
                    // A null bitmap is treated like a server error: it is logged with the url, a
                    // toast is shown and the activity finishes.
                    if (bitmap == null) {
                        ErrorLogger.log(ImageActivity.this.getActivity(), "GetImageApi null, url=" + imageUrl);
                        ToastUtils.show(R.string.tip_load_failed_server_error);
                        ImageActivity.this.finish();
                        return;
                    }

                    imageView.setImageBitmap(bitmap);
                    // The bitmap is put into ImageCache before the save button can appear.
                    // saveImage reads the bitmap back from that cache, not from imageView.
                    ImageCache.getInstance().put(imageUrl, bitmap);
                    updateSaveVisibility();
                    // A failed disk write is only logged; the image stays on screen and in the
                    // memory cache.
                    try {
                        AppEnv.getInstance().getDiskCache().put(imageUrl, bitmap);
                    } catch (IOException e) {
                        ErrorLogger.log(ImageActivity.this.getActivity(), e);
                    }
                }

                @Override
                public boolean onHttpError(HttpStatusException e) {
                    // A 404 shows an image-missing toast, finishes and returns true without
                    // calling the superclass handler. Every other status goes to
                    // super.onHttpError.
                    if (HttpStatusUtils.getStatusCode(e) == 404) {
                        ToastUtils.show(R.string.error_image_not_exists);
                        ImageActivity.this.finish();
                        return true;
                    }

                    return super.onHttpError(e);
                }

                @Override
                public void onApiError(ApiException e) {
                    ErrorLogger.log(ImageActivity.this.getActivity(), "GetImageApi failed, url=" + imageUrl, e);
                    ToastUtils.show(R.string.tip_load_failed_server_error);
                    ImageActivity.this.finish();
                }

                @Override
                public void onFinish() {
                    ImageActivity.this.dialogManager.dismiss(LoadingImageDialog.class);
                }
            }.execute(this);
        }
    }

    /**
     * This only ever makes the button visible and never hides it, so with savable false the button
     * keeps its layout visibility.
     */
    private void updateSaveVisibility() {
        if (showSaveButton) {
            saveView.setVisibility(View.VISIBLE);
        }
    }

    private void saveImage() {
        Bitmap bitmap = ImageCache.getInstance().get(imageUrl);
        ImageUtils.saveToGallery(getActivity(), bitmap);
    }

    /**
     * Adds the time since the last resume and sets the total as the result before finishing, so
     * each finish call reports life_time with RESULT_OK.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        lifeTime += System.currentTimeMillis() - resumeTime;
        intent.putExtra("life_time", lifeTime);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    public BroadcastFilter getBroadcastFilter() {
        // Subscribes to DIALOG_CANCELED in addition to whatever the superclass filter already
        // includes.
        return super.getBroadcastFilter().add("DIALOG_CANCELED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_CANCELED")) {
            DialogCanceledBroadcast broadcast = new DialogCanceledBroadcast(intent);
            // A cancel broadcast for any other dialog is ignored here and is not passed on to
            // super.onBroadcast.
            if (broadcast.matches(this, LoadingImageDialog.class)) {
                finish();
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.souti_app_activity_image;
    }
}
