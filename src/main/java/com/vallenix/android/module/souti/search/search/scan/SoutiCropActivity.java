/*
 * Shows a captured or picked picture for cropping, then searches with the cropped bytes and opens
 * the result. onCreate builds the views and CropController, gets SearchViewModel, and asks for
 * storage read permission. StoragePermissionListener reports back through
 * onStoragePermissionResult; on a grant, the route's uriStr is decoded at most maxSizePx and
 * handed with screenAngle to CropController as the preview. The crop button asks CropController
 * for a (uri, bytes) pair within maxKb, and submitSearchQuestion observes the view model's state
 * before it starts the search. Recapture routes back to the scan page and finishes this activity.
 */
package com.vallenix.android.module.souti.search.search.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.databinding.SoutiCropActivityBinding;
import com.vallenix.android.module.souti.search.search.BaseSearchActivity;
import com.vallenix.android.module.souti.search.search.SearchViewModel;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.CropController;
import unnamed.Screenshot;
import unnamed.RouteRequest;
import unnamed.ClickLogger;
import unnamed.StoragePermissionListener;
import unnamed.Router;
import unnamed.AppLog;
import unnamed.CheckUtils;
import unnamed.BitmapUtils;
import unnamed.PermissionRequester;
import unnamed.SearchResultNavigator;
import unnamed.BooleanPreferenceStore;
import unnamed.DensityUtils2;
import unnamed.WindowUtils;
import unnamed.ToastUtils;
import unnamed.FileUtils;
import unnamed.EventTracker;
import unnamed.RationaleDialogListener;

@Route("/souti/crop")
public class SoutiCropActivity extends BaseSearchActivity {
    /**
     * Key of a stored flag that decides whether the crop tip is offered; the first preview clears
     * it, so the tip appears once.
     */
    private final static String UI_CROP_TIP_KEY = "module.souti.picture.crop.tip";

    /**
     * Source picture as a string; loadPictureFromUri turns it back with Uri.parse.
     */
    @RequestParam
    public String uriStr;
    /**
     * Passed with the decoded bitmap into Screenshot for the preview.
     */
    @RequestParam
    public int screenAngle;
    /**
     * Size budget handed to CropController.crop; the scan page always sends 500.
     */
    @RequestParam
    public int maxKb = 500;
    /**
     * 等比缩放后长度的最大值
     */
    @RequestParam
    public int maxSizePx = 2048;

    @ViewBinding
    public SoutiCropActivityBinding binding;
    /**
     * Assigned in onCreate after initViews; only submitSearchQuestion uses it.
     */
    public SearchViewModel searchViewModel;
    /**
     * Wraps cropView and is built at the end of initViews, before the permission request can lead
     * to a preview.
     */
    public CropController cropHelper;

    /**
     * Static hook that lets other classes in the package re-run the private storage permission
     * request.
     */
    public static void requestStoragePermissionFor(SoutiCropActivity cropActivity) {
        cropActivity.requestStoragePermission();
    }

