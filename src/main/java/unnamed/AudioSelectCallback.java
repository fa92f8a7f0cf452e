package unnamed;

import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;

/**
 * What the welcome-audio list asks of its screen about each audio (null stands for "none"): whether
 * it is chosen, downloading, downloaded or playing, and a tap on it.
 */
public interface AudioSelectCallback {
    boolean isSelected(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isDownloaded(WelcomeAudioGroup.WelcomeAudio audio);

    boolean isPlaying(WelcomeAudioGroup.WelcomeAudio audio);

    void onAudioClick(WelcomeAudioGroup.WelcomeAudio audio);
}
