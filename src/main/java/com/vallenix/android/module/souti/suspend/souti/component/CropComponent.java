/*
 * Shows a full-screen overlay in which the user crops a captured screenshot and submits it for a
 * question search. showGuide loads the screenshot into the CropController and may show a one-time
 * tip. The crop button produces a URL and image bytes, and submitSearch sends the bytes to a
 * SearchViewModel. A successful result goes to onResult, while cancel and close go to onCancel.
 * The owning service uses these two callbacks to switch overlays.
 */
package com.vallenix.android.module.souti.suspend.souti.component;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.search.search.SearchViewModel;
import com.vallenix.android.module.souti.search.search.scan.view.CropImageView;
import com.vallenix.android.module.souti.suspend.R;
import com.vallenix.android.module.souti.suspend.base.BaseSuspendComponent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BooleanPreferenceStore;
import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.CropController;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.LoadingHelper;
import unnamed.Screenshot;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.MarkRenderer;

public class CropComponent extends BaseSuspendComponent {

    /**
     * Called with null by both the cancel and close buttons. The service maps it to the NORMAL
     * state.
     */
    public final Callback<Void> onCancel;
    /**
     * Receives the search response with the cropped image URL attached. The service maps it to the
     * SOLUTION state.
     */
    public final Callback<SearchQuestionRsp> onResult;

    public ViewHelper viewHolder;
    public CropImageView cropImageView;

    public CropController cropController;

    public SearchViewModel searchViewModel;

    public CropComponent(Context context,
                         MarkRenderer owner,
                         WindowManager windowManager,
                         Callback<Void> onCancel,
                         Callback<SearchQuestionRsp> onResult) {
        super(context, owner, windowManager);
        this.onCancel = onCancel;
        this.onResult = onResult;
    }

    @Override
    public boolean show() {
        boolean show = super.show();
        if (show) {
            // The fade adds 1 to an alpha of 0, and the zoom subtracts 1 from a scale of 2. Both
            // finish at 1 after 150 ms, so the view grows in from double size.
            contentView.setAlpha(0f);
            contentView.animate().setDuration(150).alphaBy(1f).start();
            cropImageView.setScaleX(2f);
            cropImageView.setScaleY(2f);
            cropImageView.animate().setDuration(150).scaleXBy(-1f).scaleYBy(-1f).start();
        }
        return show;
    }

    @Override
    public void initView() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.souti_suspend_crop_view, null);
        viewHolder = new ViewHelper(contentView);

        // The value -1 is MATCH_PARENT for both sides, so the window covers the screen.
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus.
        LayoutParams wl = layoutParams;
        wl.format = PixelFormat.RGBA_8888;
        wl.gravity = Gravity.CENTER;
        wl.flags = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL;
        wl.height = -1;
        wl.width = -1;
        wl.y = 0;
        wl.x = 0;

        cropImageView = (CropImageView) viewHolder.getView(R.id.crop_view);
        cropController = new CropController(cropImageView);
        searchViewModel = new SearchViewModel();

        contentView.setFitsSystemWindows(true);
        viewHolder.setOnClickListener(R.id.btn_crop, v -> {
            cropController.crop(getContext(), 500, result -> {
                // A null result or an empty URL ends with a toast, and no search is sent.
                if (result == null || StringUtils.isEmpty(result.first)) {
                    ToastUtils.showShort("裁剪失败，请重试！");
                } else {
                    submitSearch(result.first, result.second);
                    EventTracker.getInstance().track("st_fwsearch_submit_click");
                }
                return true;
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolder.setOnClickListener(R.id.btn_rotate, v -> {
            cropController.rotate(90);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolder.setOnClickListener(R.id.btn_cancel, v -> {
            onCancel.accept(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolder.setOnClickListener(R.id.btn_close, v -> {
            onCancel.accept(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The call does nothing when there is no screenshot or bitmap, and the crop view then keeps
     * whatever it showed before.
     */
    public void showGuide(@Nullable Screenshot capturedScreen) {
        if (capturedScreen == null || capturedScreen.getBitmap() == null) {
            return;
        }
        View guideView = viewHolder.getView(R.id.crop_guide);
        cropController.setGuide(capturedScreen,
                rect -> {
                    if (guideView.getVisibility() == View.INVISIBLE) {
                        guideView.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) guideView.getLayoutParams();
                        layoutParams.topMargin = rect.bottom - DensityUtils2.dp2px(16f);
                        layoutParams.leftMargin = rect.left - DensityUtils2.dp2px(25f);
                        guideView.setLayoutParams(layoutParams);
                    }
                },
                color -> {
                    if (guideView.getVisibility() == View.VISIBLE) {
                        guideView.setVisibility(View.GONE);
                    }
                });

        // The preference is cleared on first use, so the tip appears only the first time across
        // launches. The default is true.
        Boolean showTip = BooleanPreferenceStore.getBoolean("module.souti.pref",
                "module.souti.picture.crop.tip", true);
        if (showTip) {
            BooleanPreferenceStore.putBoolean("module.souti.pref",
                    "module.souti.picture.crop.tip", false);
            // INVISIBLE, not VISIBLE, is the armed state: it keeps the guide hidden until the
            // first callback has positioned it.
            guideView.setVisibility(View.INVISIBLE);
        } else {
            guideView.setVisibility(View.GONE);
        }
        ClickLogger.log(10011007L);
    }

    /**
     * Resets the view model and shows a loading indicator until the search state reports back.
     * Only the bytes are sent, and the URL is attached to the response locally.
     */
    public final void submitSearch(String url, byte[] bytes) {
        searchViewModel.reset();
        LoadingHelper.show(viewHolder, "");
        searchViewModel.getSearchState().observe(getOwner(), r -> {
            // States -1 and 2 only dismiss the loading indicator. State 1 also reads the result
            // and forwards it when it is non-null.
            switch (r.getState()) {
                case -1:
                case 2:
                    LoadingHelper.dismiss(viewHolder);
                    break;
                case 1:
                    LoadingHelper.dismiss(viewHolder);
                    SearchQuestionRsp data = searchViewModel.getSearchResult();
                    if (data != null && onResult != null) {
                        data.setSearchPicUrl(url);
                        onResult.accept(data);
                    }
                    break;
            }
        });
        searchViewModel.search("", bytes);
    }

    @Override
    public void release() {
        super.release();
        if (searchViewModel != null) {
            searchViewModel.release();
            searchViewModel = null;
        }
    }
}
