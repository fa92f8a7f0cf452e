/*
 * Fetches an episode and routes to the matching player screen, reporting the outcome through a
 * RouteCallback. loadEpisode refuses while a live session is running, starts a 200 ms timer that
 * shows a progress dialog only if the request is still pending, and on a result calls
 * routeEpisode. routeEpisode picks a route path from media type, play status and episode type, and
 * passes every entry of params to the route. Failures go through handleError, which by errorMode
 * shows a toast or a dialog or nothing, calls the listener (after confirm in dialog mode) and logs
 * a warning. Params, listener and source are read when the route is built, so they must be set
 * before loadEpisode.
 */
package com.vallenix.android.module.video;

import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.AppLog;
import unnamed.Disposable;
import unnamed.EpisodeTypeUtils;
import unnamed.LiveManager;
import unnamed.MainScheduler;
import unnamed.MediaApi;
import unnamed.MessageDialog;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.Schedulers;
import unnamed.StringUtils2;
import unnamed.ToastHelper;

public class VideoRouterUtil {
    public final FbActivity activity;
    /**
     * Set only by the fragment constructor; when present, routes start from the fragment rather
     * than the activity.
     */
    public FbFragment fragment;

    public final String kePrefix;
    public final long episodeId;

    public final long bizId;
    public final int bizType;
    /**
     * Copied into every route request. The constructor stores bizId, bizType and downloadEnable,
     * routeEpisode adds the episode, and putParam with an existing key replaces its value.
     */
    public final HashMap<String, Object> params = new HashMap<>();
    public int maxRetry = 10;

    /**
     * -1000 marks a value as unset; routeEpisode sends only values that differ from it.
     */
    public int requestedWidth = -1000;
    public int requestedHeight = -1000;
    public int requestedOrientation = -1000;

    // 1: toast + listener.onError()
    // 2: dialog
    // other: listener
    public int errorMode = 1;

    /**
     * Caller name written to the failure log; when it is empty, the activity's class name is used
     * instead.
     */
    public String source;

    public RouteCallback listener;

    /**
     * Timer that shows the progress dialog; it is disposed when a result arrives so the dialog
     * cannot appear afterwards.
     */
    public Disposable loadingDisposable;
    /**
     * True only once the timer has fired, so result handlers dismiss a dialog only if one was
     * shown.
     */
    public boolean loadingShown = false;

    public VideoRouterUtil(@NonNull FbFragment fragment, @NonNull String kePrefix, long episodeId, long bizId, int bizType) {
        this(fragment.getFbActivity(), kePrefix, episodeId, bizId, bizType);
        this.fragment = fragment;
    }

    public VideoRouterUtil(@NonNull FbActivity activity, @NonNull String kePrefix, long episodeId, long bizId, int bizType) {
        this.activity = activity;
        this.kePrefix = kePrefix;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;

        // Defaults go in first so that values passed to putParam later replace them.
        putDefaultParams();
    }

    public final void putDefaultParams() {
        putParam("bizId", bizId);
        putParam("bizType", bizType);
        putParam("downloadEnable", true);
    }

