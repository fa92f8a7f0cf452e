/*
 * Describes an English audio clip by URL, duration and id, deserialized for ENGLISH_AUDIO_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

/**
 * 英语音频
 */
public class AudioAccessory extends Accessory {

    public String url;

    public int duration;

    public String audioId;

    public AudioAccessory() {
        setType(ENGLISH_AUDIO_TYPE);
    }
}
