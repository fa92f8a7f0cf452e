/*
 * Describes one participant on the microphone: identity, mic channel, audio and video permissions
 * and open flags, and speaking time. Permission and open flags are kept as ints, and only a value
 * of exactly 1 reads as true through the boolean getters. The boolean setters write back 1 or 0.
 * RoomInfo reads these entries to derive a MIC_STATUS_ value for a user.
 */
package com.vallenix.android.truman.common.data;

import androidx.annotation.IntDef;

public class Speaker {

    /**
     * Codes fall into ranges: 0 to 2 are general, 10 to 12 belong to order (queue) mode, and 20
     * and 21 belong to free mode.
     */
    public static final int MIC_STATUS_UNAVAILABILITY = 0;
    public static final int MIC_STATUS_CLOSE = 1;
    public static final int MIC_STATUS_FORBIDDEN = 2;
    public static final int MIC_STATUS_QUEUE_MODE_CANCELED = 10;
    public static final int MIC_STATUS_QUEUE_MODE_APPLIED = 11;
    public static final int MIC_STATUS_QUEUE_MODE_APPROVED = 12;
    public static final int MIC_STATUS_FREE_MODE_CLOSE = 20;
    public static final int MIC_STATUS_FREE_MODE_OPEN = 21;

    // 麦克风id不小于此值时视为设备
    public static final int MIN_DEVICE_MIC_ID = 10000;

    public int id;
    public int type = 0;
    public String name;
    public String avatar;
    /**
     * The default of -1 keeps a fresh speaker below MIN_DEVICE_MIC_ID, so isDevice stays false
     * until a channel is set.
     */
    public int channel = -1;
    /**
     * Defaults of 1 here and 0 for the open flags mean that a speaker built from UserInfo has
     * audio and video permission but both streams closed.
     */
    public int audioPermisson = 1;
    public int videoPermisson = 1;
    public int isAudioOpen = 0;
    public int isVideoOpen = 0;
    /**
     * Marked transient, so Java serialization and Gson with default settings skip it, unlike
     * speakerDuration.
     */
    public transient long speakStart;
    public long speakerDuration;
    public boolean videoFiltered;
    public boolean audioFiltered;

    @IntDef({MIC_STATUS_UNAVAILABILITY, MIC_STATUS_CLOSE, MIC_STATUS_FORBIDDEN,
            MIC_STATUS_QUEUE_MODE_CANCELED, MIC_STATUS_QUEUE_MODE_APPLIED, MIC_STATUS_QUEUE_MODE_APPROVED,
            MIC_STATUS_FREE_MODE_CLOSE, MIC_STATUS_FREE_MODE_OPEN})
    public @interface MicState {
    }

    /**
     * A null UserInfo leaves every field at its default, giving id 0 and type 0.
     */
    public Speaker(UserInfo remoteUserInfo) {
        if(remoteUserInfo == null) {
            return;
        }
        this.id = remoteUserInfo.getId();
        this.type = remoteUserInfo.getType();
        this.name = remoteUserInfo.getName();
        this.avatar = remoteUserInfo.getAvatar();
    }

    public Speaker(int id, int type, String name, String avatar,
                   int channel, int audioPermisson, int videoPermisson, int isAudioOpen, int isVideoOpen, long speakerDuration) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.channel = channel;
        this.audioPermisson = audioPermisson;
        this.videoPermisson = videoPermisson;
        this.isAudioOpen = isAudioOpen;
        this.isVideoOpen = isVideoOpen;
        this.speakerDuration = speakerDuration;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public int getMicId() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public long getSpeakStart() {
        return speakStart;
    }

    public long getSpeakerDuration() {
        return speakerDuration;
    }

    public int getType() {
        return type;
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as no permission.
     */
    public boolean hasAudioPermission() {
        return audioPermisson == 1;
    }

    public boolean hasVideoPermission() {
        return videoPermisson == 1;
    }

    public boolean isAudioFiltered() {
        return audioFiltered;
    }

    public boolean isAudioOpen() {
        return isAudioOpen == 1;
    }

    /**
     * Example: channel 10000 or 10005 counts as a device; 9999 and the default -1 do not.
     */
    public boolean isDevice() {
        return getMicId() >= MIN_DEVICE_MIC_ID;
    }

    public boolean isVideoFiltered() {
        return videoFiltered;
    }

    public boolean isVideoOpen() {
        return isVideoOpen == 1;
    }

    public void setAudioFiltered(boolean audioFiltered) {
        this.audioFiltered = audioFiltered;
    }

    public void setAudioOpen(boolean audioOpen) {
        isAudioOpen = audioOpen ? 1 : 0;
    }

    public void setAudioPermission(boolean permission) {
        audioPermisson = permission ? 1 : 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMicId(int channel) {
        this.channel = channel;
    }

    public void setSpeakStart(long speakStart) {
        this.speakStart = speakStart;
    }

    public void setVideoFiltered(boolean videoFiltered) {
        this.videoFiltered = videoFiltered;
    }

    public void setVideoOpen(boolean videoOpen) {
        isVideoOpen = videoOpen ? 1 : 0;
    }

    public void setVideoPermission(boolean permission) {
        videoPermisson = permission ? 1 : 0;
    }
}
