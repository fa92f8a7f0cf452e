package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * The chat's hold-to-talk panel: pressing starts a recording, releasing sends it as a voice
 * message (its whole seconds), sliding up out of the panel before releasing drops it. A
 * recording stops by itself at the 60 s that a voice message may last.
 */
public class VoiceInputRender {
    public static final int MAX_DURATION_MS = 60 * 1000;

    public final ChatHost host;
    public final TextView voicePanel;
    public MediaRecorder recorder;
    public String voicePath;
    public long startTime;

    public VoiceInputRender(ChatHost host, TextView voicePanel) {
        this.host = host;
        this.voicePanel = voicePanel;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        voicePanel.setText("按住 说话");
        voicePanel.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (recorder != null) {
                        voicePanel.setText(event.getY() < 0 ? "松开手指，取消发送" : "松开 发送");
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    stopRecording(event.getY() >= 0);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    stopRecording(false);
                    return true;
                default:
                    return false;
            }
        });
    }

    public final void startRecording() {
        // recordings of this version are kept in the IM sound folder (VoiceConverter.LEGACY_PREFIX)
        if (!FileUtils.isDirExists(FileUtils.SOUND_DIR)) {
            FileUtils.createDirectory(FileUtils.SOUND_DIR);
        }
        voicePath = new File(FileUtils.SOUND_DIR, "voice_" + System.currentTimeMillis() + ".m4a").getPath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(voicePath);
            mediaRecorder.setMaxDuration(MAX_DURATION_MS);
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording(true);
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            ToastUtils.showShort("录音失败");
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
        voicePanel.setActivated(true);
        voicePanel.setText("松开 发送");
    }

    /** The duration is handed on in whole seconds, so 1999 ms is 1 s and less than 1 s is 0. */
    public final void stopRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopping right after start leaves no valid recording
            send = false;
        }
        recorder.release();
        recorder = null;
        voicePanel.setActivated(false);
        voicePanel.setText("按住 说话");
        if (!send) {
            FileChecker.delete(voicePath);
            return;
        }
        if (duration < 1000) {
            ToastUtils.showShort(R.string.chat_audio_too_short);
            FileChecker.delete(voicePath);
        } else if (host instanceof MessageSender) {
            ((MessageSender) host).sendVoice(duration / 1000L, voicePath);
        }
    }
}
