/*
 * Shows one image tile together with its upload state: a preview loaded from a local URI or a
 * remote base URL, a progress bar while uploading and an optional uploaded icon. The state lives
 * in an ImageGalleryItem, which bindItem replaces and the mark and reset methods update along with
 * the matching views. Clicks on the image are forwarded to a Delegate.
 */
package com.vallenix.android.souti.home.temp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.ui.AsyncImageView;
import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.ImageSpec;
import unnamed.ImageUrls;
import unnamed.R;

public class UploadImageView extends FbRelativeLayout {
    private static final int defaultImageBg = R.drawable.vallenix_default_img_bg;

    public enum Status {
        NONE,
        UPLOADING,
        UPLOADED
    }

    @BindView(R.id.async_image)
    AsyncImageView imageView;
    @BindView(R.id.image_uploaded)
    ImageView uploadedIcon;
    @BindView(R.id.progress_bar)
    View progressBar;

    /**
     * Backing data for the tile; initView creates an idle item with the icon enabled, bindItem
     * swaps in the caller's item, and the setters below then modify it directly.
     */
    private ImageGalleryActivity.ImageGalleryItem item;

    private Delegate delegate;

    public UploadImageView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.temp_view_upload_image, this, true);
        Injector.inject(this, this);

        // Besides injection, the fields are also assigned here by id.
        imageView = (AsyncImageView) findViewById(R.id.async_image);
        uploadedIcon = (ImageView) findViewById(R.id.image_uploaded);
        progressBar = findViewById(R.id.progress_bar);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDelegate must be called before the first click, because the delegate is used
                // here without a null check.
                delegate.onImageClick(UploadImageView.this);
            }
        });
        imageView.setAdjustViewBounds(true);
        imageView.setThemeEnable(false, true);
        item = new ImageGalleryActivity.ImageGalleryItem();
        item.setStatus(Status.NONE);
        item.setShowUploadedIcon(true);
    }

    public void bindItem(ImageGalleryActivity.ImageGalleryItem item, int maxWidth, int maxHeight) {
        this.item = item;
        // The progress bar shows only for an UPLOADING item, and the uploaded icon starts hidden.
        this.progressBar.setVisibility(item.getStatus() == Status.UPLOADING ? View.VISIBLE : View.GONE);
        this.uploadedIcon.setVisibility(View.GONE);

        // preview
        if (!TextUtils.isEmpty(item.getUriString())) {
            // local photo
            loadUriPreview(item.getUriString(), maxWidth, maxHeight);
        } else {
            loadRemotePreview(item.getImageId(), item.getBaseUrl(), maxWidth, maxHeight);
        }

        // For an uploaded item, markUploaded shows the icon again when it is enabled.
        if (item.getStatus() == Status.UPLOADED) {
            markUploaded(item.getImageId());
        }
    }

    public void loadUriPreview(String uriString, int maxWidth, int maxHeight) {
        item.setUriString(uriString);

        Uri uri = Uri.parse(uriString);
        // The string returned by loadUri is kept as the item's preview URL.
        String preview = imageView.loadUri(uri, maxWidth, maxHeight, false, defaultImageBg);
        item.setPreviewUrl(preview);
    }

    public void loadRemotePreview(String imageId, String baseUrl, int maxWidth, int maxHeight) {
        item.setImageId(imageId);

        item.setBaseUrl(baseUrl);
        String preview;
        // The preview URL is built from baseUrl and an ImageSpec sized to the given bounds.
        preview = ImageUrls.getImageUrl(
                baseUrl,
                new ImageSpec(maxWidth, maxHeight, false));
        imageView.loadUrl(preview, defaultImageBg);
        item.setPreviewUrl(preview);
        // Loading a remote preview always marks the item uploaded with this id, whatever status it
        // had before.
        markUploaded(imageId);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageLoadedCallback(AsyncImageView.ImageLoadedCallback body) {
        imageView.setImageLoadedCallback(body);
    }

    public void setShowUploadedIcon(boolean show) {
        // Only changes the flag; the new setting takes effect at the next markUploaded.
        item.setShowUploadedIcon(show);
    }

    public Uri getUri() {
        // Null when the item has no URI string, as with an image loaded from a remote base URL.
        return TextUtils.isEmpty(item.getUriString()) ? null : Uri.parse(item.getUriString());
    }

    public String getImageId() {
        return item.getImageId();
    }

    public ImageGalleryActivity.ImageGalleryItem getData() {
        return item;
    }

    public boolean isUploaded() {
        return item.getStatus() == Status.UPLOADED;
    }

    public boolean isUploading() {
        return item.getStatus() == Status.UPLOADING;
    }

    public boolean isIdle() {
        return item.getStatus() == Status.NONE;
    }

    public void markUploaded(String imageId) {
        item.setStatus(Status.UPLOADED);
        // Hides the progress bar always; the uploaded icon is shown only when enabled.
        this.progressBar.setVisibility(View.GONE);
        if (item.isShowUploadedIcon()) {
            this.uploadedIcon.setVisibility(View.VISIBLE);
        }
        item.setImageId(imageId);
    }


    public void markUploading() {
        // Leaves the uploaded icon as it is and only shows the progress bar.
        item.setStatus(Status.UPLOADING);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void resetStatus() {
        // Returns to NONE and hides both indicators; the image id and preview are kept.
        item.setStatus(Status.NONE);
        this.progressBar.setVisibility(View.GONE);
        this.uploadedIcon.setVisibility(View.GONE);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Sets the uploaded icon's drawable through the theme plugin whenever the theme is
        // applied.
        getThemePlugin().setImageResource(uploadedIcon, R.drawable.temp_icon_upload_success);
    }

    public interface Delegate {
        void onImageClick(UploadImageView uploadImageView);
    }

    /**
     * Image-load callback that switches its view to CENTER_CROP only after a successful load; a
     * failed load keeps the current scale type.
     */
    public static class CenterCropCallback implements AsyncImageView.ImageLoadedCallback {
        private ImageView targetView;

        public CenterCropCallback(ImageView targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onImageLoaded(boolean result) {
            if (result) {
                targetView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }
}
