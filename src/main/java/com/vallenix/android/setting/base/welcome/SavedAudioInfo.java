/*
 * Extends the activity config with the chosen audio's id and teacher name, so one object records
 * both the activity period and the user's choice. The of factory copies the activity id and both
 * times. When no audio is chosen (null), it stores id 0 and an empty name.
 */
package com.vallenix.android.setting.base.welcome;

public class SavedAudioInfo extends WelcomeAudioConfig {
    /**
     * 选择的音频 id
     */
    public long audioId;
    /**
     * 选择音频的老师姓名
     */
    public String teacherName;

    public long getAudioId() {
        return audioId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public static SavedAudioInfo of(WelcomeAudioConfig config, WelcomeAudioGroup.WelcomeAudio audio) {
        SavedAudioInfo info = new SavedAudioInfo();
        info.setActivityId(config.getActivityId());
        info.setStartTime(config.getStartTime());
        info.setEndTime(config.getEndTime());
        // getAudioId returns an int, which is widened to long here.
        info.setAudioId(null != audio ? audio.getAudioId() : 0);
        info.setTeacherName(null != audio ? audio.getTeacherName() : "");
        return info;
    }
}
