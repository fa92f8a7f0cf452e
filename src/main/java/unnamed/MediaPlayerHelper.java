/*
 * Plays voice clips from local files through one shared MediaPlayer, sending sound to a headset,
 * the loudspeaker or the earpiece. play resets the player and picks the route from headset state
 * and speakerEnabled. It may register a proximity listener, then prepares and starts playback on
 * the calling thread. The listener calls play again with currentPath when the route should change.
 * resetPlayer restores normal audio mode, removes the listener and clears the callback and path;
 * both stop and playback completion end in it.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

/**
 * 语音播放工具类
 *
 */
public class MediaPlayerHelper {
    public static volatile MediaPlayerHelper instance;

    /**
     * One player is reused for every clip; play resets it before setting each new source.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public CompletionListener completionListener;

    /**
     * When no headset is connected, true means loudspeaker and false means earpiece in
     * communication mode. resetPlayer does not clear it, so the last choice carries into the next
     * play.
     */
    public boolean speakerEnabled;

    /**
     * Kept so the proximity listener can restart the same clip after switching the route.
     */
    public String currentPath;

    /**
     * Non-null while a proximity listener is registered; play checks it so that a second listener
     * is never registered.
     */
    public SensorEventListener proximityListener;

    /**
     * Double-checked lazy creation on a volatile field; the second null check under the
     * class lock is what prevents two instances.
     */
    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                }
            }
        }
        return instance;
    }

    public final void play(String path) {
        // For a missing file the method returns before reset, so any clip already playing goes on
        // unchanged.
        if (!FileChecker.isFileExists(path)) {
            return;
        }
        currentPath = path;

        try {
            // reset returns the player to its idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted());

            Context context = AppContext.get();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // A headset takes priority over speakerEnabled. For example, with speakerEnabled
                // true and a Bluetooth headset connected, the mode is normal, the speakerphone is
                // off and the music stream is used.
                if (isHeadsetConnected()) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else if (speakerEnabled) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setSpeakerphoneOn(false);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
            }

            // The sensor starts only on screens that are not large, only with no headset, and only
            // when no listener is already registered.
            if (!ResourceUtils.isLargeScreen(AppContext.get().getResources()) &&
                    !isHeadsetConnected() && proximityListener == null) {
                startProximitySensor();
            }

            mediaPlayer.setDataSource(path);
            // prepare blocks until the file is ready. An IOException from the source or from
            // prepare resets the player, audio mode and sensor.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e("MediaUtil", "play error:" + e);
            resetPlayer();
        }
    }

    /**
     * A wired headset is checked first. Otherwise a connected Bluetooth HEADSET or A2DP profile
     * counts, and a device with no Bluetooth adapter reports false.
     */
    public final boolean isHeadsetConnected() {
        Context context = AppContext.get();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            return true;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        int headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        int a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP);

        return headset == BluetoothProfile.STATE_CONNECTED || a2dp == BluetoothProfile.STATE_CONNECTED;
    }

    public void playWithCallback(String url, CompletionListener listener) {
        completionListener = listener;

        // Playback started with a callback begins on the loudspeaker unless a headset is
        // connected.
        speakerEnabled = true;
        play(url);
    }

    /** Resets first, which clears completionListener for the next play, then fires the saved callback. */
    private void onPlaybackCompleted() {
        CompletionListener listener = completionListener;
        resetPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public final void startProximitySensor() {
        Context context = AppContext.get();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;

        final Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        proximityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (!mediaPlayer.isPlaying()) return;

                if (isHeadsetConnected()) {
                    // Plugging in a headset mid-clip turns off the speaker flag, removes this
                    // listener and restarts the clip from the start so it routes to the headset.
                    speakerEnabled = false;
                    //取消距离传感器的监听
                    sensorManager.unregisterListener(this);
                    //重新播放当前的语音
                    play(currentPath);
                    //重置proximityListener为null
                    proximityListener = null;
                    return;
                }

                // Example with a maximum range of 5: a reading of 5 (nothing near) switches to the
                // loudspeaker if the earpiece was in use, and 0 (phone at the ear) switches to the
                // earpiece. Each switch restarts the clip from the beginning.
                float distance = event.values[0];
                if (distance >= proximitySensor.getMaximumRange() && !speakerEnabled) {
                    speakerEnabled = true;
                    play(currentPath);
                    ToastUtils.showShort("已切换为扬声器播放模式");
                } else if (distance < proximitySensor.getMaximumRange() && speakerEnabled) {
                    speakerEnabled = false;
                    play(currentPath);
                    ToastUtils.showShort("已切换为听筒播放模式");
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        sensorManager.registerListener(proximityListener,
                proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void resetPlayer() {
        mediaPlayer.reset();

        Context context = AppContext.get();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }

        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
            proximityListener = null;
        }

        completionListener = null;
        currentPath = null;
    }

    public void stop() {
        // stop is called only while playing; resetPlayer covers every other state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        resetPlayer();
    }

    public interface CompletionListener {
        void onCompletion();
    }
}
