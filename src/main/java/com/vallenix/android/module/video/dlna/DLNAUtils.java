/*
 * Helpers that connect episode playback to DLNA casting. `castEpisode` fetches media entries for
 * an episode, `buildMediaInfo` picks a playable URL from them, and `openSearchPage` routes to the
 * device search page with request code 324. `updateMaskVisibility` and `bindExitDlnaButton` manage
 * the casting mask inside a player container: the first only hides it when nothing is connected,
 * and the second shows it and wires its exit button.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

import unnamed.ControlCallback;
import unnamed.DlnaController;
import unnamed.DlnaManager;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.MediaApi;
import unnamed.ViewHelper;

public class DLNAUtils {

    /**
     * Returns whatever the router's `open` reports; `mediaInfo` is passed under the `mediaInfo`
     * parameter name.
     */
    public static boolean openSearchPage(Context context, MediaInfo mediaInfo) {
        RouteRequest request = new RouteRequest.RouteBuilder()
                .path("/video/dlna/searching")
                .param("mediaInfo", mediaInfo)
                .requestCode(324)
                .build();
        return Router.getInstance().open(context, request);
    }

    /**
     * Entries are keyed by format, so a later entry with a repeated format replaces an earlier
     * one. Formats are tried in the order 0, 3, 2, 1, and other formats are ignored. Example:
     * entries with formats 1 and 3 yield the format-3 URL. An empty list, or an empty chosen URL,
     * returns null.
     */
    public static MediaInfo buildMediaInfo(List<MediaMeta> mediaMetaList) {
        Map<Integer, MediaMeta> map = new HashMap<>();
        for (MediaMeta meta : mediaMetaList) {
            map.put(meta.getFormat(), meta);
        }
        String url = null;
        if (map.containsKey(0)) {
            url = map.get(0).getUrl();
        } else if (map.containsKey(3)) {
            url = map.get(3).getUrl();
        } else if (map.containsKey(2)) {
            url = map.get(2).getUrl();
        } else if (map.containsKey(1)) {
            url = map.get(1).getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaType(2);
        // The id is the Base64 of the URL bytes with no line breaks, so the same URL always gives
        // the same single-line id.
        mediaInfo.setMediaId(Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
        mediaInfo.setUri(url);
        return mediaInfo;
    }

    /**
     * Only ever hides the mask, and only when no controller is active; showing it is left to
     * `bindExitDlnaButton`.
     */
    public static void updateMaskVisibility(Activity activity) {
        View mask = activity.findViewById(R.id.video_dlna_mask_container);
        if (mask == null) {
            return;
        }
        if (DlnaManager.getInstance() != null && DlnaManager.getInstance().getCurrentController() == null) {
            mask.setVisibility(View.GONE);
        }
    }

    /**
     * Returns quietly if the container or its mask is missing. Otherwise the mask is made visible,
     * and the click handler is attached to the exit button inside it.
     */
    public static void bindExitDlnaButton(ViewGroup container, Runnable onStop) {
        if (container == null) {
            return;
        }

        View mask = container.findViewById(R.id.video_dlna_mask_container);
        if (mask == null) {
            return;
        }
        ViewHelper helper = new ViewHelper(mask);
        helper.setVisibility(R.id.video_dlna_mask_container, View.VISIBLE);
        helper.setOnClickListener(R.id.video_exit_dlna, view -> {
            // Stop is only requested when a controller exists; the mask and remote-control views
            // are cleared either way.
            DlnaController controller = DlnaManager.getInstance().getCurrentController();
            if (controller != null) {
                // Each callback override just delegates to the interface's default behaviour.
                controller.stop(new ControlCallback() {
                    @Override
                    public void onReceived(@Nullable ActionInvocation actionInvocation, @Nullable Object responseBody) {
                        ControlCallback.super.onReceived(actionInvocation, responseBody);
                    }

                    @Override
                    public void onSuccess(@Nullable ActionInvocation actionInvocation) {
                        ControlCallback.super.onSuccess(actionInvocation);
                    }

                    @Override
                    public void onFailure(@Nullable ActionInvocation actionInvocation, UpnpOperation operation, @Nullable String defaultMsg) {
                        ControlCallback.super.onFailure(actionInvocation, operation, defaultMsg);
                    }
                });
                // Released right after `stop` is called, not from inside the stop callback.
                DlnaManager.getInstance().releaseController(controller);
            }
            helper.setVisibility(R.id.video_dlna_mask_container, View.GONE);

            // Removes the remote-control view and its tip only if they are direct children of
            // `container`, which is what `removeView` expects.
            View controlView = container.findViewById(R.id.dlna_remote_control);
            if (controlView != null) {
                container.removeView(controlView);
            }

            View tipsView = container.findViewById(R.id.dlna_remote_control_tip);
            if (tipsView != null) {
                container.removeView(tipsView);
            }
            // `onStop` runs after the views are cleaned up and may be null.
            if (onStop != null) {
                onStop.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A progress dialog stays up until the media request either succeeds or fails, and both paths
     * dismiss it.
     */
    public static void castEpisode(FbActivity activity, String type, long episodeId, Episode episode) {
        DialogManager dialogManager = activity.getDialogManager();
        dialogManager.showProgress(activity, "正在打开");
        MediaApi.getInstance().getMediaMetas(type, episode.getId(), episodeId, episode.getBizType(), episode.getBizId())
                .subscribe(new BaseRspObserver<List<MediaMeta>>(activity) {
                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                        dialogManager.dismissProgress();
                        ToastUtils.showShort("投屏失败");
                    }

                    @Override
                    public void onSuccess(@NonNull List<MediaMeta> mediaMetaList) {
                        dialogManager.dismissProgress();
                        MediaInfo mediaInfo = DLNAUtils.buildMediaInfo(mediaMetaList);
                        // buildMediaInfo returns null when no usable URL exists, in which case
                        // casting fails.
                        if (mediaInfo == null) {
                            ToastUtils.showShort("投屏失败");
                            return;
                        }
                        mediaInfo.setMediaName(episode.getTitle());
                        // Scaled by 1000 before it is stored, e.g. 90 becomes 90000.
                        mediaInfo.setDuration(episode.getDuration() * 1000L);
                        // The search page, not this method, handles device choice and connection.
                        DLNAUtils.openSearchPage(activity, mediaInfo);
                    }
                });
    }
}
