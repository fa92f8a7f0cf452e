package unnamed;

import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.speech.tencent.RecognizeException;

/**
 * Speech to text of a chat's voice message. The voices this app records are kept under the IM
 * sound folder, which tells them from the recordings of older versions.
 */
public class VoiceConverter {
    public static final String LEGACY_PREFIX = FileUtils.SOUND_DIR;

    /**
     * The text of the voice. The one-sentence recognizer that would turn the recording into text
     * is not in this build, so the conversion ends with that error.
     */
    public static ApiObservable<String> convert(VoiceMessage message) {
        return ApiObservable.error(new RecognizeException("RecognizerUnavailable", "语音识别不可用"));
    }
}
