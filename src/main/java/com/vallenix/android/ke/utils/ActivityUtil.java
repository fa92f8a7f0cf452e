/*
 * Static helpers that open the course app's pages by building router paths and parameters and
 * handing them to the shared Router. Several entry points first defer to hooks held by
 * CourseRouterHolder (a statistics reporter, an episode opener, an episode player) and, when one
 * is set, hand over to it instead of routing. Episode openers branch on the episode's media type
 * and type to pick a live, offline-replay or video-replay path, and skip the open when that player
 * is already the top activity. Lecture payment chains a login check, an optional popup lookup and
 * the pay route through a callback.
 */
package com.vallenix.android.ke.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.TagEntity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.AssistantApi;
import unnamed.Callback;
import unnamed.CourseRouterHolder;
import unnamed.IntentUtils;
import unnamed.LoginHelper;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ToastHelper;

public class ActivityUtil extends IntentUtils {

    public static void openCalendar(Context context, String episodeType) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path("/episode/calendar");
        routeBuilder.addParam("from", episodeType);
        Router.getInstance().open(context, routeBuilder.build());
    }

    /**
     * Chooses a route by lectureType and returns whether the router opened it; any type other than
     * 0, 14, 6 or 17 builds no request and returns false without navigating.
     */
    public static boolean openEpisodeListByType(Context context, String kePrefix, int lectureType, long lectureId) {
        RouteRequest.RouteBuilder routeBuilder;
        RouteRequest request;
        switch (lectureType) {
            case 0:
            case 14:
                routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.path(String.format("/%s/lecture/%s/episode/list", kePrefix, lectureId));
                // from carries the caller's class simple name, e.g. a context of class
                // MainActivity sends from=MainActivity.
                routeBuilder.addParam("from", context.getClass().getSimpleName());
                request = routeBuilder.build();
                break;
            case 6:
                routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.path(String.format("/msfd/home"));
                // Types 6 and 17 ignore lectureId; only type 6 uses kePrefix, as the keCourse
                // parameter.
                routeBuilder.addParam("keCourse", kePrefix);
                request = routeBuilder.build();
                break;
            case 17:
                routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.path(String.format("/one2one/home/mine"));
                routeBuilder.addParam("entrySource", "lecture_list");
                request = routeBuilder.build();
                break;
            default:
                request = null;
        }
        if (request != null) {
            return Router.getInstance().open(context, request);
        }
        return false;
    }

    public static void joinQqGroup(Activity activity, String qqGroupNumber) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path("/episode/joinGroup/help/qq");
        routeBuilder.addParam("qqGroupNumber", qqGroupNumber);
        Router.getInstance().open(activity, routeBuilder.build());
    }

    public static void joinWechatGroup(Activity activity, int type, long bizId) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        // Both values go into the path, e.g. type 2 and bizId 300 give
        // /episode/joinGroup/help/wechat/2/300.
        routeBuilder.path(String.format("/episode/joinGroup/help/wechat/%s/%s", type, bizId));
        Router.getInstance().open(activity, routeBuilder.build());
    }

    public static void openEpisodeList(Activity activity, String kePrefix, Lecture lecture) {
        // Passes lectureId 0 with the lecture, so the lecture's own id is used both for reporting
        // and for the path; no filter, not wait-list only, and no new task.
        openEpisodeListPage(activity, kePrefix, lecture, 0, null, false, false);
    }

    public static void openEpisodeListPage(Context context, String kePrefix, Lecture lecture, long lectureId,
                                           TagEntity.DatasEntity filter, boolean onlyWaitList, boolean newTask) {
        // When a statistics reporter is registered it replaces navigation: the method reports and
        // returns without opening the list page.
        final CourseRouterHolder.StatisticsReporter reporter = CourseRouterHolder.getInstance().getReporter();
        if (reporter != null) {
            // Reports lecture.getId() only when lectureId is not positive and a lecture is given;
            // e.g. lectureId 0 with lecture 42 reports 42, while lectureId 7 with lecture 42
            // reports 7.
            reporter.report(context, kePrefix, (lectureId <= 0 && lecture != null) ? lecture.getId() : lectureId);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (lecture != null) {
            params.put("lecture", lecture);
        }
        if (filter != null) {
            params.put("filter", filter);
        }
        params.put("onlyWaitList", onlyWaitList);
        params.put("from", context.getClass().getSimpleName());

        // The path prefers the lecture's id whenever a lecture is given, unlike the report rule
        // above: lectureId 7 with lecture 42 routes to /<prefix>/lecture/42/episode/list. The
        // other options travel in the query string the Router builds from params.
        String routerPath = String.format("/%s/lecture/%s/episode/list?%s", kePrefix,
                lecture != null ? lecture.getId() : lectureId,
                Router.getInstance().toQueryString(params));
        // FLAG_ACTIVITY_NEW_TASK lets the page start from a Context that is not an Activity, such
        // as an application context.
        if (newTask) {
            Router.getInstance().openPathWithFlags(context, routerPath, 0, Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Router.getInstance().openPath(context, routerPath);
        }
    }

    public static void openMineLectures(Activity activity, String kePrefix) {
        String routerPath = String.format("/%s/lecture/mine", kePrefix);
        Router.getInstance().openPath(activity, routerPath);
    }

    public static void openEpisode(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode) {
        // Request code 0 makes openLiveRoom open without a request code.
        openEpisodeWithRequestCode(activity, kePrefix, episode, 0);
    }

    public static void openEpisodeWithRequestCode(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode, int requestCode) {
        // Only media type 0 can be opened here; any other type shows the unsupported-type toast
        // with the type number filled in.
        if (episode.getMediaType() == 0) {
            // A registered episode opener takes over; the built-in live room is used only when
            // none is set.
            final CourseRouterHolder.EpisodeOpener opener = CourseRouterHolder.getInstance().getEpisodeOpener();
            if (opener != null) {
                opener.open(activity, kePrefix, episode);
                return;
            }
            openLiveRoom(activity, kePrefix, episode, requestCode);
        } else {
            ToastHelper.toast(String.format(activity.getString(R.string.episode_unsupported_media_type_tip),
                    episode.getMediaType()));
        }
    }

    public static void openVideoReplay(@NonNull Activity activity, String kePrefix, @NonNull Episode episode, @Nullable String from) {
        // Does nothing if the MP4 player is already on top, so a second tap does not stack another
        // player.
        if (isTopActivity("com.vallenix.android.module.video.play.page.mp4.Mp4Activity")) {
            return;
        }
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path(String.format("/%s/video/replay/%s", kePrefix, episode.getId()));
        routeBuilder.addParam("bizId", episode.getBizId());
        routeBuilder.addParam("bizType", episode.getBizType());
        // watchedProgress is sent only when the episode has watch data; otherwise the parameter is
        // absent.
        if (episode.getEpisodeWatch() != null) {
            routeBuilder.addParam("watchedProgress", episode.getEpisodeWatch().getWatchedLength());
        }
        if(from != null) {
            routeBuilder.addParam("from", from);
        }
        // Fixed request code 10, shared with openReplayRoom, so the caller sees 10 in its result
        // from either replay page.
        routeBuilder.requestCode(10);
        Router.getInstance().open(activity, routeBuilder.build());
    }

    public static void openMsfdHome(Activity activity, String kePrefix) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path(String.format("/msfd/home"));
        routeBuilder.addParam("keCourse", kePrefix);
        RouteRequest request = routeBuilder.build();
        Router.getInstance().open(activity, request);
    }

    public static void openEpisodeDefault(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode
    ) {
        openEpisodeByMediaType(activity, kePrefix, episode, null);
    }

    public static void openEpisodeByMediaType(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode, @Nullable String from) {
        // A registered episode player handles every media type itself; otherwise type 0 goes to
        // the offline replay room, type 1 to the video replay page, and others get the
        // unsupported-type toast.
        final CourseRouterHolder.EpisodePlayer player = CourseRouterHolder.getInstance().getEpisodePlayer();
        if (player != null) {
            player.play(activity, kePrefix, episode);
            return;
        }
        switch (episode.getMediaType()) {
            case 0:
                openReplayRoom(activity, kePrefix, episode, from);
                break;
            case 1:
                openVideoReplay(activity, kePrefix, episode, from);
                break;
            default:
                ToastHelper.toast(String.format(activity.getString(R.string.episode_unsupported_media_type_tip),
                        episode.getMediaType()));
                break;
        }
    }

    public static void openLecturePay(final Activity activity, final String kePrefix, final long lectureId, final List<Customer.CustomerServiceOption> serviceOptions,
                                      final float price, final String source, final int requestCode, long classId, int biztype, int sourceType,
                                      boolean needCheckActiveExist) {
        // Logged-out users are sent to login and the pay page is not opened; activity must be an
        // FbActivity for this cast and for the progress dialog below.
        if (AccountManager.getInstance().isLoggedOut()) {
            LoginHelper.toLogin((FbActivity) activity, false);
        } else {
            // Builds and opens the pay route once the assistant link is known; an empty string
            // stands for no link.
            Callback<String> callback = new Callback<String>() {
                @Override
                public void accept(String link) {
                    RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                    routeBuilder.path(String.format("/%s/lecture/pay/%s", kePrefix, lectureId));
                    routeBuilder.addParam("source", source);
                    routeBuilder.addParam("serviceOptions", serviceOptions);
                    routeBuilder.addParam("lectureAndServiceTotalPrice", price);
                    routeBuilder.addParam("assistLink", link);
                    routeBuilder.requestCode(requestCode);
                    RouteRequest request = routeBuilder.build();
                    Router.getInstance().open(activity, request);
                }
            };
            // The popup lookup runs only when the app name is "zj" and the caller asks for it;
            // otherwise the pay page opens at once with an empty link.
            if ("zj".equals(FbAppConfig.getInstance().getAppName()) && needCheckActiveExist) {
                // The request runs on a background scheduler and delivers on the main thread; the
                // progress dialog shows on subscribe and is dismissed on a value or an HTTP error,
                // and both of those paths still open the pay page.
                AssistantApi.getInstance().getShowCoursePopup(classId, lectureId, sourceType, biztype)
                        .subscribeOn(Schedulers.background())
                        .observeOn(MainScheduler.mainThread())
                        .doOnSubscribe(disposable -> ((FbActivity) activity).getDialogManager().showProgress(activity, ""))
                        .subscribe(new BaseRspObserver<ShowCoursePopup>() {

                            @Override
                            public void onHttpError(int errorCode, Throwable t) {
                                super.onHttpError(errorCode, t);
                                ((FbActivity) activity).getDialogManager().dismissProgress();
                                callback.accept("");
                            }

                            @Override
                            public void onValue(@NonNull ShowCoursePopup popup) {
                                ((FbActivity) activity).getDialogManager().dismissProgress();
                                // The popup's link is passed on only when isShow is true; a hidden
                                // popup yields an empty link.
                                if (popup.isShow()) {
                                    callback.accept(popup.link);
                                } else {
                                    callback.accept("");
                                }

                            }
                        });
            } else {
                callback.accept("");
            }
        }
    }

    public static void openPayAgreement(Activity activity, String agreementUrl, String title, int requestCode) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path("/pay/agreement");
        routeBuilder.addParam("agreementUrl", agreementUrl);
        routeBuilder.addParam("title", title);
        // The agreement page is opened with editable=false, and its result comes back under
        // requestCode.
        routeBuilder.addParam("editable", false);
        routeBuilder.requestCode(requestCode);
        Router.getInstance().open(activity, routeBuilder.build());
    }

    /**
     * Opens a page of the given format (an agreement: "html" or the like in the app's browser; pdf
     * in the app's pdf view, which downloads it first), under the request code so that the caller
     * hears back.
     */
    public static void openUrl(Activity activity, String url, String format, int requestCode) {
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        // The match ignores case, so "PDF" also takes the PDF route; every other format, including
        // null, goes to the browser.
        if ("pdf".equalsIgnoreCase(format)) {
            routeBuilder.path("/pdf/view");
            routeBuilder.addParam("pdfUri", url);
        } else {
            routeBuilder.path("/browser");
            routeBuilder.addParam("url", url);
        }
        routeBuilder.requestCode(requestCode);
        Router.getInstance().open(activity, routeBuilder.build());
    }

    /**
     * Opens the browser without a request code, so no result is routed back to the caller.
     */
    public static void openBrowser(Context context, String title, String nextStepUrl) {
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        routeBuilder.path("/browser");
        routeBuilder.addParam("title", title);
        routeBuilder.addParam("url", nextStepUrl);
        router.open(context, routeBuilder.build());
    }

    public static void openLiveRoom(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode,
                                    int requestCode) {
        // Skips when the live player is already on top, then refuses episodes not marked as
        // live-capable with a toast.
        if (isTopActivity("com.vallenix.android.module.video.refact.webrtc.live.LiveActivity")) {
            return;
        }
        if (!episode.isCanSupportLive()) {
            ToastHelper.toast("该课时不支持在线直播");
            return;
        }
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        // Episode type 19 uses the explore variant of the live path; every other type uses the
        // plain one.
        if (episode.getType() == 19) {
            routeBuilder.path(String.format("/webrtc/live/explore/%s/episode/%s", kePrefix, episode.getId()));
        } else {
            routeBuilder.path(String.format("/webrtc/live/%s/episode/%s", kePrefix, episode.getId()));
        }
        routeBuilder.addParam("bizId", episode.getBizId());
        routeBuilder.addParam("bizType", episode.getBizType());
        // Only a positive request code is set, so the 0 passed by openEpisode opens without one.
        if (requestCode > 0) {
            routeBuilder.requestCode(requestCode);
        }
        Router.getInstance().open(activity, routeBuilder.build());
    }

    public static void openReplayRoom(@NonNull Activity activity, @NonNull String kePrefix, @NonNull Episode episode,
                                      @Nullable String from) {
        if (isTopActivity("com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivity")) {
            return;
        }
        if (!episode.isCanSupportReplay()) {
            ToastHelper.toast("该课时不支持回放");
            return;
        }
        // Favorites are turned off only for bizType 17 and on for every other bizType.
        final boolean favoriteEnable = episode.getBizType() != 17;
        RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
        // As with live, type 19 selects the explore offline path.
        if (episode.getType() == 19) {
            routeBuilder.path(String.format("/webrtc/offline/explore/%s/episode/%s", kePrefix, episode.getId()));
        } else {
            routeBuilder.path(String.format("/webrtc/offline/%s/episode/%s", kePrefix, episode.getId()));
        }
        routeBuilder.addParam("bizId", episode.getBizId());
        routeBuilder.addParam("bizType", episode.getBizType());
        routeBuilder.addParam("favoriteEnable", favoriteEnable);
        if (episode.getEpisodeWatch() != null) {
            routeBuilder.addParam("watchedProgress", episode.getEpisodeWatch().getWatchedLength());
        }
        if(from != null) {
            routeBuilder.addParam("from", from);
        }
        // Same fixed request code 10 as the video replay page.
        routeBuilder.requestCode(10);
        Router.getInstance().open(activity, routeBuilder.build());
    }

    /**
     * The players are opened by route only: the one on top is known by its class, which is looked
     * up by name (false while that player is not in the app).
     */
    private static boolean isTopActivity(String playerClass) {
        // With no top activity the check yields false before any class lookup.
        Activity top = ActivityManager2.getInstance().getTopActivity();
        try {
            return top != null && Class.forName(playerClass).isInstance(top);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
