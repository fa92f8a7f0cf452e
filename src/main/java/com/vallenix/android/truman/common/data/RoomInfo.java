/*
 * Holds the live state of one class room: who is speaking, who queues for or is banned from the
 * microphone, the mic mode, the video layout, timing and message cursors. Most members are plain
 * accessors over public fields. The logic sits in the scans of speakingUserList, which find the
 * teacher (type 1) or a student (type 2) in list order and fall back to a preset teacher speaker.
 * It also sits in getSpeakerMicStatus, which combines the mic switch, the ban list, micMode and
 * the user's entries in microphoneList and speakingUserList into one Speaker.MIC_STATUS_ value.
 */
package com.vallenix.android.truman.common.data;

import androidx.annotation.NonNull;

import com.vallenix.android.truman.common.utils.RoomInfoUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.StringUtils;

public class RoomInfo {
    /**
     * Cap on how many leading entries of speakingUserList getVideoSpeakerCount inspects.
     */
    public static final int VIDEO_STUDENT_COUNT_MAX = 3;

    public static final int VIDEO_STYLE_LARGE_VIDEO_CLOSE = 0;

    // 老师单布局
    public static final int VIDEO_STYLE_TEACHER_ON_LARGE_VIDEO = 1;

    // 学生上大屏,画面分割
    public static final int VIDEO_STYLE_STUDENT_ON_LARGE_VIDEO = 2;

    // 老师共享大屏、宫格上视频
    public static final int VIDEO_STYLE_TEACHER_ON_SCREEN_SHARE = 3;

    public static final int VIDEO_STYLE_STUDENT_INTERACTIVE_SCREEN_BIG_VIDEO = 4;

    public static final int VIDEO_POSITION_TEACHER = 20;

    /**
     * Only MIC_MODE_ORDER_MIC and MIC_MODE_FREE_MIC get their own branches in getSpeakerMicStatus;
     * any other value, including MIC_MODE_SCRAMBLE_MIC and MIC_MODE_CLOSE, ends there as
     * Speaker.MIC_STATUS_CLOSE.
     */
    public static final int MIC_MODE_ORDER_MIC = 0;
    public static final int MIC_MODE_FREE_MIC = 1;
    public static final int MIC_MODE_SCRAMBLE_MIC = 2;
    public static final int MIC_MODE_CLOSE = -1;

    public int room_id;
    public List<ResourceInfo> resourceInfos;
    public int userCount = 0;
    public boolean banAllMessage = false;
    /**
     * These lists start empty rather than null, while resourceInfos, discGroupInfos, myAnswer,
     * bizAttrs and micStatusList stay null until assigned.
     */
    public List<UserInfo> bannedUserList = new ArrayList<>();
    public boolean isMicrophoneQueueOpen = false;
    /**
     * Defaults to -1, and isMicrophoneQueueOpen defaults to false, so a fresh instance reports
     * MIC_STATUS_CLOSE for every user.
     */
    public int micMode = MIC_MODE_CLOSE;
    public List<Speaker> microphoneList = new ArrayList<>();
    public boolean isVideoMicOpen = false;
    public List<GroupInfo> discGroupInfos;

    public List<Integer> myAnswer;
    public Question question;

    public long startTime;
    public long endTime;
    /**
     * Ordered list of users on the mic; getTeacherSpeaker, getCurrSpeaker, getSpeakerByIndex,
     * getPositionInSpeakingUserList and getVideoSpeakerCount all read it in list order.
     */
    public List<Speaker> speakingUserList = new ArrayList<>();
    public int largeUid;
    public int videoStyle;
    public boolean micApplyPause;
    public long latestMessageId;
    public long latestTopMessageId;
    public long latestStrokeId;
    public Speaker mockTeacherSpeaker; // 进讲前老师上麦显示
    public int micTime;

    public List<BizAttr> bizAttrs;

    public int micTimeRemain; //倒计时

    public List<MicStatus> micStatusList; //麦序

    public int startDuration; // 下课前到开课时间间隔秒数

    public int getMicTime() {
        return micTime;
    }

    public int getMicTimeRemain() {
        return micTimeRemain;
    }

    public void setMicTime(int time) {
        micTime = time;
    }

    public void setMicTimeRemain(int remain) {
        micTimeRemain = remain;
    }

    public List<BizAttr> getBizAttrs() {
        return bizAttrs;
    }

    /**
     * Linear scan that returns the first BizAttr whose key matches per StringUtils.equals; null
     * when CollectionUtils2 reports the list empty or nothing matches.
     */
    public BizAttr getBizAttr(String key) {
        if (CollectionUtils2.isEmpty(bizAttrs)) {
            return null;
        }
        for (BizAttr bizAttr : bizAttrs) {
            if (StringUtils.equals(bizAttr.getKey(), key)) {
                return bizAttr;
            }
        }
        return null;
    }

