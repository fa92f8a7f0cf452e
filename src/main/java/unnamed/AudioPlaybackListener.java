/*
 * Callbacks for audio playback on a FbAudioView, reporting start, pause, and progress with the
 * current position in milliseconds.
 */
package unnamed;

import com.vallenix.android.audio.FbAudioView;

public interface AudioPlaybackListener {

    void onAudioStart(FbAudioView volumeAnimationView, AudioItem fbAudio);

    void onAudioPause(FbAudioView volumeAnimationView, AudioItem fbAudio);

    void onAudioProgress(FbAudioView volumeAnimationView, AudioItem fbAudio, long currentPosInMs);
}
