/*
 * Records a voice clip from a popup and, when stopped with send, broadcasts the clip's identifier,
 * duration in whole seconds and file path. updateRecordingUi derives the button, hint and wave
 * state from the recording flag and startTime. stopRecording clears the flag, stops the recorder
 * and cancels the timer, then resets the path and start time before refreshing the UI. On
 * lifecycle destroy, any ongoing recording is stopped without sending and the popup is dismissed.
 */
package com.vallenix.android.im.chat.floating;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.databinding.ImChatFloatVoiceInputBinding;
import com.vallenix.android.speech.util.FbMediaRecorder;

import java.util.concurrent.TimeUnit;

import unnamed.BroadcastManager;
import unnamed.LifecycleObserver;
import unnamed.MarkRenderer;

public class FloatVoiceInputPopup implements LifecycleObserver {
    /**
     * Recording cap of 59000 ms; the countdown in updateRecordingUi is measured against it.
     */
    public static final int MAX_DURATION_MS = (int) TimeUnit.SECONDS.toMillis(59L);
    public static final int MIN_DURATION_MS = (int) TimeUnit.SECONDS.toMillis(1L);
    public static final int COUNTDOWN_THRESHOLD_MS = (int) TimeUnit.SECONDS.toMillis(10L);

    public ImChatFloatVoiceInputBinding binding;
    public String voiceIdentify;

    public PopupWindow popup;
    public CountDownTimer countDownTimer;
    public boolean recording;
    public long startTime;
    public String voicePath;
    public FbMediaRecorder recorder;
    public FbActivity activity;

    public final void updateRecordingUi() {
        binding.recordButton.setActivated(recording);
        binding.recordingHint.setVisibility(recording ? View.VISIBLE : View.INVISIBLE);
        binding.waveView.setVisibility(recording ? View.VISIBLE : View.INVISIBLE);
        binding.recordButton.setText(recording ? "发送" : "");
        if (recording) {
            binding.waveView.startWave();
        } else {
            binding.waveView.stopWave();
        }

        // Elapsed time is computed even when idle, but it only affects the display while recording
        // is true.
        long duration = System.currentTimeMillis() - startTime;
        long remainTime = MAX_DURATION_MS - duration;
        if (recording && remainTime < COUNTDOWN_THRESHOLD_MS) {
            // Rounds up so the label never shows 0 early: a remainTime of 9200 ms gives 9.2, then
            // "10 s"; 9000 ms gives "9 s".
            String count = (int) Math.ceil(remainTime / 1000.f) + " s";
            binding.recordButton.setText(count);
        }
    }

    public final void stopRecording(boolean send) {
        recording = false;
        recorder.stop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Measured before startTime is reset further down; after that reset, this difference would
        // be the full wall-clock time.
        long duration = System.currentTimeMillis() - startTime;
        // Clips shorter than 1000 ms are dropped even when send is true, and no broadcast goes
        // out.
        if (duration < MIN_DURATION_MS) {
            ToastUtils.showShort(R.string.chat_audio_too_short);
        } else if (send) {
            Intent intent = new Intent("im_broadcast_action_send_voice");
            intent.putExtra("im_broadcast_key_send_voice_identify", voiceIdentify);
            // Integer division truncates, so a 2900 ms clip is reported as 2 seconds.
            intent.putExtra("im_broadcast_key_send_voice_time", duration / 1000L);
            intent.putExtra("im_broadcast_key_send_voice_path", voicePath);
            BroadcastManager.getInstance(activity).sendBroadcast(intent);
            ToastUtils.showShort("已发送");
        } else {
            ToastUtils.showShort("已取消");
        }
        // Cleared only after the intent has copied the path, so the broadcast still carries it.
        voicePath = "";
        startTime = 0L;
        // Runs with recording already false, so the UI returns to its idle look.
        updateRecordingUi();
    }

    @Override
    public void onStateChanged(@NonNull MarkRenderer source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (recording) {
                // Passes false, so a clip in progress at destroy is discarded rather than sent.
                stopRecording(false);
            }
            popup.dismiss();
            popup = null;
        }
    }
}
