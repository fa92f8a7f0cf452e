/*
 * Loads the saved welcome-audio config, then the audio groups for its activity id, and shows them
 * in a list whose adapter asks this activity, through the callback methods, for each row's
 * selection, download and play state. A tap sends the choice to the save API and separately stops
 * playback (null audio), plays the cached file under the app's files directory, or downloads it on
 * an io thread and plays it once it is there. Changes to the downloading set and to playingAudio
 * are each followed by a refresh of the affected rows.
 */
package com.vallenix.android.setting.base.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AudioPlayer;
import unnamed.AudioPlayerListener;
import unnamed.AudioSelectCallback;
import unnamed.HttpDownloader;
import unnamed.Schedulers;
import unnamed.WelcomeAudioApi;
import unnamed.WelcomeAudioCallback;

/**
 * Picks the audio played at the app's start during the welcome audio activity: a tap saves the
 * choice, and plays the audio once it is downloaded (downloading it first when it is not).
 */
@Route("/setting/welcomeAudio")
public class WelcomeAudioSettingActivity extends BaseActivity implements AudioSelectCallback, WelcomeAudioCallback {

    @ViewBinding
    public SettingWelcomeAudioConfigActivityBinding binding;

    public WelcomeAudioConfig config;
    /** The chosen audio's id; 0 is "none". */
    public long selectedAudioId;
    public WelcomeAudioAdapter adapter;
    public final Set<WelcomeAudioGroup.WelcomeAudio> downloading = new HashSet<>();
    public WelcomeAudioGroup.WelcomeAudio playingAudio;
    public AudioPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.audioList.setLayoutManager(new LinearLayoutManager(this));
        player = new AudioPlayer(this);
        player.setPlayerListener(new AudioPlayerListener() {
            @Override
            public void onComplete() {
                showPlaying(null);
            }
        });

        // loadAudios reads config, so it runs only after the config arrives; on failure the list
        // is never loaded and the empty tip shows.
        WelcomeAudioApi.getInstance().getConfig().subscribe(new BaseRspObserver<SavedAudioInfo>(this) {
            @Override
            public void onSuccess(@NonNull SavedAudioInfo info) {
                config = info;
                selectedAudioId = info.getAudioId();
                loadAudios();
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                binding.emptyTip.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void loadAudios() {
        WelcomeAudioApi.getInstance().listAudios(config.getActivityId()).subscribe(new BaseRspObserver<List<WelcomeAudioGroup>>(this) {
            @Override
            public void onSuccess(@NonNull List<WelcomeAudioGroup> groups) {
                binding.emptyTip.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                // The adapter is built only here, on a successful list load; row taps come from
                // it, so onAudioClick runs only once adapter is set.
                adapter = new WelcomeAudioAdapter(config, groups, WelcomeAudioSettingActivity.this);
                adapter.setupRecyclerView(binding.audioList);
                binding.audioList.setAdapter(adapter);
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                binding.emptyTip.setVisibility(View.VISIBLE);
            }
        });
    }

    public final File audioFile(WelcomeAudioGroup.WelcomeAudio audio) {
        // Path keyed by audio id under the app's files directory; isDownloaded only checks that
        // this file exists.
        return new File(getFilesDir(), "welcome_audio/" + audio.getAudioId());
    }

    @Override
    public boolean isSelected(WelcomeAudioGroup.WelcomeAudio audio) {
        // The null "none" row maps to id 0, so it shows as selected while selectedAudioId is 0.
        return (audio == null ? 0 : audio.getAudioId()) == selectedAudioId;
    }

    @Override
    public boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio) {
        return downloading.contains(audio);
    }

    @Override
    public boolean isDownloaded(WelcomeAudioGroup.WelcomeAudio audio) {
        return audioFile(audio).exists();
    }

    @Override
    public boolean isPlaying(WelcomeAudioGroup.WelcomeAudio audio) {
        // Compared by identity, so a row counts as playing only when it holds the same object
        // passed to showPlaying.
        return audio != null && audio == playingAudio;
    }

    @Override
    public void onAudioClick(WelcomeAudioGroup.WelcomeAudio audio) {
        // The save is sent before playback is decided; its observer is given this activity as
        // callback and the info being saved, independent of the play branch below.
        WelcomeAudioManager$1 observer = new WelcomeAudioManager$1();
        observer.callback = this;
        observer.info = SavedAudioInfo.of(config, audio);
        WelcomeAudioApi.getInstance().saveAudio(observer.info).subscribe(observer);

        if (audio == null) {
            showPlaying(null);
        } else if (isDownloaded(audio)) {
            showPlaying(audio);
        } else if (downloading.add(audio)) {
            adapter.refreshAudio(audio);
            final File file = audioFile(audio);
            // The download runs off the main thread; an exception is only printed, and the UI step
            // still runs to clear the downloading mark.
            Schedulers.io().scheduleDirect(() -> {
                try {
                    new HttpDownloader(audio.getAudioUrl(), file.getPath()).download();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    downloading.remove(audio);
                    adapter.refreshAudio(audio);
                    // Not once the screen is gone: its player was released at destroy.
                    if (isDownloaded(audio) && !isDestroyed()) {
                        showPlaying(audio);
                    }
                });
            });
        }
    }

    /** Plays the audio's file, or stops playing for null, and redraws the rows whose state changed. */
    public final void showPlaying(WelcomeAudioGroup.WelcomeAudio audio) {
        // The previous audio is kept so its row can drop the playing mark after the switch.
        WelcomeAudioGroup.WelcomeAudio previous = playingAudio;
        playingAudio = audio;
        if (audio == null) {
            player.stop();
        } else {
            player.load(audioFile(audio).getPath());
            player.resume();
        }
        if (previous != null) {
            adapter.refreshAudio(previous);
        }
        if (audio != null) {
            adapter.refreshAudio(audio);
        }
    }

    @Override
    public void onAudioSaved(long audioId, Throwable error) {
        // selectedAudioId takes the reported id and the whole list redraws, since the old and new
        // selected rows may be in any group.
        selectedAudioId = audioId;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The player is released here, after which showPlaying must not run.
        player.release();
        super.onDestroy();
    }
}
