/*
 * Shows one audio explanation card. createView inflates the layout and hands the player view to
 * the ClockSource. It then either renders the episode passed in or, on the deprecated path, loads
 * episodes by episodeId through ExerciseViewModel2. showEpisode accepts only audio episodes and
 * fetches their media metadata from MediaApi on the io scheduler; on the main thread it gives the
 * first usable URL to the player and publishes contentView through setContentView. Lifecycle
 * listeners from the constructors pause and release the player, and pause() lets an owner pause it
 * directly.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.question.common.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;
import java.util.Map;

import unnamed.AudioHolder;
import unnamed.BaseCardView;
import unnamed.ClockSource;
import unnamed.CollectionUtils;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseViewModel2;
import unnamed.LifecycleListener;
import unnamed.MainScheduler;
import unnamed.MediaApi;
import unnamed.MonitorTarget;
import unnamed.PausableRender;
import unnamed.ResultCallback3;
import unnamed.Schedulers;
import unnamed.ViewHelper;
import unnamed.ViewModelProviderFactory;

public class YpdtRender extends BaseCardView implements MonitorTarget, PausableRender {

    public Context context;
    public LifecycleOwner lifecycleOwner;
    /**
     * Read only by reload; only the deprecated constructor sets it, so it stays 0 otherwise.
     */
    public long episodeId;
    /**
     * Null until createView runs; showEpisode writes the title into it and publishes it.
     */
    public View contentView;
    /**
     * Null until createView, which is why pause() and the lifecycle listeners check it before use.
     */
    public FbAudioView audioView;
    /**
     * Receives the player in createView; passed in by the first constructor, created fresh by the
     * deprecated one.
     */
    public final ClockSource listController;
    /**
     * When non-null, createView shows it directly instead of loading by episodeId.
     */
    public Episode episode;

    @Deprecated
    public ExerciseViewModel2 viewModel;
    @Deprecated
    public ResultCallback3<Map<Integer, Episode>> episodeMap;


    @Override
    public void pause() {
        if (audioView != null) {
            audioView.pause();
        }
    }

    @Override
    public View createView() {
        // Inflated with no parent; the caller attaches the returned view.
        contentView = LayoutInflater.from(context).inflate(R.layout.question_solution_ypdt, null);
        audioView = contentView.findViewById(R.id.audio);
        // Release is left to the onDestroy observers from the constructors, not to detaching
        // the view.
        audioView.setReleaseOnDetach(false);
        // The player is wrapped and handed to listController before any URL is set on it.
        listController.bindPlayer(new AudioHolder(audioView));
        // Uses the constructor's episode when there is one; otherwise reload fetches by episodeId.
        if (episode != null) {
            showEpisode(episode);
        } else {
            reload();
        }
        return contentView;
    }

    @Override
    public void reload() {
        // Clears the card first, so nothing stale shows while episodes load.
        setContentView(null);
        // Runs only when an earlier call already set episodeMap; that callback is removed before
        // this call replaces it.
        if (episodeMap != null) {
            viewModel.getEpisodes(episodeId).removeObserver(episodeMap);
        }
        // Cached episodes are shown at once; the entry under key 1 is the one displayed.
        if (viewModel.hasEpisodes(episodeId)) {
            showEpisode(viewModel.getEpisode(episodeId, 1));
        } else {
            // A null or empty map clears the card; otherwise the key-1 entry goes to showEpisode,
            // which treats a null entry as non-audio and hides the view.
            episodeMap = episodes -> {
                if (CollectionUtils.isEmptyMap(episodes)) {
                    setContentView(null);
                    return;
                }
                showEpisode(episodes.get(1));
            };

            // The callback is tied to lifecycleOwner and attached before loadEpisodes is asked to
            // fetch.
            viewModel.getEpisodes(episodeId).observe(lifecycleOwner, episodeMap);
            viewModel.loadEpisodes(episodeId);
        }
    }

    public final void showEpisode(Episode episode) {
        // Anything but an audio episode, null included, hides the whole view and clears the card.
        if (!isAudioEpisode(episode)) {
            contentView.setVisibility(View.GONE);
            setContentView(null);
            return;
        }
        ViewHelper viewHelper = new ViewHelper(contentView);
        viewHelper.setText(R.id.audio_title, episode.getTitle());
        // The query runs on the io scheduler and reports on the main thread, with ApiObserver
        // bound to lifecycleOwner.
        MediaApi.getInstance().getMediaMetas("gwy", episode.getId(), 0L, episode.getBizType(), episode.getBizId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>(lifecycleOwner) {
                    @Override
                    public void onApiError(ApiException e) {
                        // A failed request clears the card rather than leaving a player with no
                        // source.
                        super.onApiError(e);
                        setContentView(null);
                    }

                    @Override
                    public void onData(BaseRsp<List<MediaMeta>> listBaseRsp) {
                        // A code other than 1, an empty list, a null first entry or an empty URL
                        // each return without touching the card; only the first list entry is
                        // used.
                        if (listBaseRsp.getCode() != 1) {
                            return;
                        }
                        List<MediaMeta> mediaMetaList = listBaseRsp.getData();
                        if (CollectionUtils.isEmpty(mediaMetaList)) {
                            return;
                        }
                        MediaMeta mediaMeta = mediaMetaList.get(0);
                        if (mediaMeta == null || CollectionUtils.isEmptyText(mediaMeta.getUrl())) {
                            return;
                        }
                        // This is the only place the card gets content, so it appears only with a
                        // playable URL and its duration.
                        audioView.setAudio(mediaMeta.getUrl(), mediaMeta.getDuration());
                        setContentView(contentView);
                    }
                });
    }

    /**
     * True only for a non-null episode whose media type is 2.
     */
    public static boolean isAudioEpisode(Episode episode) {
        return episode != null && 2 == episode.getMediaType();
    }

    /**
     * One listener is added to both lifecycleOwner and the activity, so a pause or destroy of
     * either pauses or releases the player.
     */
    public YpdtRender(final FragmentActivity context,
                      final LifecycleOwner lifecycleOwner,
                      ClockSource listController,
                      final Episode episode){
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.listController = listController;
        this.episode = episode;
        final LifecycleListener observer = new LifecycleListener() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (audioView != null) {
                    audioView.release();
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (audioView != null) {
                    audioView.pause();
                }
            }
        };
        lifecycleOwner.getLifecycle().addObserver(observer);
        context.getLifecycle().addObserver(observer);
    }

    /**
     * Leaves episode null, so createView always loads by episodeId. It attaches only an onDestroy
     * observer that releases the player. Course info is set only when the activity implements
     * CourseInfoProvider.
     */
    @Deprecated
    public YpdtRender(final FragmentActivity context,
                      LifecycleOwner lifecycleOwner,
                      String keCourse,
                      long episodeId) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.episodeId = episodeId;
        // No controller is passed on this path, so a new one is created for createView to bind the
        // player to.
        listController = new ClockSource();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleListener() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (audioView != null) {
                    audioView.release();
                }
            }
        });
        viewModel = new ViewModelProviderFactory(context).get(ExerciseViewModel2.class);
        if (context instanceof CourseInfoProvider) {
            viewModel.setKeCourse(keCourse);
            viewModel.setCourseInfo(((CourseInfoProvider) context).getCourseInfo());
        }
    }
}
