/*
 * Request body for one-sentence speech recognition. The Gson names match the service's parameter
 * keys. fromTask fills it from a RecognizeTask: service type, engine chosen by sample rate,
 * format, filter modes and an audio key. It then sets one audio source, either a URL or Base64
 * bytes with their raw length. The constants hold the values used for these fields.
 */
package com.vallenix.android.speech.tencent;

import android.util.Base64;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import unnamed.RecognizeTask;

/**
 * 提交的语音识别任务参数
 */
public class RecognizeRequest extends BaseData implements Serializable {

    // SourceType
    public static final int SOURCE_TYPE_URL  = 0;    // 语音<URL>
    /**
     * Byte sources are sent Base64-encoded in data, and dataLength holds the length before
     * encoding.
     */
    public static final int SOURCE_TYPE_BYTE = 1;    // 语音<字节流数据>
    // VoiceFormat
    public static final String FORMAT_WAV = "wav";    // wav
    public static final String FORMAT_MP3 = "mp3";    // mp3
    // EngSerViceType
    public static final String ZH_16K = "16k_zh";
    public static final String ZH_8K = "8k_zh";
    // ServiceType
    public static final int SERVICE_TYPE_ONE_SENTENCE_RECOGNIZE = 2;
    // Project ID
    public static final int PROJECT_ID_NONE = 0;
    /**
     * Only RATE_8K changes the engine; fromTask sends ZH_16K for every other rate.
     */
    public static final int RATE_16K = 16000;
    public static final int RATE_8K = 8000;
    // FilterDirty
    public static final int FILTER_MODE_DIRTY_OFF = 0x00;
    public static final int FILTER_MODE_DIRTY_ON = 0x01;
    public static final int FILTER_MODE_DIRTY_REPLACE = 0x02;
    // FilterModal
    public static final int FILTER_MODE_MODAL_NONE = 0x00;
    public static final int FILTER_MODE_MODAL_PART = 0x01;
    public static final int FILTER_MODE_MODAL_ALL  = 0x02;
    // FilterPunc
    public static final int FILTER_MODE_PTT_NONE   = 0x00;
    public static final int FILTER_MODE_PTT_END    = 0x01;
    public static final int FILTER_MODE_PTT_ALL    = 0x02;
    // ConvertNumMode
    public static final int NUMBER_MODE_CH_ONLY = 0x00;
    public static final int NUMBER_MODE_SMART   = 0x01;

    /**
     * 音频标识
     */
    @SerializedName("UsrAudioKey")
    public String     audioKey;
    /**
     * 固定值 2：一句话识别
     */
    @SerializedName("SubServiceType")
    public int        serviceType;
    /**
     * 8k_zh | 16k_zh
     */
    @SerializedName("EngSerViceType")
    public String     engSerViceType;
    /**
     * 0：语音url； 1：语音数据（post body）
     */
    @SerializedName("SourceType")
    public int        sourceType;
    /**
     * 音频格式，mp3或wav
     */
    @SerializedName("VoiceFormat")
    public String     format;
    /**
     * 音频url地址
     */
    @SerializedName("Url")
    public String     url;
    /**
     * base64之后的音频数据
     */
    @SerializedName("Data")
    public String     data;
    /**
     * 音频原始数据长度
     */
    @SerializedName("DataLen")
    public int        dataLength;
    /**
     * 项目ID，目前默认传0
     */
    @SerializedName("ProjectId")
    public int        projectId;
    /**
     * 语音识别脏词处理
     */
    @SerializedName("FilterDirty")
    public int        dirtyFilterMode = FILTER_MODE_DIRTY_OFF;
    /**
     * 语音模型过滤词
     */
    @SerializedName("FilterModal")
    public int        modalFilterMode = FILTER_MODE_MODAL_NONE;
    /**
     * 标点过滤模式
     */
    @SerializedName("FilterPunc")
    public int        pttFilterMode = FILTER_MODE_PTT_NONE;
    /**
     * 数字转换模式
     */
    @SerializedName("ConvertNumMode")
    public int        numberMode = NUMBER_MODE_SMART;

    /**
     * 从RecognizeTask转换生成Tencent ASR API参数
     * @param task 语音识别任务
     * @return API参数
     */
    public static RecognizeRequest fromTask(RecognizeTask task) throws IllegalArgumentException,
                                                      IOException {
        // A null task gives a null request instead of an exception.
        if (task == null) {
            return null;
        }

        RecognizeRequest request = new RecognizeRequest();

        // Build request params.
        request.audioKey = "fb_speech_tencent_" + task.getId() + "_" + System.currentTimeMillis();
        request.serviceType = SERVICE_TYPE_ONE_SENTENCE_RECOGNIZE;
        // For example, 8000 gives "8k_zh", while 16000 or 44100 give "16k_zh".
        request.engSerViceType = task.getSampleRate() == RATE_8K ? ZH_8K : ZH_16K;
        request.format = task.getFormat();
        request.projectId = PROJECT_ID_NONE;
        // These lines overwrite the field defaults, so the task's values are the ones sent.
        request.dirtyFilterMode = task.getDirtyFilterMode();
        request.modalFilterMode = task.getModalFilterMode();
        request.pttFilterMode = task.getPttFilterMode();
        request.numberMode = task.getNumberMode();

        // Link to audio resource.
        if (task.getUrl() != null) {
            request.sourceType = SOURCE_TYPE_URL;
            request.url = task.getUrl();
        } else if (task.getData() != null) {
            request.sourceType = SOURCE_TYPE_BYTE;
            request.data = Base64.encodeToString(task.getData(), Base64.NO_WRAP);
            // This is the length of the raw bytes, not of the Base64 string, which is about a
            // third longer.
            request.dataLength = task.getData().length;
        } else if (task.getAudioSource() != null) {
            // The whole stream is read into memory. try-with-resources closes the Okio source and
            // buffer, and read errors propagate as IOException.
            try (Source source = Okio.source(task.getAudioSource());
                 BufferedSource bufferedSource = Okio.buffer(source)) {
                byte[] raws = bufferedSource.readByteArray();
                request.sourceType = SOURCE_TYPE_BYTE;
                request.data = Base64.encodeToString(raws, Base64.NO_WRAP);
                request.dataLength = raws.length;
            }
        } else {
            // Reached when the task has none of the three sources.
            throw new IllegalArgumentException("Recognize task contains no audio source.");
        }

        return request;
    }
}