    public VideoRouterUtil putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public VideoRouterUtil setRequestedSize(int width, int height) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        return this;
    }

    /**
     * Returns the router's success flag, which routeEpisode uses to choose between onSuccess and
     * an error.
     */
    public final boolean dispatchRoute(RouteRequest request) {
        if (fragment != null) {
            return Router.getInstance().route(fragment, request);
        }
        return Router.getInstance().route(activity, request);
    }

    public final void routeEpisode(@NonNull FbActivity activity, @NonNull Episode episode) {
        // 横竖屏控制
        String configuration = activity.getResources().getConfiguration().toString();
        if (configuration.contains("hw-magic-windows")) {
            // 魔法窗
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // Stored in the shared map, so the episode also stays in params for any later route from
        // this instance.
        putParam("episode", episode);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.putParam(entry.getKey(), entry.getValue());
        }
        // Size is sent when either side was set, so setRequestedSize(720, -1000) still passes both
        // values.
        if (requestedWidth != -1000 || requestedHeight != -1000) {
            builder.setRequestedSize(requestedWidth, requestedHeight);
        }
        if (requestedOrientation != -1000) {
            builder.setRequestedOrientation(requestedOrientation);
        }
        builder.setMaxRetry(maxRetry);

        // Checked before media type, so a locked episode is refused whatever its status.
        if (EpisodeTypeUtils.isShouna(episode) && episode.isLockedForShouna()) {
            handleError(episode, "课程暂未解锁");
            return;
        }

        // Media type 0 routes by play status: 1 goes to live and 3 to replay, each only if the
        // episode supports it; 0, 2, 4 and any other status end in an error.
        if (episode.getMediaType() == 0) {
            switch (episode.getPlayStatus()) {
                case 0:
                    handleError(episode, "课程暂未开始");
                    return;
                case 1:
                    if (!episode.isCanSupportLive()) {
                        handleError(episode, "该课程不支持在线直播");
                        return;
                    }

                    String livePath;
                    // Type 19 uses the explore path; for example, prefix abc and id 42 give
                    // /webrtc/live/explore/abc/episode/42.
                    if (episode.getType() == 19) {
                        livePath = String.format("/webrtc/live/explore/%s/episode/%s", kePrefix, episode.getId());
                    } else {
                        livePath = String.format("/webrtc/live/%s/episode/%s", kePrefix, episode.getId());
                    }
                    builder.setPath(livePath);
                    boolean routed = dispatchRoute(builder.build());
                    // Both outcomes are reported only through a set listener; without one, a
                    // failed route does not reach handleError.
                    if (listener != null) {
                        if (routed) {
                            listener.onSuccess(episode);
                        } else {
                            handleError(episode, String.format("路由失败:%s", livePath));
                        }
                    }

                    return;
                case 2:
                    handleError(episode, "课程正在准备中，稍后可回放收看");
                    return;
                case 3:
                    if (!episode.isCanSupportReplay()) {
                        handleError(episode, "该课程不支持回放");
                        return;
                    }

                    String playbackPath;
                    if (episode.getType() == 19) {
                        playbackPath = String.format("/webrtc/offline/explore/%s/episode/%s", kePrefix, episode.getId());
                    } else {
                        // Uses the episode's own bizId, not the one given to the constructor.
                        playbackPath = String.format("/%s/lecture/%s/episode/%s/video", kePrefix, episode.getBizId(), episode.getId());
                    }
                    builder.setPath(playbackPath);
                    boolean routed2 = dispatchRoute(builder.build());
                    if (listener != null) {
                        if (routed2) {
                            listener.onSuccess(episode);
                        } else {
                            handleError(episode, String.format("路由失败:%s", playbackPath));
                        }
                    }

                    return;
                case 4:
                    handleError(episode, "课程已过期");
                    return;
                default:
                    handleError(episode, "未知的课程状态");
                    return;
            }
        } else if (1 == episode.getMediaType()) {
            // 跳转录播
            String path = String.format("/%s/video/replay/%s", kePrefix, episode.getId());
            builder.setPath(path);
            boolean routed = dispatchRoute(builder.build());
            if (listener != null) {
                if (routed) {
                    listener.onSuccess(episode);
                } else {
                    handleError(episode, String.format("路由失败:%s", path));
                }
            }
            return;
        } else {
            // Any media type other than 0 or 1 ends here, with the type included in the message.
            handleError(episode, String.format("不支持的mediaType:%s，请下载最新版示例app观看课程", episode.getMediaType()));
            return;
        }
    }

    public void loadEpisode() {
        // A running live session blocks loading any episode. Dialog mode makes the refusal a
        // dialog whose confirm button then calls onError, and the mode stays set for later errors
        // from this instance.
        if (LiveManager.getInstance().getLiveInfo() != null && LiveManager.getInstance().isLiving()) {
            errorMode = 2; // dialog
            handleError(null, "当前正在直播，无法观看其他课程");
            return;
        }

        // Shows the progress dialog only if the episode request takes longer than 200 ms. Both
        // streams are observed on the main thread, so loadingShown is written and read on the same
        // thread.
        loadingDisposable = ApiObservable.timer(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(tick -> {
                loadingShown = true;
                activity.getDialogManager().showProgress(activity, "正在加载课程信息");
            });
        MediaApi.getInstance().getEpisode(kePrefix, episodeId, bizType, bizId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(new BaseRspObserver<Episode>(activity) {
                @Override
                public void onValue(@NonNull Episode episode) {
                    // Stop the timer first so the dialog cannot open after the result is handled.
                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
                        loadingDisposable.dispose();
                    }
                    if (loadingShown) {
                        activity.getDialogManager().dismissProgress();
                    }

                    // A null result is reported as an error without an episode.
                    if (episode == null) {
                        handleError(null, "课程信息为空");
                        return;
                    }

                    routeEpisode(activity, episode);
                }

                @Override
                public void onHttpError(int code, Throwable error) {
                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
                        loadingDisposable.dispose();
                    }
                    if (loadingShown) {
                        activity.getDialogManager().dismissProgress();
                    }

                    // If the shared handler claims the code, nothing more is done and the listener
                    // is not called. Otherwise the error's message, or a fixed default when that
                    // message is empty, is reported.
                    if (!BaseObserver.handleErrorCode(code, error)) {
                        handleError(null, !StringUtils2.isEmpty(error.getMessage()) ? error.getMessage() : "获取课程信息失败");
                    }
                }
            });
    }

    public final void handleError(@Nullable Episode episode, @NonNull String message) {
        if (errorMode == 1) { // toast + listener.onError()
            ToastHelper.showToast(message);
            if (listener != null) {
                listener.onError(episode, message);
            }
        } else if (errorMode == 2) { // dialog
            showErrorDialog(episode, message);
        } else { // listener.onError()
            if (listener != null) {
                listener.onError(episode, message);
            }
        }

        // Logged in every error mode. This local map shadows the params field, so the route params
        // are not part of the log.
        Map<String, String> params = new HashMap<>();
        params.put("ke_prefix", kePrefix);
        params.put("episode_id", String.valueOf(episodeId));
        params.put("biz_id", String.valueOf(bizId));
        params.put("biz_type", String.valueOf(bizType));
        params.put("error_msg", message);
        // source wins when it is non-empty; otherwise the activity's simple class name is used.
        params.put("from", !StringUtils2.isEmpty(source) ? source : activity.getClass().getSimpleName());

        AppLog.logger.warn(ExternalMarker.create("VideoRouter", params), "open video failed");
    }

    public VideoRouterUtil setSource(String source) {
        this.source = source;
        return this;
    }

    public VideoRouterUtil setListener(RouteCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The dialog is not cancelable, so it stays until confirmed. Only confirming calls onError,
     * which lets a caller such as VideoRouter finish after the user has read the message.
     */
    public void showErrorDialog(@Nullable Episode episode, @NonNull String message) {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setManager(activity.getDialogManager());
        builder.setTitle("进入教室失败");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setCancelText(null);
        builder.setConfirmText("确定");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onError(episode, message);
                }
            }
        });
        builder.build().show();
    }

    /**
     * onError defaults to doing nothing, so implementers may handle only onSuccess.
     */
    public interface RouteCallback {
        void onSuccess(@NonNull Episode episode);

        default void onError(@Nullable Episode episode, @NonNull String message) {
        }
    }
}
