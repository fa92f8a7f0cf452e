/*
 * Runs a camera screen for taking or picking a photo, cropping it and sending the crop to search.
 * The preview starts only after both the permission result and the surface creation have arrived,
 * whichever comes last, through startPreviewIfReady. A captured frame or a gallery image is loaded
 * with a 2048 by 2048 bound and shown in the crop container, which stops the preview; recapture
 * restarts it. The crop yields a file path and bytes that go to SearchViewModel. A successful
 * search opens the result screen and finishes this activity.
 */
package com.vallenix.android.module.souti.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.util.ImageUtils;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.search.search.SearchViewModel;
import com.vallenix.android.module.souti.search.search.scan.view.CropImageView;
import com.vallenix.android.module.souti.search.search.scan.view.GridSurfaceView;

import java.io.IOException;

import unnamed.BooleanPreferenceStore;
import unnamed.CameraHelper;
import unnamed.ClickLogger;
import unnamed.CropController;
import unnamed.DimenUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.R;
import unnamed.Screenshot;
import unnamed.SouTiNavigator;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

public class SoutiScanActivity extends BaseActivity {

    /**
     * Together with surfaceReady, this gates the preview. The permission result and the surface
     * creation can come in either order.
     */
    private boolean permissionGranted;
    /**
     * Kept in a field so that the retry request from the refusal dialog reports back to the same
     * handler, looping into onPermissionResult again.
     */
    private PermissionCallback permissionSubscriber;

    private ViewGroup previewContainer;
    private GridSurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageView flashButton;
    private ViewGroup cropContainer;
    private CropImageView cropView;

    private boolean surfaceReady;
    private CameraHelper cameraController;
    /**
     * Torch state as last accepted by the camera helper. It starts false and changes only in
     * toggleFlash.
     */
    private boolean flashOn;
    private SearchViewModel searchViewModel;
    private CropController cropController;

    @Override
    public int getLayoutId() {
        return R.layout.souti_scan_activity;
    }

