/*
 * Builds typed references to the views of the camera-scan screen layout so callers need not look
 * them up by id. inflate creates the layout, optionally adds it to a parent, and hands the new
 * root to bind. bind finds each of fourteen child views by id in a fixed order and stops at the
 * first one that is absent by throwing a NullPointerException that names that id. Only a fully
 * resolved set of views ever reaches the constructor.
 */
package com.vallenix.android.module.kaoyan.english.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.scan.R;
import com.vallenix.android.module.kaoyan.english.scan.view.CropImageView;
import com.vallenix.android.module.kaoyan.english.scan.view.GridSurfaceView;
import com.vallenix.android.module.souti.scan.view.ScanCornerImageView;

import unnamed.ViewBinding2;

public final class EnglishScanCameraActivityBinding implements ViewBinding2 {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts the view it is given
     * to ConstraintLayout, so any other root type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView cropButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView recaptureButton;

    @NonNull
    public final ImageView rotateButton;

    @NonNull
    public final ConstraintLayout cropContainer;

    @NonNull
    public final ConstraintLayout previewContainer;

    @NonNull
    public final ConstraintLayout uploadContainer;

    @NonNull
    public final CropImageView cropView;

    /**
     * Camera preview surface; its class draws a thirds grid over whatever the surface shows.
     */
    @NonNull
    public final GridSurfaceView surfaceView;

    @NonNull
    public final ScanCornerImageView uploadPreview;

    @NonNull
    public final ImageView uploadScanAnimation;

    @NonNull
    public final TextView uploadTimer;

    /**
     * Stores the references without checking them, so null-safety comes from bind, which only
     * calls this once every lookup has succeeded.
     */
    public EnglishScanCameraActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cancelButton,
            @NonNull ImageView captureButton,
            @NonNull ImageView cropButton,
            @NonNull ImageView flashButton,
            @NonNull ImageView recaptureButton,
            @NonNull ImageView rotateButton,
            @NonNull ConstraintLayout cropContainer,
            @NonNull ConstraintLayout previewContainer,
            @NonNull ConstraintLayout uploadContainer,
            @NonNull CropImageView cropView,
            @NonNull GridSurfaceView surfaceView,
            @NonNull ScanCornerImageView uploadPreview,
            @NonNull ImageView uploadScanAnimation,
            @NonNull TextView uploadTimer) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.captureButton = captureButton;
        this.cropButton = cropButton;
        this.flashButton = flashButton;
        this.recaptureButton = recaptureButton;
        this.rotateButton = rotateButton;
        this.cropContainer = cropContainer;
        this.previewContainer = previewContainer;
        this.uploadContainer = uploadContainer;
        this.cropView = cropView;
        this.surfaceView = surfaceView;
        this.uploadPreview = uploadPreview;
        this.uploadScanAnimation = uploadScanAnimation;
        this.uploadTimer = uploadTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_* attributes have no parent to resolve against and
     * the caller must attach the view itself.
     */
    @NonNull
    public static EnglishScanCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used during inflation only to build correct layout params for the root; the
     * view is then attached separately.
     */
    @NonNull
    public static EnglishScanCameraActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // which is what bind needs to find the children under it.
        View root = inflater.inflate(R.layout.english_scan_camera_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnglishScanCameraActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor call and falling
        // through to the error at its end.
        missingId: {
            id = R.id.btn_cancel;
            ImageView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_capture;
            ImageView captureButton = rootView.findViewById(id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.btn_crop;
            ImageView cropButton = rootView.findViewById(id);
            if (cropButton == null) {
                break missingId;
            }

            id = R.id.btn_flash;
            ImageView flashButton = rootView.findViewById(id);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.btn_recapture;
            ImageView recaptureButton = rootView.findViewById(id);
            if (recaptureButton == null) {
                break missingId;
            }

            id = R.id.btn_rotate;
            ImageView rotateButton = rootView.findViewById(id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.container_crop;
            ConstraintLayout cropContainer = rootView.findViewById(id);
            if (cropContainer == null) {
                break missingId;
            }

            id = R.id.container_preview;
            ConstraintLayout previewContainer = rootView.findViewById(id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.container_upload;
            ConstraintLayout uploadContainer = rootView.findViewById(id);
            if (uploadContainer == null) {
                break missingId;
            }

            id = R.id.crop_view;
            CropImageView cropView = rootView.findViewById(id);
            if (cropView == null) {
                break missingId;
            }

            id = R.id.surface_view;
            GridSurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.upload_preview;
            ScanCornerImageView uploadPreview = rootView.findViewById(id);
            if (uploadPreview == null) {
                break missingId;
            }

            id = R.id.upload_scan_ani;
            ImageView uploadScanAnimation = rootView.findViewById(id);
            if (uploadScanAnimation == null) {
                break missingId;
            }

            id = R.id.upload_timer;
            TextView uploadTimer = rootView.findViewById(id);
            if (uploadTimer == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view.
            return new EnglishScanCameraActivityBinding((ConstraintLayout) rootView, cancelButton,
                    captureButton, cropButton, flashButton, recaptureButton, rotateButton,
                    cropContainer, previewContainer, uploadContainer, cropView, surfaceView,
                    uploadPreview, uploadScanAnimation, uploadTimer);
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // points at the layout entry to fix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
