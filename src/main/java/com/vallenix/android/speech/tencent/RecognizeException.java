/*
 * Failure reported by the recognition API. It keeps the API error code and message apart and also
 * joins them into the exception message, for example "Recognize failed. Caused by NullResponse:
 * Response is null."
 */
package com.vallenix.android.speech.tencent;

public class RecognizeException extends Exception {

    public final String code;
    public final String apiMessage;

    public RecognizeException(String code, String apiMessage) {
        super("Recognize failed. Caused by " + code + ": " + apiMessage);
        this.code = code;
        this.apiMessage = apiMessage;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getCode() {
        return code;
    }
}