    /**
     * bindViews runs before requestPermissions because a granted result leads to
     * cameraController.startPreview, and bindViews is what creates cameraController.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        requestPermissions();
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
    }

    /**
     * Replaces the base status bar setup: the bar is transparent and the light-status-bar mode is
     * cleared rather than set, unlike the help screen.
     */
    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.clearLightStatusBar(getWindow());
    }

    /**
     * After the base handling, stops the camera and resets the crop controller. The cancel button
     * also comes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopPreview();
        cancelCrop();
    }

    /**
     * The first request covers both storage and camera permissions. The subscriber receives one
     * granted flag for the whole set.
     */
    private void requestPermissions() {
        PermissionRequester requester = new PermissionRequester(this);
        permissionSubscriber = granted -> onPermissionResult(requester, granted);
        requester.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(permissionSubscriber);
    }

    /**
     * On grant, the flag is set and a preview start is attempted. On refusal, a dialog either asks
     * again, this time for the camera permission alone with the same subscriber, or finishes the
     * activity.
     */
    private void onPermissionResult(PermissionRequester requester, Boolean granted) {
        if (granted) {
            permissionGranted = true;
            startPreviewIfReady();
        } else {
            new AlertDialog.Builder(this)
                    .setManager(getDialogManager())
                    .setMessage("此功能需要允许拍照权限")
                    .setPositiveText("申请权限").setNegativeText("退出")
                    .setListener(new AlertDialog.AlertDialogListener() {
                        @Override
                        public void onPositive() {
                            new PermissionRequester(SoutiScanActivity.this).permissions(Manifest.permission.CAMERA)
                                    .request(permissionSubscriber);
                        }

                        @Override
                        public void onNegative() {
                            finish();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Besides looking up views, this wires every button, gives the crop view recycleBitmap as its
     * recycler, and creates the camera helper and the crop controller. Anything that uses those
     * must run after it.
     */
    private void bindViews() {
        previewContainer = (ViewGroup) findViewById(R.id.container_preview);
        surfaceView = (GridSurfaceView) findViewById(R.id.surface_view);
        flashButton = (ImageView) findViewById(R.id.btn_flash);
        cropContainer = (ViewGroup) findViewById(R.id.container_crop);
        cropView = (CropImageView) findViewById(R.id.crop_view);

        findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClicked);
        flashButton.setOnClickListener(this::onFlashClicked);
        findViewById(R.id.btn_capture).setOnClickListener(this::onCaptureClicked);
        findViewById(R.id.btn_photos).setOnClickListener(this::onPhotosClicked);
        findViewById(R.id.btn_crop).setOnClickListener(this::onCropClicked);
        findViewById(R.id.btn_recapture).setOnClickListener(this::onRecaptureClicked);
        findViewById(R.id.btn_rotate).setOnClickListener(this::onRotateClicked);
        cropView.setContext(this);
        cropView.setRecycler(SoutiScanActivity::recycleBitmap);

        surfaceHolder = surfaceView.getHolder();
        // The surfaces field is assigned when the activity is constructed, so it is already
        // non-null when it is registered here.
        surfaceHolder.addCallback(surfaces);
        cameraController = new CameraHelper(this, surfaceView);
        cropController = new CropController(this.cropView);
    }

    private void onCancelClicked(View view) {
        onBackPressed();
    }

    private void onFlashClicked(View view) {
        toggleFlash();
    }

    /**
     * Each action handler does its work first and then logs its own click id.
     */
    private void onCaptureClicked(View view) {
        capture();
        ClickLogger.log(10011005L);
    }

    private void onPhotosClicked(View view) {
        pickImage();
        ClickLogger.log(10011006L);
    }

    private void onCropClicked(View view) {
        cropAndSave();
        ClickLogger.log(10011008L);
    }

    private void onRecaptureClicked(View view) {
        resetToPreview();
        ClickLogger.log(10011009L);
    }

    private void onRotateClicked(View view) {
        rotateImage();
        ClickLogger.log(10011010L);
    }

    /**
     * Recycles the bitmap, releasing its pixel memory, and then requests a garbage collection.
     */
    private static void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
        System.gc();
    }

    /**
     * Both flags must be true. Whichever of the permission callback and surfaceCreated arrives
     * second is the one that actually starts the preview.
     */
    private void startPreviewIfReady() {
        if (!permissionGranted) {
            return;
        }
        if (!surfaceReady) {
            return;
        }
        cameraController.startPreview();
    }

    private void stopPreview() {
        cameraController.stopPreview();
    }

    private void capture() {
        cameraController.takePicture(this::onFrameCaptured);
    }

    /**
     * A load failure only prints the trace and shows a toast; showCropPreview is not reached, so
     * the screens are left as they were.
     */
    private void onFrameCaptured(Uri picture) {
        try {
            // The picture is loaded as a gallery pick is, at its own rotation.
            showCropPreview(new Screenshot(ImageUtils.loadScaledBitmap(picture, 2048, 2048), 0));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("图片加载失败，请重试！");
        }
    }

    /**
     * A null frame or a frame without a bitmap is ignored, so nothing changes. Otherwise the view
     * switches to the crop container and hides cancel. It then registers two rect callbacks with
     * the controller: one places the crop guide and the other hides it.
     */
    private void showCropPreview(Screenshot frame) {
        if (frame != null && frame.getBitmap() != null) {
            View view = findViewById(R.id.crop_guide);
            previewContainer.setVisibility(View.GONE);

            cropContainer.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            // Stops the preview so it does not run under the crop; resetToPreview starts it again.
            cameraController.stopPreview();

            cropController.setGuide(frame, rect -> alignCropGuide(view, rect), rect -> hideCropGuide(view, rect));

            // The crop guide is shown only the first time; it stays invisible until the crop rect is known
            if (BooleanPreferenceStore.getBoolean("module.souti.pref", "module.souti.picture.crop.tip", true)) {
                BooleanPreferenceStore.putBoolean("module.souti.pref", "module.souti.picture.crop.tip", Boolean.valueOf(false));
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            ClickLogger.log(10011007L);
        }
    }

    /**
     * Acts only while the guide is INVISIBLE, which happens only on the first crop ever. It makes
     * the guide visible and places it just under the crop rect. For example, if dp(16) is 32 px
     * and rect.bottom is 400, topMargin becomes 368. Once the guide is visible, later calls do
     * nothing.
     */
    private static void alignCropGuide(View view, Rect rect) {
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = rect.bottom - DimenUtils.dp(16.0f);
            params.leftMargin = rect.left - DimenUtils.dp(25.0f);
            view.setLayoutParams(params);
        }
    }

    /**
     * Hides a visible guide. Because alignCropGuide acts only on INVISIBLE, the guide stays gone
     * after this. The rect argument is not read.
     */
    private static void hideCropGuide(View view, Rect rect) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes showCropPreview: the crop is reset, the containers are swapped back, cancel is
     * restored and the preview is restarted.
     */
    private void resetToPreview() {
        cancelCrop();
        // Clears the crop boxes so the next photo starts fresh.
        cropView.highlightViews.clear();
        cropContainer.setVisibility(View.GONE);
        previewContainer.setVisibility(View.VISIBLE);

        findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        cameraController.startPreview();
    }

    /**
     * Passes 500 unchanged to the crop controller. The result arrives in onCropResult.
     */
    private void cropAndSave() {
        cropController.crop(this, 500, this::onCropResult);
    }

    /**
     * A null pair or an empty path shows a failure toast; otherwise the path and the bytes go to
     * uploadPhoto. It returns true in both cases.
     */
    private Boolean onCropResult(Pair<String, byte[]> fileAndBytes) {
        if (fileAndBytes == null || StringUtils.isEmpty(fileAndBytes.first)) {
            ToastUtils.show("裁剪失败，请重试！");
        } else {
            uploadPhoto(fileAndBytes.first, fileAndBytes.second);
        }
        return true;
    }

    /**
     * Each tap asks the crop controller to rotate by a further 90 on top of the current crop.
     */
    private void rotateImage() {
        cropController.rotate(90);
    }

    private void cancelCrop() {
        cropController.reset();
    }

    private void toggleFlash() {
        // flashOn is the state before the tap, so the torch is asked for the other; if the
        // controller refuses, the icon and flag stay unchanged.
        if (!cameraController.setFlash(this, !flashOn)) {
            return;
        }
        if (flashOn) {
            flashButton.setImageResource(R.drawable.souti_scan_ic_light_off);
            flashOn = false;
        } else {
            flashButton.setImageResource(R.drawable.souti_scan_ic_light_on);
            flashOn = true;
        }
    }

    /**
     * Below KitKat, a generic GET_CONTENT chooser filtered to images is used. From KitKat on,
     * ACTION_PICK is used over MediaStore external images. Request code 10123 is what
     * onActivityResult matches.
     */
    private void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 10123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request 10123 that carry data are handled; a cancelled pick
        // is ignored. The picked image then goes through the same crop path as a camera frame.
        if (requestCode == 10123 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Bitmap bitmap = ImageUtils.loadScaledBitmap(data.getData(), 2048, 2048);
                showCropPreview(new Screenshot(bitmap, 0));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("图片加载失败，请重试！");
            }
        }
    }

    /**
     * The progress dialog shown here stays up until the observer sees state -1, 1 or 2. The search
     * is sent with a null first argument and the cropped bytes.
     */
    private void uploadPhoto(String filePath, byte[] data) {
        // The previous observer is replaced on each upload; the new one keeps its own file path.
        searchViewModel.getSearchState().removeObservers(this);
        searchViewModel.getSearchState().observe(this, (SearchViewModel.SearchState result) -> onSearchResult(filePath, result));
        getDialogManager().showProgress(this, null);
        searchViewModel.search(null, data);
    }

    /**
     * States -1 and 2 only dismiss the progress. State 1 also reads the search result; when one is
     * present, it is stamped with the local crop file path before the result screen opens and this
     * activity finishes. If the result is null, the user stays on the crop screen. Any other state
     * leaves the progress showing.
     */
    private void onSearchResult(String filePath, SearchViewModel.SearchState result) {
        switch (result.getState()) {
            case -1:
            case 2:
                getDialogManager().dismissProgress();
                break;
            case 1:
                getDialogManager().dismissProgress();
                SearchQuestionRsp rsp = searchViewModel.getSearchResult();
                if (rsp != null) {
                    rsp.setSearchPicUrl(filePath);
                    SouTiNavigator.openSearchResult(this, rsp);
                    finish();
                }
                break;
        }
    }

    /**
     * Feeds the surface lifecycle into the preview gate. Creation marks the surface ready and
     * tries to start the preview. Destruction clears the flag and stops the camera, so a later
     * surfaceCreated can start it again.
     */
    private SurfaceHolder.Callback surfaces = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            startPreviewIfReady();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            stopPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Do nothing.
        }
    };
}
