/*
 * Registers activity routes for video playback, DLNA, lottery, complaint, WebRTC replay and live,
 * and device test screens. Several patterns carry placeholders such as {keCourse}, {kePrefix},
 * {episodeId} and {bizId}. Some destinations share a simple class name across packages, so the
 * second ReplayActivity and LiveActivity are written fully qualified. Every entry uses priority
 * Integer.MAX_VALUE except the video complaint route, which gets 2, and the list is rebuilt per
 * call in insertion order.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.video.VideoRouter;
import com.vallenix.android.module.video.awardlist.AwardListActivity;
import com.vallenix.android.module.video.complain.ComplainCommentActivity;
import com.vallenix.android.module.video.complain.ComplainVideoActivity;
import com.vallenix.android.module.video.devicetest.DeviceTestActivity;
import com.vallenix.android.module.video.dlna.DLNAControlActivity;
import com.vallenix.android.module.video.dlna.DLNASearchActivity;
import com.vallenix.android.module.video.play.page.mp4.Mp4Activity;
import com.vallenix.android.module.video.refact.webrtc.explore.live.LiveActivity;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_video implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routes = new ArrayList<>();

        int priority = Integer.MAX_VALUE;
        // Two shapes lead to Mp4Activity: /mp4/player/c/episode/9 and /c/video/replay/9 both
        // supply keCourse and episodeId, only in different positions.
        routes.add(new RouteMeta("/mp4/player/{keCourse}/episode/{episodeId}", priority, 
                Mp4Activity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{keCourse}/video/replay/{episodeId}", priority, 
                Mp4Activity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{kePrefix}/episode/{episodeId}/play", priority, 
                VideoRouter.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/video/dlna/searching", priority, 
                DLNASearchActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/video/dlna/control", priority, 
                DLNAControlActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/lottery/awards", priority, 
                AwardListActivity.class,
                RouteMeta.Type.ACTIVITY));
        // Only this entry is given 2. The variable is reset to Integer.MAX_VALUE right after, so
        // the comment complaint route and all later routes keep the default.
        priority = 2;
        routes.add(new RouteMeta("/ke/complain/video", priority, 
                ComplainVideoActivity.class,
                RouteMeta.Type.ACTIVITY));
        priority = Integer.MAX_VALUE;
        routes.add(new RouteMeta("/ke/complain/comment", priority, 
                ComplainCommentActivity.class,
                RouteMeta.Type.ACTIVITY));
        // The imported ReplayActivity from the webrtc.replay package serves both the offline path
        // and the lecture video path. The explore offline path below names a different
        // ReplayActivity by its full package.
        routes.add(new RouteMeta("/webrtc/offline/{kePrefix}/episode/{episodeId}", priority, 
                ReplayActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video", priority, 
                ReplayActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/webrtc/offline/explore/{kePrefix}/episode/{episodeId}", priority, 
                com.vallenix.android.module.video.refact.webrtc.explore.replay.ReplayActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/webrtc/live/explore/{kePrefix}/episode/{episodeId}", priority, 
                LiveActivity.class,
                RouteMeta.Type.ACTIVITY));
        // The plain live path and the lecture live path both go to the LiveActivity in the
        // webrtc.live package. The imported LiveActivity used above belongs to the explore
        // package.
        routes.add(new RouteMeta("/webrtc/live/{kePrefix}/episode/{episodeId}", priority, 
                com.vallenix.android.module.video.refact.webrtc.live.LiveActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/live", priority, 
                com.vallenix.android.module.video.refact.webrtc.live.LiveActivity.class,
                RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/device/test", priority, 
                DeviceTestActivity.class,
                RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
