package unnamed;

import com.vallenix.android.speech.tencent.RecognizeResult;

/**
 * Hears how a speech recognition ended, on the UI thread: the recognised text (never null) with
 * the whole result, or the error.
 */
public interface RecognizeCallback {

    void onSuccess(String text, RecognizeResult result);

    void onError(Throwable error);
}
