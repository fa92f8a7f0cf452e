/*
 * Drives a three-stage scan flow: a live camera preview, a crop-and-rotate panel for the captured
 * photo, and an upload panel that shows the crop with a moving scan line and a countdown while
 * recognition runs. The preview starts only once the camera permission is granted and the preview
 * surface exists, and either event can come first. Capturing hands the photo to the crop
 * controller. Cropping compresses it to JPEG and sends the bytes to RecognizeViewModel. Its status
 * LiveData then decides whether the activity finishes with the text or returns to the camera after
 * an error or when the countdown runs out.
 */
package com.vallenix.android.module.kaoyan.english.scan;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.english.scan.view.CropImageView;
import com.vallenix.android.module.kaoyan.english.scan.view.GridSurfaceView;
import com.vallenix.android.module.souti.scan.view.ScanCornerImageView;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;

import unnamed.AccountManager;
import unnamed.BooleanPreferenceStore;
import unnamed.CameraController;
import unnamed.ClickLogger;
import unnamed.DimenUtils;
import unnamed.CropImageSaver;
import unnamed.FragmentResultUtils;
import unnamed.MessageDialog;
import unnamed.PermissionRequester;
import unnamed.RotatableBitmap;
import unnamed.ViewModelProviderFactory;
import unnamed.WindowUtils;

/**
 * Camera screen that captures a photo, lets the user crop and rotate it, uploads it for
 * recognition and returns the recognized text in the "recognition" extra with RESULT_OK (and in
 * "recognition_result", where the question pages' answer boxes read it: /{tiCourse}/ocr/{questionId}).
 */
@Route({"/{tiCourse}/camera/input", "/{tiCourse}/ocr/{questionId}"})
public class EnglishScanActivity extends BaseActivity {
    // Seconds shown on the upload panel; set to 10 when an upload starts and decremented on each
    // tick until it drops below zero.
    public int countdownSeconds = 0;

    @PathVariable
    public String tiCourse;
    // Both this and surfaceReady must be true before startPreviewIfReady starts the camera
    // preview.
    public boolean cameraPermitted;
    public CameraController cameraController;
    public CountDownTimer countdownTimer;
    public CropImageSaver cropController;
    public ViewGroup cropContainer;
    public CropImageView cropView;
    // Tracks which flash icon is shown; it changes only when the camera controller accepts the
    // flash call.
    public boolean flashOn;
    public ImageView flashButton;
    public RecognizeViewModel recognizeViewModel;

    @RequestParam
    public long questionId;