    /**
     * Stored as the fallback that getTeacherSpeaker returns when speakingUserList holds no type-1
     * speaker.
     */
    public void setMockTeacherSpeaker(@NonNull Speaker needMockSpeaker) {
        this.mockTeacherSpeaker = needMockSpeaker;
    }

    public List<UserInfo> getBannedUserList() {
        return bannedUserList;
    }

    /**
     * The first type-2 speaker in list order wins; null when the list is empty or holds none.
     */
    public Speaker getCurrSpeaker() {
        if (CollectionUtils2.isEmpty(speakingUserList)) {
            return null;
        }
        for (Speaker micInfo : speakingUserList) {
            // 类型2为学生
            if (micInfo.getType() == 2) {
                return micInfo;
            }
        }

        return null;
    }

    public List<GroupInfo> getDiscGroupInfos() {
        return discGroupInfos;
    }

    public long getEndTime() {
        return endTime;
    }

    // 视频大屏id
    public int getLargeUid() {
        return largeUid;
    }

    public long getLatestMessageId() {
        return latestMessageId;
    }

    public long getLatestStrokeId() {
        return latestStrokeId;
    }

    public long getLatestTopMessageId() {
        return latestTopMessageId;
    }

    public int getMicMode() {
        return micMode;
    }

    public List<MicStatus> getMicStatusList() {
        return micStatusList;
    }

    public List<Speaker> getMicrophoneList() {
        return microphoneList;
    }

    public List<Integer> getMyAnswer() {
        return myAnswer;
    }

    /**
     * Index of the first speaker whose id equals uid, or -1 when none does.
     */
    public int getPositionInSpeakingUserList(int uid) {
        for (int i = 0; i < speakingUserList.size(); i++) {
            if (speakingUserList.get(i).getId() == uid) {
                return i;
            }
        }
        return -1;
    }

    public Question getQuestion() {
        return question;
    }

    public List<ResourceInfo> getResourceInfos() {
        return resourceInfos;
    }

    /**
     * Widens the int room_id to long.
     */
    public long getRoomId() {
        return room_id;
    }

    /**
     * Bounds come from getSpeakingUserListSize, which counts a null list as 0, so any index on a
     * null or empty list returns null rather than throwing.
     */
    public Speaker getSpeakerByIndex(int index) {
        if (index < 0 || index >= getSpeakingUserListSize()) {
            return null;
        }
        return speakingUserList.get(index);
    }

    public Speaker getSpeakerByUid(int uid) {
        return RoomInfoUtil.getSpeakerFromList(speakingUserList, uid);
    }

    /**
     * 获取player麦克风状态
     */
    public int getSpeakerMicStatus(int uid) {
        // Checks run in a fixed order and the first that applies decides: a closed mic switch
        // gives MIC_STATUS_CLOSE even for a banned user, and a ban gives MIC_STATUS_FORBIDDEN
        // before the mode is looked at.
        if (!isMicOpen()) {
            return Speaker.MIC_STATUS_CLOSE;
        }

        if (isUserChatBanned(uid)) {
            return Speaker.MIC_STATUS_FORBIDDEN;
        }

        // 如果麦序模式下上麦
        if (micMode == MIC_MODE_ORDER_MIC) {
            // 上麦排队中
            if (RoomInfoUtil.isSpeakerInList(microphoneList, uid)) {
                // A queued user is reported APPLIED; if RoomInfoUtil finds the uid in the list but
                // returns no entry, the user counts as CANCELED.
                return RoomInfoUtil.getSpeakerFromList(microphoneList, uid) == null ? Speaker.MIC_STATUS_QUEUE_MODE_CANCELED :
                        Speaker.MIC_STATUS_QUEUE_MODE_APPLIED;
            } else if (RoomInfoUtil.isSpeakerInList(speakingUserList, uid)) {
                // Off the queue but on speakingUserList means approved, unless the entry lacks
                // audio permission, which reports FORBIDDEN.
                Speaker self = RoomInfoUtil.getSpeakerFromList(speakingUserList, uid);
                if (self != null) {
                    if (!self.hasAudioPermission()) {
                        return Speaker.MIC_STATUS_FORBIDDEN;
                    }else {
                        // 有权限
                        return Speaker.MIC_STATUS_QUEUE_MODE_APPROVED;
                    }
                } else {
                    return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
                }
            } else {
                // 举手中但是被老师取消了
                return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
            }
        }

        // 如果自由发言模式下上麦
        if (micMode == MIC_MODE_FREE_MIC) {
            // 是否开启了语音
            if (RoomInfoUtil.isSpeakerInList(speakingUserList, uid)) {
                // Example: in free mode a speaking user with audioPermisson 1 and isAudioOpen 0
                // gets MIC_STATUS_FREE_MODE_CLOSE (20); with isAudioOpen 1 it gets
                // MIC_STATUS_FREE_MODE_OPEN (21); without permission it gets FORBIDDEN (2).
                Speaker self = RoomInfoUtil.getSpeakerFromList(speakingUserList, uid);
                if (self != null) {
                    if (!self.hasAudioPermission()) {
                        return Speaker.MIC_STATUS_FORBIDDEN;
                    } else if (!self.isAudioOpen()) {
                        return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
                    } else {
                        return Speaker.MIC_STATUS_FREE_MODE_OPEN;
                    }
                } else {
                    return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
                }
            }
            // In free mode a user who is not on speakingUserList is reported closed, not canceled.
            return Speaker.MIC_STATUS_FREE_MODE_CLOSE;
        }

        // Reached for any micMode other than order or free mode.
        return Speaker.MIC_STATUS_CLOSE;
    }

