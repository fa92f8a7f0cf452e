/*
 * Records whether audio and video are enabled for one uid. The constructor takes uid first, then
 * audio, then video.
 */
package com.vallenix.android.truman.common.data;

public class MicForbiddenInfo {

    // 音频是否启用
    public boolean audioEnable;
    // 视频是否启用
    public boolean videoEnable;
    // 被禁用方 uid
    public long uid;

    public MicForbiddenInfo(long uid, boolean audioEnable, boolean videoEnable) {
        this.uid = uid;
        this.audioEnable = audioEnable;
        this.videoEnable = videoEnable;
    }
}