    /**
     * Returns without calling back on an empty uri, and also when conversion or decoding throws,
     * because the exception is only logged; in both cases no preview appears. On success the
     * callback runs on the caller's thread before this method returns.
     */
    public static void decodeAlbumPic(Context context, Uri uri, int maxSizePx, final Callback<Bitmap> callback) {
        if (CheckUtils.isEmptyObject(uri)) {
            return;
        }
        try {
            // The uri is first mapped to a file path; a uri that cannot be mapped throws and ends
            // in the catch below.
            Bitmap bitmap = BitmapUtils.decodeScaled(FileUtils.uriToFile(uri).getPath(), maxSizePx);
            if (callback != null) {
                callback.accept(bitmap);
            }
        } catch (Exception e) {
            AppLog.logger.error("SoutiScanError_decodeAlbumPic_" + uri, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        // Views and cropHelper must exist before the permission request, since a grant goes
        // straight to showCropPreview.
        initViews();

        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        requestStoragePermission();
    }

    @Override
    public String getPageName() {
        return "cropphoto";
    }

    private void initViews() {
        binding.btnCrop.setOnClickListener(v -> {
            cropImage();
            ClickLogger.log(10011008L);
            EventTracker
                    .getInstance()
                    .track("st_photo_submit_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnRecapture.setOnClickListener(v -> {
            openScanPage(this);
            ClickLogger.log(10011009L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnRotate.setOnClickListener(v -> {
            rotateImage();
            ClickLogger.log(10011010L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.cropView.setContext(this);
        // Bitmaps that the crop view discards are recycled at once, followed by a
        // garbage-collection hint.
        binding.cropView.setRecycler(bitmap -> {
            bitmap.recycle();
            System.gc();
        });

        cropHelper = new CropController(binding.cropView);
    }

    private void requestStoragePermission() {
        final PermissionRequester requester = PermissionRequester.withContext(this);
        requester.permissions("android.permission.READ_EXTERNAL_STORAGE");
        requester.request(new StoragePermissionListener(this));
    }

    private void cropImage() {
        // A null pair or an empty uri string counts as a failed crop and only shows a retry toast;
        // otherwise the uri and bytes go to the search.
        cropHelper.crop(this, maxKb, pair -> {
            if (pair == null || CheckUtils.isEmptyText(pair.first)) {
                ToastUtils.show("裁剪失败，请重试！");
            } else {
                submitSearchQuestion(pair.first, pair.second);
            }
            return true;
        });
    }

    /**
     * finish() after routing removes this page, so going back from the scan page does not return
     * here.
     */
    private void openScanPage(Context context) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/scan");
        builder.anim(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        router.open(context, builder.build());
        finish();
    }

    private void rotateImage() {
        // Each tap turns the picture a quarter turn; four taps bring it back.
        cropHelper.rotate(90);
    }

    /**
     * A grant loads the picture; a denial shows a dialog whose RationaleDialogListener handles
     * retry or exit.
     */
    public void onStoragePermissionResult(boolean granted) {
        if (granted) {
            loadPictureFromUri();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setManager(getDialogManager());
            builder.setMessage("此功能需要允许文件权限");
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setListener(new RationaleDialogListener(this));
            builder.build().show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The crop state is reset after the default back handling has run.
        resetCropView();
    }

    private void resetCropView() {
        cropHelper.reset();
    }

    /**
     * A null screenshot or bitmap returns before anything changes, so the guide stays visible.
     */
    private void showCropPreview(Screenshot cropData) {
        if (cropData == null || cropData.getBitmap() == null) {
            return;
        }
        binding.cropContainer.setVisibility(View.VISIBLE);
        binding.cropGuide.setVisibility(View.GONE);

        // The first callback receives the frame bounds and reveals the tip only while it is
        // INVISIBLE, which happens only on the first-time path below. It puts the tip's top 16dp
        // above the frame bottom and its left 25dp left of the frame; for example, bottom 800 and
        // left 100 at 16dp = 48px, 25dp = 75px give topMargin 752 and leftMargin 25. The second
        // callback hides a visible tip.
        cropHelper.setGuide(cropData,
                boundRect -> {
                    if (binding.cropTip.getVisibility() == View.INVISIBLE) {
                        binding.cropTip.setVisibility(View.VISIBLE);

                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)binding.cropTip.getLayoutParams();
                        params.topMargin = boundRect.bottom - DensityUtils2.dp2px(16);
                        params.leftMargin = boundRect.left - DensityUtils2.dp2px(25);
                        binding.cropTip.setLayoutParams(params);
                    }
                },
                cropKb -> {
                    if (binding.cropTip.getVisibility() == View.VISIBLE) {
                        binding.cropTip.setVisibility(View.GONE);
                    }
                });

        // Defaults to true, and is stored as false at once, so later previews take the GONE
        // branch. INVISIBLE lets the bounds callback place the tip before showing it.
        Boolean needTip = BooleanPreferenceStore.get("module.souti.pref", SoutiCropActivity.UI_CROP_TIP_KEY, true);
        if (needTip) {
            BooleanPreferenceStore.put("module.souti.pref", SoutiCropActivity.UI_CROP_TIP_KEY, false);
            binding.cropTip.setVisibility(View.INVISIBLE);
        } else {
            binding.cropTip.setVisibility(View.GONE);
        }
        ClickLogger.log(10011007L);
    }

    private void loadPictureFromUri() {
        decodeAlbumPic(this,
                Uri.parse(uriStr),
                maxSizePx,
                bitmap -> showCropPreview(new Screenshot(bitmap, screenAngle)));
    }

    /**
     * Shows progress and resets the view model, then searches with empty text and the cropped
     * bytes. State 1 dismisses progress, attaches the cropped uri to the result, opens it and
     * finishes; a null result leaves the page open. States 2 and -1 only dismiss progress.
     */
    private void submitSearchQuestion(String scaledUri, byte[] scaledPicByte) {
        getDialogManager().showProgress(this, null);
        searchViewModel.reset();
        // The observer is registered before search() so the state change from this search is not
        // missed.
        searchViewModel.getSearchState().observe(this, data -> {
            switch (data.getState()) {
                case 1:
                    getDialogManager().dismissProgress();
                    SearchQuestionRsp searchQuestionRsp = searchViewModel.getSearchResult();
                    if (searchQuestionRsp != null) {
                        searchQuestionRsp.setSearchPicUrl(scaledUri);
                        SearchResultNavigator.open(this, searchQuestionRsp);
                        finish();
                    }
                    break;
                case 2:
                case -1:
                    getDialogManager().dismissProgress();
            }
        });
        searchViewModel.search("", scaledPicByte);
    }
}
