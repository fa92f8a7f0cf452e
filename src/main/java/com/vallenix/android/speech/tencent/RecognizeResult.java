/*
 * Gson model of the recognition reply, with everything wrapped in a Response object. Result holds
 * either the recognised text with its duration, request id and word list, or an Error with a code
 * and message. Word gives each word with its start and end times. The outer class and every nested
 * class implement Serializable.
 */
package com.vallenix.android.speech.tencent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 语音识别结果
 */
public class RecognizeResult implements Serializable {

    // 请求返回
    @SerializedName("Response")
    public Result     response;

    /**
     * This is null when the body has no Response object. The observer checks it before reading the
     * error or the text.
     */
    public Result getResponse() {
        return response;
    }

    /**
     * 腾讯API返回语音识别结果
     */
    public static class Result implements Serializable {
        /**
         * 一句话识别结果
         */
        @SerializedName("Result")
        public    String     resultText;
        /**
         * 识别消耗的语音时长
         */
        @SerializedName("AudioDuration")
        public    long       audioDuration;
        /**
         * 一句话识别状态，错误码
         */
        @SerializedName("Error")
        public    Error error;
        /**
         * 请求唯一ID
         */
        @SerializedName("RequestId")
        public    String     requestId;
        /**
         * WordList.Length
         */
        @SerializedName("WordSize")
        public    int        wordSize;
        /**
         * 分词列表
         */
        @SerializedName("WordList")
        public    List<Word> wordList;

        public long getAudioDuration() {
            return audioDuration;
        }

        /**
         * A non-null error means the call failed even though a body came back.
         * OneSentenceRecognizer$1 checks this before it reads the text.
         */
        public Error getError() {
            return error;
        }

        public String getRequestId() {
            return requestId;
        }

        /**
         * This can be null, and the observer then reports an empty string.
         */
        public String getResultText() {
            return resultText;
        }

        public List<Word> getWordList() {
            return wordList;
        }

        /**
         * wordSize is kept as sent, separately from wordList, so the two are not checked against
         * each other.
         */
        public int getWordSize() {
            return wordSize;
        }
    }

    /**
     * 语音识别任务结果错误
     */
    public static class Error implements Serializable {
        /**
         * 错误码
         */
        @SerializedName("Code")
        public String code;
        /**
         * 错误信息
         */
        @SerializedName("Message")
        public String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 识别结果中的单词对象
     */
    public static class Word implements Serializable {
        /**
         * 结束时间
         */
        @SerializedName("EndTime")
        public long endTime;
        /**
         * 起始时间
         */
        @SerializedName("StartTime")
        public long startTime;
        /**
         * 单独的分词
         */
        @SerializedName("Word")
        public String word;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getWord() {
            return word;
        }
    }
}
