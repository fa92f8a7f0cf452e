/*
 * Binds the activity's music stream volume to a VolumeView. The constructor routes the hardware
 * volume keys to the music stream, reads the current level and registers a receiver so that system
 * volume changes refresh the view; the receiver is unregistered on ON_DESTROY. setVolume is the
 * single point that stores currentVolume, either writing it to the stream or only redrawing the
 * view. The receiver uses the view-only mode, so a system change is not written back to the
 * stream.
 */
package com.vallenix.android.module.video.play.page.common.gesture.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Objects;

import unnamed.VolumeView;

public class VolumePresenter implements LifecycleObserver {
    /**
     * Last level stored by setVolume, in stream steps.
     */
    public int currentVolume;
    public VolumeView volumeView;

    public final AudioManager audioManager;
    public final FbActivity activity;
    public final int streamType;
    public class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // requireNonNull throws on a broadcast without an action. The headset and Bluetooth
            // actions registered below match no case and do nothing.
            switch (Objects.requireNonNull(intent.getAction())) {
                // 系统声音改变的广播
                case "android.media.VOLUME_CHANGED_ACTION":
                    setVolume(queryVolume(audioManager), 1);
                    break;
            }

        }
    }

    public VolumeChangeReceiver volumeReceiver;

    public VolumePresenter(FbActivity activity, VolumeView volumeView) {
        this.activity = activity;
        this.volumeView = volumeView;

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        streamType = AudioManager.STREAM_MUSIC;
        // While the activity is in front, hardware volume keys adjust this stream.
        activity.setVolumeControlStream(streamType);

        activity.getLifecycle().addObserver(this);

        syncVolume();
        registerVolumeReceiver();
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    public int getMinVolume() {
        // A stream minimum is only available from API 28 (P); older versions use 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return audioManager.getStreamMinVolume(streamType);
        }
        return 0;
    }

    public final int queryVolume(AudioManager audioManager) {
        return audioManager.getStreamVolume(streamType);
    }

    public VolumeView getVolumeView() {
        return volumeView;
    }

    public final void registerVolumeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        volumeReceiver = new VolumeChangeReceiver();
        // Registered on the activity rather than LocalBroadcastManager, because these are system
        // broadcasts.
        activity.registerReceiver(volumeReceiver, intentFilter);
    }

    public void notifyVolumeView() {
        if (volumeView != null) {
            volumeView.update(getMinVolume(), getMaxVolume(), getCurrentVolume());
        }
    }

    // volumeUpdate: 0 applies the volume to the audio stream, 1 only refreshes the view
    public int setVolume(int value, int volumeUpdate) {
        // Only the lower bound is enforced: with a minimum of 1, a value of 0 becomes 1, and
        // values above the maximum are not clamped here.
        int percent = Math.max(value, getMinVolume());
        currentVolume = percent;
        // Mode 0 writes to the stream without redrawing the view here; modes other than 0 or 1
        // only store the value.
        if (volumeUpdate == 0) {
            setStreamVolume(audioManager, percent);
        } else if (volumeUpdate == 1) {
            if (volumeView != null) {
                volumeView.update(getMinVolume(), getMaxVolume(), currentVolume);
            }
        }
        return getCurrentVolume();
    }

    public final void setStreamVolume(AudioManager audioManager, int volume) {
        // Flags 0 means the change shows no system volume UI and plays no sound.
        audioManager.setStreamVolume(streamType, volume, 0);
    }

    public void setVolumeView(VolumeView volumeView) {
        this.volumeView = volumeView;
        volumeView.update(getMinVolume(), getMaxVolume(), currentVolume);
    }

    public final void syncVolume() {
        setVolume(queryVolume(audioManager), 1);
        notifyVolumeView();
    }

    public final void unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            activity.unregisterReceiver(volumeReceiver);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterVolumeReceiver();
    }



}