    public List<Speaker> getSpeakingUserList() {
        return speakingUserList;
    }

    public int getSpeakingUserListSize() {
        return speakingUserList == null ? 0 : speakingUserList.size();
    }

    public int getStartDuration() {
        return startDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Gives 0 when there is neither a type-1 speaker nor a mock teacher; getTeacherSpeaker runs
     * twice here, each time as a fresh scan.
     */
    public int getTeacherId() {
        return getTeacherSpeaker() != null ? getTeacherSpeaker().getId() : 0;
    }

    /**
     * A type-1 entry in the list takes precedence over mockTeacherSpeaker, which may itself be
     * null.
     */
    public Speaker getTeacherSpeaker() {
        if (!CollectionUtils2.isEmpty(speakingUserList)) {
            for (Speaker speaker : speakingUserList) {
                // 类型1为老师
                if (speaker.getType() == 1) {
                    return speaker;
                }
            }
        }
        // 进入上课前老师上麦展示
        return mockTeacherSpeaker;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getVideoSpeakerCount() {
        // Only the first VIDEO_STUDENT_COUNT_MAX speakers count. Example: five speakers whose
        // video is open, closed, open, open, open give min(3, 5) = 3 inspected and a result of 2.
        int videoCount = Math.min(VIDEO_STUDENT_COUNT_MAX, getSpeakingUserListSize());
        int count = 0;
        for (int i = 0; i < videoCount; i++) {
            if (speakingUserList.get(i).isVideoOpen()) {
                count++;
            }
        }
        return count;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public boolean isBanAllMessage() {
        return banAllMessage;
    }

    /**
     * Any positive startTime counts as started; the default 0 and negative values do not.
     */
    public boolean isClassStart() {
        return startTime > 0;
    }

    public boolean isMicApplyPause() {
        return micApplyPause;
    }

    /**
     * Reads the same field as isMicrophoneQueueOpen; getSpeakerMicStatus uses it as the master mic
     * switch.
     */
    public boolean isMicOpen() {
        return isMicrophoneQueueOpen;
    }

    public boolean isMicrophoneQueueOpen() {
        return isMicrophoneQueueOpen;
    }

    /**
     * Compares with getTeacherId, so uid 0 matches whenever no teacher speaker is found.
     */
    public boolean isTeacher(int uid) {
        return getTeacherId() == uid;
    }

    /**
     * Both this and isTeacherVideoOpened are false when no teacher speaker, real or mock, exists.
     */
    public boolean isTeacherAudioOpened() {
        return getTeacherSpeaker() != null && getTeacherSpeaker().isAudioOpen();
    }

    public boolean isTeacherVideoOpened() {
        return getTeacherSpeaker() != null && getTeacherSpeaker().isVideoOpen();
    }

    public boolean isUserChatBanned(int uid) {
        // Feeds the ban check in getSpeakerMicStatus.
        return RoomInfoUtil.isUserInList(bannedUserList, uid);
    }

    public boolean isVideoMicOpen() {
        return isVideoMicOpen;
    }

    // ---------- setter ----------

    public void setBanAllMessage(boolean banAllMessage) {
        this.banAllMessage = banAllMessage;
    }

    public void setDiscGroupInfos(List<GroupInfo> discGroupInfos) {
        this.discGroupInfos = discGroupInfos;
    }

    public void setLargeUid(int largeUid) {
        this.largeUid = largeUid;
    }

    public void setMicMode(int micMode) {
        this.micMode = micMode;
    }

    public void setMicrophoneQueueOpen(boolean microphoneQueueOpen) {
        isMicrophoneQueueOpen = microphoneQueueOpen;
    }

    public void setMyAnswer(List<Integer> myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserCount(int userCount) {
        // Negative counts are clamped to 0, so -3 stores 0; zero and positive values pass through
        // unchanged.
        this.userCount = userCount < 0 ? 0 : userCount;
    }

    public void setVideoMicOpen(boolean videoMicOpen) {
        isVideoMicOpen = videoMicOpen;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }
}
