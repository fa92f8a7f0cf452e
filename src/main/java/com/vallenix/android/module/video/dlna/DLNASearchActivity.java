/*
 * Shows a searchable list of DLNA devices to cast the requested `MediaInfo` to, with a guide web
 * page. `onCreate` registers a search listener with the shared `DlnaManager`, and each search
 * event is pushed through `showDevices` into `DeviceAdapter` on the UI thread. Tapping a device
 * either reopens the control page for the already connected device or creates and connects a new
 * controller. The control page is opened with request code 325, and its OK result finishes this
 * page with OK too. The listener is kept in a field so `onDestroy` can unregister it.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.DlnaSearchActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.AnswerLookup;
import unnamed.AppContext;
import unnamed.UrlUtils;
import unnamed.ClickLogger;
import unnamed.ConnectCallback;
import unnamed.DensityUtils2;
import unnamed.DeviceSearchListener;
import unnamed.DlnaController;
import unnamed.DlnaManager;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils;
import unnamed.SvgaDrawable;
import unnamed.ViewHelper;

@Route({"/video/dlna/searching"})
public class DLNASearchActivity extends BaseActivity {
    // Built once when the class loads, by appending a fixed path to whatever `getBaseUrl` returns
    // at that moment.
    public static final String SCREEN_GUIDE_URL = UrlUtils.getBaseUrl() + "/depot/vallenix-screen-guide/index.html";

    @ViewBinding
    public DlnaSearchActivityBinding binding;
    @RequestParam
    public MediaInfo mediaInfo;

    // Held so the same instance passed to `addSearchListener` can be removed in `onDestroy`.
    public DeviceSearchListener deviceListener;
    // Set the first time `showDevices` creates the adapter; the search callbacks read it to reach
    // the loading animation view.
    public DeviceAdapter adapter;

    // Rows are laid out as the device rows, then one loading row, then one text row. When the list
    // is empty, a single placeholder row stands in for the device rows.
    public static class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<DeviceInfo> devices;
        public DeviceInfo selectedDevice;
        /**
         * Points at the most recently created loading row view; stays null until `RecyclerView`
         * creates that row.
         */
        public SVGAImageView loadingView;
        /**
         * Chooses between in-progress and finished wording in the placeholder and text rows.
         */
        public boolean searching = true;
        public final AnswerLookup<DeviceInfo, DlnaController> onDeviceSelected;

        public SVGAImageView getLoadingView() {
            return loadingView;
        }

        /**
         * Triggers a full rebind so the highlight colour moves to the new device. A null value
         * clears the highlight.
         */
        public void setSelectedDevice(DeviceInfo selectedDevice) {
            this.selectedDevice = selectedDevice;
            this.notifyDataSetChanged();
        }

        /**
         * `showDevices` calls this right after `setSelectedDevice`, so the list is rebound twice
         * per update.
         */
        public void updateDevices(List<DeviceInfo> devices, boolean searching) {
            this.devices = devices;
            this.searching = searching;
            this.notifyDataSetChanged();
        }

        public DeviceAdapter(AnswerLookup<DeviceInfo, DlnaController> onDeviceSelected) {
            this.onDeviceSelected = onDeviceSelected;
        }

        @Override
        public int getItemCount() {
            // Example: 3 devices give 5 rows (0–2 devices, 3 loading, 4 text). An empty or null
            // list gives 3 rows (0 placeholder, 1 loading, 2 text).
            return (StringUtils.isEmpty(devices) ? 1 : devices.size()) + 2;
        }

        /**
         * 3：设备item
         * 1：loading
         * 2：说明文字
         */
        @Override
        public int getItemViewType(int position) {
            // The type is derived from the position counted back from the end, so the last two
            // rows stay loading and text whatever the device count.
            if (position == getItemCount() - 1) {
                return 2;
            } else if (position == getItemCount() - 2) {
                return 1;
            }
            return 3;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1: {
                    SVGAImageView loadingView = new SVGAImageView(parent.getContext());
                    loadingView.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils2.dp2px(84)));
                    loadingView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Stored so the search callbacks can swap the animation played in this row.
                    this.loadingView = loadingView;
                    return new RecyclerView.ViewHolder(loadingView) {
                    };
                }
                case 2: {
                    TextView textView = new TextView(parent.getContext());
                    textView.setTextSize(13);
                    textView.setTextColor(0xffafbee4);
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    textView.setPadding(0, DensityUtils2.dp2px(5), 0, DensityUtils2.dp2px(38));
                    return new RecyclerView.ViewHolder(textView) {
                    };
                }
                default: {
                    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dlna_search_device_item_view, parent, false)) {
                    };
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 1) {
                SVGAImageView loadingView = (SVGAImageView) holder.itemView;
                // The drawable survives detaching because `loadAndPlaySvga` turns off
                // clear-after-detach, so a re-attached row keeps its current animation instead of
                // restarting the searching one.
                if (!(loadingView.getDrawable() instanceof SvgaDrawable)) {
                    loadAndPlaySvga(loadingView, "livecast_searching.svga");
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 1: {
                    // loading
                    break;
                }
                // Shows the searching message while a search runs or devices are listed, and the
                // same-WiFi hint only after a search ends with nothing found.
                case 2: {
                    // 说明文字
                    ((TextView) holder.itemView).setText((searching || !StringUtils.isEmpty(devices)) ? "正在搜索设备" : "请确认您的电视和您的设备连接到同一WiFi");
                    break;
                }
                default: {
                    ViewHelper helper = new ViewHelper(holder.itemView);
                    // The single placeholder row for an empty list has no click handler.
                    if (StringUtils.isEmpty(devices)) {
                        helper.setText(R.id.item, searching ? "搜索中..." : "未发现可用设备");
                    } else {
                        // Safe to index by position because device rows occupy positions 0 to
                        // size-1.
                        DeviceInfo device = devices.get(position);
                        helper.setText(R.id.item, device.getName());
                        // The callback's returned controller is not used here; the tapped device
                        // becomes selected right away, before any connection result.
                        helper.setOnClickListener(R.id.item, v -> {
                            onDeviceSelected.apply(device);
                            selectedDevice = device;
                            // Only the device rows are rebound, which is enough to recolour the
                            // old and new selection.
                            notifyItemRangeChanged(0, devices.size());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        // Devices match by the identity of their underlying device rather than by
                        // object equality, so a fresh search result still matches the connected
                        // controller's device.
                        helper.setTextColor(R.id.item, (selectedDevice != null && selectedDevice.getDevice().getIdentity().equals(device.getDevice().getIdentity()))
                                ? 0xff578aff : holder.itemView.getResources().getColor(R.color.fb_black));
                    }
                    break;
                }
            }
        }
    }

    // `isFound` is passed to the adapter as its searching flag. The currently connected device, if
    // any, is re-read on every call so it stays highlighted across search updates.
    public final void showDevices(List<DeviceInfo> deviceInfoList, boolean isFound) {
        DeviceInfo currentDevice = null;
        if (DlnaManager.getInstance().getCurrentController() != null) {
            currentDevice = DlnaManager.getInstance().getCurrentController().getDeviceInfo();
        }
        DeviceAdapter deviceAdapter = (DeviceAdapter) this.binding.devicesContainer.getAdapter();
        // After the first call the adapter is reused, and only its data and selection change.
        if (deviceAdapter != null) {
            deviceAdapter.setSelectedDevice(currentDevice);
            deviceAdapter.updateDevices(deviceInfoList, isFound);
        } else {
            // The selection callback is built once, and it captures `mediaInfo` and this activity.
            deviceAdapter = new DeviceAdapter(device -> {
                // Returns null without opening anything when no device is given.
                if (device == null) {
                    return null;
                }
                RouteRequest request = new RouteRequest.RouteBuilder()
                        .path("/video/dlna/control")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .requestCode(325)
                        .param("mediaInfo", mediaInfo)
                        .transition(R.anim.activity_in_bottom_up, R.anim.view_out_alpha)
                        .build();

                // Re-selecting the device that is already connected skips reconnecting and returns
                // the existing controller.
                if (DlnaManager.getInstance().getCurrentController() != null
                        && DlnaManager.getInstance().getCurrentController().getDeviceInfo().getDevice().getIdentity().equals(device.getDevice().getIdentity())) {
                    // 如果是当前已连接的设备，直接打开控制页
                    Router.getInstance().open(DLNASearchActivity.this, request);
                    return DlnaManager.getInstance().getCurrentController();
                }

                // For any other device a new controller is created and connected.
                // `ConnectCallback` receives the prepared route request together with the
                // controller.
                DlnaController controller = DlnaManager.getInstance().createController(device);
                dialogManager.showProgress(DLNASearchActivity.this, "连接设备中");
                controller.connect(mediaInfo, new ConnectCallback(DLNASearchActivity.this, controller, request));
                return controller;
            });
            deviceAdapter.setSelectedDevice(currentDevice);
            deviceAdapter.updateDevices(deviceInfoList, isFound);
            this.binding.devicesContainer.setAdapter(deviceAdapter);
            this.adapter = deviceAdapter;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 325 /* 投屏控制*/: {
                // Any other result from the control page leaves this page open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the list with the placeholder and searching state before any search event arrives.
        showDevices(Collections.emptyList(), true);

        DlnaManager manager = DlnaManager.getInstance();
        // Search callbacks may arrive off the main thread, so each list update is posted with
        // `runOnUiThread`.
        manager.addSearchListener(deviceListener = new DeviceSearchListener() {
            @Override
            public void onSearchStarted() {
                binding.refresh.setVisibility(View.GONE);
                runOnUiThread(() -> {
                    showDevices(Collections.emptyList(), true);
                    if (adapter != null) {
                        // Restarts the searching animation on the loading row, since a previous
                        // search may have left the no-devices animation in it.
                        loadAndPlaySvga(adapter.getLoadingView(), "livecast_searching.svga");
                    }
                });
            }

            @Override
            public void onDevicesFound(List<DeviceInfo> devicesFound) {
                runOnUiThread(() -> showDevices(devicesFound, true));
            }

            @Override
            public void onSearchFinished(List<DeviceInfo> devices) {
                binding.refresh.setVisibility(View.VISIBLE);
                runOnUiThread(() -> {
                    showDevices(devices, false);
                });
                // With no devices found, the loading row switches to the no-devices animation.
                if (StringUtils.isEmpty(devices) && adapter != null) {
                    loadAndPlaySvga(adapter.getLoadingView(), "livecast_search_no_devices.svga");
                }
                ClickLogger.log(10013263L);
            }
        });
        // Searching is started only after the listener is registered, so the first events are not
        // missed.
        manager.startSearch(AppContext.get());

        binding.refresh.setOnClickListener(view -> {
            // The refresh button is hidden while a search runs and is shown again by
            // `onSearchFinished`.
            manager.restartSearch();
            ClickLogger.log(10013264L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The guide page loads in parallel with the device search.
        binding.webView.loadUrl(SCREEN_GUIDE_URL);
        SensorsDataAutoTrackHelper.loadUrl2(binding.webView, SCREEN_GUIDE_URL);
        ClickLogger.log(10013265L);
    }

    @Override
    public void onDestroy() {
        DlnaManager.getInstance().removeSearchListener(deviceListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the connected device on return, for example from the control page, so the
        // highlight follows any connection change.
        DeviceInfo currentDevice = null;
        if (DlnaManager.getInstance().getCurrentController() != null) {
            currentDevice = DlnaManager.getInstance().getCurrentController().getDeviceInfo();
        }
        if (adapter != null) {
            adapter.setSelectedDevice(currentDevice);
        }
    }

    // Does nothing for a null view, which covers the case where the loading row has not been
    // created yet.
    public static void loadAndPlaySvga(SVGAImageView svgaImageView, String svgaAssetName) {
        if (svgaImageView == null) {
            return;
        }
        // Decoding from assets is asynchronous; the view is updated only in `onComplete`, and a
        // failed decode leaves the view as it was.
        SVGAParser svgaParser = new SVGAParser(svgaImageView.getContext());
        svgaParser.decodeFromAssets(svgaAssetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SvgaDrawable drawable = new SvgaDrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                // With clear-after-detach disabled, the drawable stays set, which is what lets
                // `onViewAttachedToWindow` skip reloading it.
                svgaImageView.setLoops(9999);
                svgaImageView.setClearsAfterDetached(false);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }
}
