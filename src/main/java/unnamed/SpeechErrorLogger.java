/*
 * Logs a speech recognition error as one error entry whose marker carries the service, the
 * caller-supplied location and a description of the exception.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * 讯飞错误信息打点。
 */
public class SpeechErrorLogger {

    /**
     * 语音识别报错信息打点
     */
    public static void logSpeechError(String where, Throwable e) {
        // A null throwable is recorded as the text "null" instead of being described.
        ExternalMarker marker = ExternalMarker.create(
                "speech", "speech_service", "xunfei",
                "where", where,
                "exception", e == null ? "null" : ThrowableUtils.describe(e));
        AppLog.logger.error(marker, "speech_error");
    }
}
