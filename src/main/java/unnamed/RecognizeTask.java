package unnamed;

import com.vallenix.android.speech.tencent.RecognizeRequest;

import java.io.InputStream;

/**
 * One speech recognition job: the audio (a url, the bytes, or a stream to read them from, tried
 * in that order) with its format and sample rate, and the filters the recogniser applies.
 */
public class RecognizeTask {
    public long id;
    public String url;
    public byte[] data;
    public InputStream audioSource;
    public String format;
    public int sampleRate = RecognizeRequest.RATE_16K;
    public int dirtyFilterMode = RecognizeRequest.FILTER_MODE_DIRTY_OFF;
    public int modalFilterMode = RecognizeRequest.FILTER_MODE_MODAL_NONE;
    public int pttFilterMode = RecognizeRequest.FILTER_MODE_PTT_NONE;
    public int numberMode = RecognizeRequest.NUMBER_MODE_SMART;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getData() {
        return data;
    }

    public InputStream getAudioSource() {
        return audioSource;
    }

    public String getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getDirtyFilterMode() {
        return dirtyFilterMode;
    }

    public int getModalFilterMode() {
        return modalFilterMode;
    }

    public int getPttFilterMode() {
        return pttFilterMode;
    }

    public int getNumberMode() {
        return numberMode;
    }
}
