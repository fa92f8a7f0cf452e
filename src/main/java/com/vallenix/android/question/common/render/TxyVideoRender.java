/*
 * Renders a video card for an Episode that is either passed in or taken from key 3 of an
 * ExerciseViewModel2 repository. Each reload inflates a fresh layout and player, and bindEpisode
 * then chooses by media type. Type 1 fetches media metadata and sets a playable URL; type 0 makes
 * a tap on the big play button open a separate video page. The card's content is set only when one
 * of these paths gets that far. pause forwards to the player when one exists.
 */
package com.vallenix.android.question.common.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.question.common.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

import unnamed.BackgroundScheduler;
import unnamed.BaseCardView;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseViewModel2;
import unnamed.MainScheduler;
import unnamed.MediaApi;
import unnamed.MediaMetaParser;
import unnamed.MonitorTarget;
import unnamed.PausableRender;
import unnamed.ResultCallback3;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.VideoPlayerListener;
import unnamed.ViewModelProviderFactory;

public class TxyVideoRender extends BaseCardView implements MonitorTarget, PausableRender {
    public View rootView;
    public Activity activity;
    public FbVideoPlayerView playerView;
    public LifecycleOwner lifecycleOwner;
    @Deprecated
    public long lectureId;
    public Episode episode;
    @Deprecated
    public ExerciseViewModel2 episodeRepository;
    @Deprecated
    public ResultCallback3<Map<Integer, Episode>> episodeMapObserver;

    @Deprecated
    public TxyVideoRender(FragmentActivity activity, LifecycleOwner lifecycleOwner, String tiCourseSetPrefix, long lectureId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.lectureId = lectureId;

        episodeRepository = new ViewModelProviderFactory(activity).get(ExerciseViewModel2.class);
        // Without a CourseInfoProvider the repository is created, but setCoursePrefix and
        // setTiCourse are not called.
        if (!(activity instanceof CourseInfoProvider)) {
            return;
        }
        CourseInfoProvider courseInfoProvider = (CourseInfoProvider) activity;
        episodeRepository.setCoursePrefix(courseInfoProvider.getCoursePrefix());
        episodeRepository.setTiCourse(courseInfoProvider.getTiCourse());
    }

    public TxyVideoRender(FragmentActivity activity, LifecycleOwner lifecycleOwner, Episode episode) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.episode = episode;
    }

    @Override
    public void pause() {
        // playerView is null until the first reload, so pause before getView does nothing.
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public View getView() {
        // getView always rebuilds, so each call returns a new root and a new player.
        reload();
        return rootView;
    }

    @Override
    public void reload() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.solution_txy_video_view, null);
        playerView = rootView.findViewById(R.id.solution_txy_video);

        if (episode != null) {
            bindEpisode(episode);
        } else {
            loadFromRepository();
        }
    }

    @Deprecated
    public final void loadFromRepository() {
        // Removing the earlier observer keeps repeated reloads from stacking callbacks on the
        // lecture's LiveData.
        if (episodeMapObserver != null) {
            episodeRepository.getEpisodes(lectureId).removeObserver(episodeMapObserver);
        }
        if (episodeRepository.hasEpisodes(lectureId)) {
            bindEpisode(episodeRepository.getEpisode(lectureId, 3));
        } else {
            // The card stays empty while the episodes load, and stays empty if the map comes back
            // empty; a map without key 3 passes null, which bindEpisode also treats as empty.
            setContentView(null);
            episodeMapObserver = episodeMap -> {
                if (StringUtils.isEmpty(episodeMap)) {
                    setContentView(null);
                    return;
                }
                bindEpisode(episodeMap.get(3));
            };
            episodeRepository.getEpisodes(lectureId).observe(lifecycleOwner, episodeMapObserver);
            episodeRepository.loadEpisodes(lectureId);
        }
    }

    public final void bindEpisode(Episode episode) {
        if (episode == null) {
            setContentView(null);
            return;
        }

        playerView.setCover(R.drawable.question_txy_video_cover);
        playerView.findViewById(R.id.video_cover).setVisibility(View.VISIBLE);
        // Only media types 1 and 0 are handled; any other type leaves the content view unchanged.
        if (1 == episode.getMediaType()) {
            MediaApi.getInstance().getMediaMetas("gwy", episode.getId(), 0, episode.getBizType(), episode.getBizId())
                    .subscribeOn(BackgroundScheduler.background())
                    .observeOn(MainScheduler.main())
                    .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>(lifecycleOwner) {
                        @Override
                        public void onData(BaseRsp<List<MediaMeta>> rsp) {
                            // A failed response, or no metadata matching
                            // MemberVideoRender.supportedTypes, returns early, so the card shows
                            // no content.
                            if (!rsp.isSuccess()) {
                                return;
                            }
                            MediaMeta mediaMeta = MediaMetaParser.parse(rsp.getData(), MemberVideoRender.supportedTypes);
                            if (mediaMeta == null) {
                                return;
                            }
                            playerView.setVideo(episode.getTitle(), mediaMeta.getUrl(), new VideoPlayerListener() {
                                @Override
                                public void onStateChanged(int state, int position) {
                                    super.onStateChanged(state, position);
                                }
                            });
                            TxyVideoRender.this.setContentView(rootView);
                        }
                    });
        } else if (episode.getMediaType() == 0) {
            playerView.findViewById(R.id.video_play_big).setOnClickListener(v -> {
                // Example: episode id 88 gives "/gwy/lecture/0/episode/88/video". The route is
                // opened with downloadEnable set to false.
                String url = String.format("/%s/lecture/%s/episode/%s/video", "gwy",
                        0, episode.getId());
                RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
                routeBuilder.setPath(url);
                routeBuilder.addParam("downloadEnable", false);
                Router.getInstance().open(activity, routeBuilder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            setContentView(rootView);
        }
    }
}
