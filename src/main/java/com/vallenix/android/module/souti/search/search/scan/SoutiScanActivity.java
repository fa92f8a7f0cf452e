/*
 * Camera page that supplies a picture to the crop page, either by capture or by album pick.
 * onCreate wires the buttons, creates CameraHelper on the preview view, requests camera permission
 * and records a page view. The result arrives in onCameraPermissionResult, and a grant starts the
 * preview. Both capture and album pick end in openCropPage, which passes the uri, rotation and
 * size limits to "/souti/crop" and finishes this activity. flashOn mirrors the flash state that
 * CameraHelper last accepted and is reapplied on resume.
 */
package com.vallenix.android.module.souti.search.search.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.databinding.SoutiScanActivityBinding;
import com.vallenix.android.module.souti.search.search.BaseSearchActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CameraPermissionListener;
import unnamed.RouteRequest;
import unnamed.ClickLogger;
import unnamed.Router;
import unnamed.PermissionRequester;
import unnamed.WindowUtils;
import unnamed.CameraHelper;
import unnamed.EventTracker;
import unnamed.CameraRationaleListener;

@Route("/souti/scan")
public class SoutiScanActivity extends BaseSearchActivity {

    /**
     * Links the album pick in pickFromAlbum to its result in onActivityResult.
     */
    private final static int REQUEST_CODE_READ_EXTERNAL = 10123;

    @ViewBinding
    public SoutiScanActivityBinding binding;
    public CameraHelper cameraHelper;
    /**
     * Changes only after CameraHelper accepts the new state, so it and the button icon stay in
     * step.
     */
    public boolean flashOn;
    /**
     * Forwarded to the crop page as screenAngle.
     */
    public int rotation;

    /**
     * Static hook that lets other classes in the package re-run the private camera permission
     * request.
     */
    public static void requestCameraPermissionFor(SoutiScanActivity scanActivity) {
        scanActivity.requestCameraPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        initViews();
        // Runs after initViews because a grant starts the preview through cameraHelper.
        requestCameraPermission();

        EventTracker tracker = EventTracker.getInstance();
        tracker.attachIntent(getIntent());
        tracker.track("st_photo_pageview");
    }

    @Override
    public String getPageName() {
        return "takephoto";
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flash is set again only when the user had turned it on and the preview is showing.
        if (flashOn && binding.containerPreview.getVisibility() == View.VISIBLE) {
            if (cameraHelper != null) {
                cameraHelper.setFlash(this, flashOn);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        binding.btnCancel.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnFlash.setOnClickListener(v -> {
            toggleFlash();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnCapture.setOnClickListener(v -> {
            takePhoto();
            ClickLogger.log(10011005L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnPhotos.setOnClickListener(v -> {
            pickFromAlbum();
            ClickLogger.log(10011006L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Created last in initViews; the button handlers above all rely on it.
        cameraHelper = new CameraHelper(this, binding.surfaceView.getPreviewView());
    }

    /**
     * 申请相机权限
     */
    private void requestCameraPermission() {
        final PermissionRequester requester = PermissionRequester.withContext(this);
        requester.permissions("android.permission.CAMERA");
        requester.request(new CameraPermissionListener(this));
    }

    private void pickFromAlbum() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With no app able to pick images, the tap does nothing.
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, REQUEST_CODE_READ_EXTERNAL);
        }
    }

    private void takePhoto() {
        // Disabling capture blocks repeated taps until the picture callback arrives and re-enables
        // it.
        binding.btnCapture.setEnabled(false);
        cameraHelper.takePicture(uri -> {
            binding.btnCapture.setEnabled(true);
            openCropPage(this, uri);
        });
    }

    /**
     * 授权成功则开启相机预览，否则弹出权限说明对话框
     */
    public void onCameraPermissionResult(boolean granted) {
        if (granted) {
            startCameraPreview();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setManager(getDialogManager());
            builder.setMessage("此功能需要允许拍照权限");
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setListener(new CameraRationaleListener(this));
            builder.build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an album pick that returns OK with data moves on; a cancel leaves the camera page
        // open.
        if (requestCode == REQUEST_CODE_READ_EXTERNAL
                && resultCode == Activity.RESULT_OK
                && data != null) {
            openCropPage(this, data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopCameraPreview();
    }

    private void stopCameraPreview() {
        cameraHelper.stopPreview();
    }

    private void startCameraPreview() {
        cameraHelper.startPreview();
    }

    private void openCropPage(Context context, @Nullable Uri uri) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/crop");
        // A null uri is sent as an empty string.
        builder.putString("uriStr", uri == null ? "" : uri.toString());
        builder.putInt("screenAngle", rotation);
        // Fixed limits, equal to the crop page's defaults: 500 KB and a 2048 px scaled length.
        builder.putInt("maxKb", 500);
        builder.putInt("maxSizePx", 2048);
        builder.anim(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        router.open(context, builder.build());
        finish();
    }

    private void toggleFlash() {
        // Asks for the opposite of the current state; if that fails, the flag and the icon stay
        // unchanged.
        boolean success = cameraHelper.setFlash(this, !flashOn);
        if (!success) {
            return;
        }
        if (flashOn) {
            binding.btnFlash.setImageResource(R.drawable.souti_scan_ic_light_off);
            flashOn = false;
        } else {
            binding.btnFlash.setImageResource(R.drawable.souti_scan_ic_light_on);
            flashOn = true;
        }
    }
}
