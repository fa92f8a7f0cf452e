package unnamed;

import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.ui.audio.AudioVolumeView;

/**
 * Shows a speaker's microphone state on an AudioVolumeView; the view can be swapped when the
 * speaker moves between the avatar and the video card.
 */
public class MicStatusHelper {
    public AudioVolumeView volumeView;
    public Speaker speaker;

    public MicStatusHelper(AudioVolumeView volumeView, BaseEngine engine) {
        this.volumeView = volumeView;
    }

    public void setVolumeView(AudioVolumeView volumeView) {
        this.volumeView = volumeView;
        render();
    }

    public void setSpeaker(Speaker speaker) {
        this.speaker = speaker;
        render();
    }

    public final void render() {
        if (volumeView == null || speaker == null) {
            return;
        }
        volumeView.setImageResource(speaker.isAudioOpen() ? R.drawable.video_player_mic_audio_on : R.drawable.video_player_mic_audio_off);
    }
}
