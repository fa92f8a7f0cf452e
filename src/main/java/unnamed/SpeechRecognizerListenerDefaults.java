/*
 * Supplies empty default bodies for the start, partial-result and stop callbacks of
 * XunfeiSpeechRecognizer.Listener, so implementers override only what they need.
 */
package unnamed;

import com.vallenix.android.speech.xunfei.XunfeiSpeechRecognizer;

public final class SpeechRecognizerListenerDefaults {
    public static void $default$onStart(XunfeiSpeechRecognizer.Listener _this) {
    }

    public static void $default$onPartialResult(XunfeiSpeechRecognizer.Listener _this, String result) {
    }

    public static void $default$onStop(XunfeiSpeechRecognizer.Listener _this) {
    }
}