    public SurfaceHolder surfaceHolder;
    public boolean surfaceReady;
    public GridSurfaceView surfaceView;
    // Mirrors the preview surface's lifetime into surfaceReady: creation tries to start the
    // preview, and destruction releases the camera because the surface it drew on is gone.
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            surfaceReady = false;
            EnglishScanActivity.this.stopCameraPreview();
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceReady = true;
            EnglishScanActivity.this.startPreviewIfReady();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }
    };
    // One of three panels (preview, crop, upload) that the activity switches between by
    // visibility.
    public ViewGroup previewContainer;
    public ViewGroup uploadContainer;
    private ObjectAnimator scanAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.english_scan_camera_activity;
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.applyImmersiveMode(getWindow());
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, stops the countdown, releases the camera and releases
        // the crop controller, so the timer, camera and crop state are all let go as the screen
        // closes.
        super.onBackPressed();
        cancelCountdown();
        stopCameraPreview();
        stopCrop();
    }

    public final void stopCameraPreview() {
        this.cameraController.release();
    }

    // Adds EnglishScanGuideFragment the first time for the current user. The preference defaults
    // to true, so a missing key counts as not yet seen, and it is written false before the
    // fragment is added.
    public final void showGuideIfFirstTime() {
        // The guide is shown only once per account
        String key = "camera.input.tip." + AccountManager.getInstance().getUserId();
        if (BooleanPreferenceStore.getBoolean("business.common.pref", key, true)) {
            BooleanPreferenceStore.putBoolean("business.common.pref", key, false);
            FragmentResultUtils.addFragment(getSupportFragmentManager(), new EnglishScanGuideFragment(), 16908290, 0, false);
        }
    }

    public final void stopCrop() {
        this.cropController.release();
    }

    // Switches from the crop panel to the upload panel, shows the cropped bitmap, starts the
    // countdown and, 100 ms later, starts the scan-line animation over the image's crop rect.
    public final void showCapturedPreview(Bitmap bitmap) {
        this.cropContainer.setVisibility(View.GONE);
        this.uploadContainer.setVisibility(View.VISIBLE);
        ScanCornerImageView scanCornerImageView = (ScanCornerImageView) findViewById(R.id.upload_preview);
        scanCornerImageView.setImageBitmap(bitmap);
        TextView textView = (TextView) findViewById(R.id.upload_timer);
        this.countdownSeconds = 10;
        // Ticks once a second; recognition is treated as failed once the counter drops below zero
        this.countdownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onFinish() {
                EnglishScanActivity.this.handleRecognitionError();
            }

            @Override
            public void onTick(long millis) {
                // Shows the value, then decrements it. CountDownTimer ticks once at start, so the
                // label reads 10s, 9s, down to 0s; on that last tick the counter becomes -1 and
                // the error path runs, about 10 seconds after start. The Long.MAX_VALUE length
                // means the counter, not the timer, ends it.
                textView.setText(String.format("识别中 %ds", new Object[]{Integer.valueOf(EnglishScanActivity.this.countdownSeconds--)}));
                if (EnglishScanActivity.this.countdownSeconds < 0) {
                    onFinish();
                }
            }
        };
        this.countdownTimer.start();
        scanCornerImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View scanLine = EnglishScanActivity.this.findViewById(R.id.upload_scan_ani);
                // The line travels from the crop rect's top to 20 dp above its bottom.
                int bottom = scanCornerImageView.getCropRect().bottom - DimenUtils.dpToPx(20);
                ObjectAnimator animator = ObjectAnimator.ofFloat(scanLine, "translationY", new float[]{(float) scanCornerImageView.getCropRect().top, (float) bottom});
                // Moves the line at 300 px per second: for a top of 100 and a bottom of 700, (700
                // - 100) * 1000 / 300 = 2000 ms per pass.
                animator.setDuration((bottom - scanCornerImageView.getCropRect().top) * 1000 / 300);
                // -1 repeats the pass without end; cancelScanAnimator stops it on recapture or
                // destroy.
                animator.setRepeatCount(-1);
                // Cancels any animator from an earlier upload before storing the new one, so only
                // one scan line runs.
                cancelScanAnimator();
                EnglishScanActivity.this.scanAnimator = animator;
                animator.start();
            }
        }, 100);
    }

    // Looks up the views, wires the buttons, and builds the camera and crop controllers before
    // showing the guide. It must run before requestCameraPermission, because a granted result goes
    // straight to cameraController.
    public final void initViews() {
        this.previewContainer = (ViewGroup) findViewById(R.id.container_preview);
        this.surfaceView = (GridSurfaceView) findViewById(R.id.surface_view);
        this.flashButton = (ImageView) findViewById(R.id.btn_flash);
        this.cropContainer = (ViewGroup) findViewById(R.id.container_crop);
        this.cropView = (CropImageView) findViewById(R.id.crop_view);
        this.uploadContainer = (ViewGroup) findViewById(R.id.container_upload);
        this.flashButton.setOnClickListener(view -> {
            EnglishScanActivity.this.toggleFlash();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_capture).setOnClickListener(view -> {
            EnglishScanActivity.this.capturePhoto();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            EnglishScanActivity.this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_crop).setOnClickListener(view -> {
            EnglishScanActivity.this.cropAndRecognize();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_recapture).setOnClickListener(view -> {
            EnglishScanActivity.this.recapture();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.btn_rotate).setOnClickListener(view -> {
            EnglishScanActivity.this.rotateImage();
            ClickLogger.logEvent(50010476L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.cropView.context = this;
        // Bitmaps the crop view hands back are recycled at once, followed by a garbage-collection
        // request.
        this.cropView.setRecycler(bitmap -> {
            bitmap.recycle();
            System.gc();
        });
        this.surfaceHolder = this.surfaceView.getHolder();
        // Registered here so surface creation and destruction drive startPreviewIfReady and
        // stopCameraPreview.
        this.surfaceHolder.addCallback(this.surfaceCallback);
        this.cameraController = new CameraController(this, this.surfaceView, this.surfaceHolder, 1.3333333333333333d);
        this.cropController = new CropImageSaver(this, this.cropView);
        showGuideIfFirstTime();
    }

    public final void requestCameraPermission() {
        PermissionRequester requester = PermissionRequester.withContext(this);
        requester.addPermissionNames("android.permission.CAMERA");
        // The answer goes to onCameraPermissionResult; a refusal leads to a dialog that can call
        // this method again.
        requester.start(this::onCameraPermissionResult);
    }

    // When the photo arrives, hides the preview panel, shows the crop panel, stops the preview and
    // passes the bitmap to the crop controller's applyRotation.
    public final void capturePhoto() {
        this.cameraController.takePhoto(new Function1<RotatableBitmap, Boolean>() {
            @Override
            public Boolean invoke(RotatableBitmap rotatableBitmap) {
                previewContainer.setVisibility(View.GONE);
                cropContainer.setVisibility(View.VISIBLE);
                cameraController.stopPreview();
                cropController.applyRotation(rotatableBitmap);
                return Boolean.valueOf(true);
            }
        });
    }

    // Called from both the surface callback and the permission result; whichever comes second
    // actually starts the preview.
    public final void startPreviewIfReady() {
        if (this.cameraPermitted && this.surfaceReady) {
            this.cameraController.startPreview();
        }
    }

    // Resets to the camera. It stops the scan line, releases the crop state and clears the crop
    // view's highlight views, then hides the crop and upload panels and restarts the preview.
    public final void recapture() {
        cancelScanAnimator();
        stopCrop();
        this.cropView.highlightViews.clear();
        this.cropContainer.setVisibility(View.GONE);
        this.uploadContainer.setVisibility(View.GONE);
        this.previewContainer.setVisibility(View.VISIBLE);
        this.cameraController.startPreview();
    }

    public final void rotateImage() {
        // Turns the image being cropped by 90 degrees per tap.
        this.cropController.rotate(90);
    }

    private void cancelScanAnimator() {
        if (this.scanAnimator != null) {
            this.scanAnimator.cancel();
            this.scanAnimator = null;
        }
    }

    // On refusal the dialog loops: confirming asks for the permission again, and cancelling closes
    // the activity.
    public void onCameraPermissionResult(boolean granted) {
        if (granted) {
            this.cameraPermitted = true;
            startPreviewIfReady();
            return;
        }
        MessageDialog.Builder messageDialogBuilder = new MessageDialog.Builder(this);
        messageDialogBuilder.setManager(getDialogManager());
        messageDialogBuilder.setMessage("此功能需要允许拍照权限");
        messageDialogBuilder.setConfirmText("申请权限");
        messageDialogBuilder.setCancelText("退出");
        messageDialogBuilder.setListener(new MessageDialog.Listener() {
            @Override
            public void onConfirm() {
                requestCameraPermission();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        messageDialogBuilder.build().show();
    }

    // Shared by the countdown running out and by failed recognition. It stops the countdown and
    // cancels the request, which makes any late reply ignored. It then shows a toast and returns
    // to the camera after 1 second.
    public final void handleRecognitionError() {
        cancelCountdown();
        this.recognizeViewModel.cancelRecognition();
        DimenUtils.showToast("识别遇到一些问题\n请重新拍照");
        this.uploadContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                EnglishScanActivity.this.recapture();
            }
        }, 1000);
    }

    // Passes the current flashOn value to the controller and flips the icon and flag only when it
    // returns true; a false return leaves both unchanged.
    public final void toggleFlash() {
        if (this.cameraController.setFlashEnabled(this.flashOn)) {
            if (this.flashOn) {
                this.flashButton.setImageResource(R.drawable.english_scan_ic_camera_light_off);
                this.flashOn = false;
            } else {
                this.flashButton.setImageResource(R.drawable.english_scan_ic_camera_light_on);
                this.flashOn = true;
            }
        }
    }

    public final void cancelCountdown() {
        CountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    // Attaches a status observer for this one upload, then starts the request.
    public final void recognizeImage(byte[] imageBytes) {
        // Drops the observer of an earlier upload so each status is handled once.
        this.recognizeViewModel.getResultLiveData().removeObservers(this);
        // Keeps the value already held, so that if it is replayed to the new observer, that stale
        // status is skipped by reference comparison.
        final Object staleStatus = this.recognizeViewModel.getResultLiveData().getValue();
        this.recognizeViewModel.getResultLiveData().observe(this, syncStatus -> {
            if (syncStatus == staleStatus) {
                return;
            }
            // As posted by RecognizeViewModel, state -1 is a reply without data, 1 a success and 2
            // a request error; any other value is ignored.
            int status = syncStatus.state;
            if (status != -1) {
                if (status != 1) {
                    if (status == 2) {
                        handleRecognitionError();
                        return;
                    }
                    return;
                }
                ClickLogger.logEvent(50010478L);
                cancelCountdown();
                RecognizedResult recognizedResult = recognizeViewModel.getRecognizedResult();
                Intent intent = new Intent();
                // With no result held, RESULT_OK is still returned, but without either extra.
                if (recognizedResult != null) {
                    intent.putExtra("recognition", recognizedResult.getText());
                    intent.putExtra("recognition_result", recognizedResult.getText());
                }
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // Logs the server's message, then takes the same error path as a failed request.
            ClickLogger.logEvent(50010477L, "type", syncStatus.message);
            handleRecognitionError();
        });
        this.recognizeViewModel.recognize(tiCourse, imageBytes, this.questionId);
    }

    // Compresses the cropped region to JPEG. A null pair or bitmap leaves the user on the crop
    // panel with a toast; otherwise the upload panel is shown and the bytes are sent.
    public final void cropAndRecognize() {
        this.cropController.compressToJpeg(500, new Function1<Pair<Bitmap, byte[]>, Boolean>() {
            @Override
            public Boolean invoke(Pair<Bitmap, byte[]> pair) {
                if (pair == null || pair.first == null) {
                    DimenUtils.showToast("裁剪失败，请重试！");
                } else {
                    showCapturedPreview(pair.first);
                    recognizeImage(pair.second);
                }
                return Boolean.valueOf(true);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
        requestCameraPermission();
        // The view model is first used when the user crops, so it can be created after the
        // permission request.
        this.recognizeViewModel = new ViewModelProviderFactory(this).get(RecognizeViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Stops the endless scan-line animator before the activity is torn down.
        cancelScanAnimator();
        super.onDestroy();
    }
}
