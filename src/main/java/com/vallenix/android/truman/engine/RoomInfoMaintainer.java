/*
 * Keeps one RoomInfo snapshot in step with live room events. onRoomInfo installs the snapshot, and
 * every other handler changes that same object in place, returning early while none is set.
 * Handlers move users from the microphone queue into the speaking list and out again, and they
 * update speaker audio and video flags, discussion groups, the current question, bans and
 * counters. Speaking start times are rebased from each speaker's accumulated duration so elapsed
 * time keeps running across updates. onRoomInfo must run before any other handler has an effect.
 */
package com.vallenix.android.truman.engine;

import com.vallenix.android.truman.common.data.GroupActionInfo;
import com.vallenix.android.truman.common.data.GroupCreateInfo;
import com.vallenix.android.truman.common.data.GroupDissolutionInfo;
import com.vallenix.android.truman.common.data.GroupInfo;
import com.vallenix.android.truman.common.data.MicStatus;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.common.data.QuestionAnswer;
import com.vallenix.android.truman.common.data.QuestionSummary;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.utils.RoomInfoUtil;

import java.util.Iterator;

import unnamed.CollectionUtils2;

public class RoomInfoMaintainer {

    /**
     * Set by onRoomInfo and null until then; because the field is public, code outside this class
     * can also replace it.
     */
    public RoomInfo roomInfo;

    /**
     * Checks only the snapshot itself, not the lists inside it, so the handlers that read a list
     * rely on that list being present.
     */
    private boolean checkBeforeHandle() {
        return roomInfo != null;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void onAddQuestion(Question question) {
        if (!checkBeforeHandle()) {
            return;
        }

        // A new question clears the stored answer so that an earlier selection is not shown
        // against it.
        roomInfo.setQuestion(question);
        roomInfo.setMyAnswer(null);
    }

    public void onAllUserBanned() {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setBanAllMessage(true);
    }

    public void onAllUserUnBanned() {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setBanAllMessage(false);
    }

    public void onAnswerSummary(QuestionSummary questionSummary) {
        if (!checkBeforeHandle()) {
            return;
        }

        // A summary is applied only when its id matches the current question, so a late summary
        // for an earlier question is dropped.
        if (roomInfo.getQuestion() != null
                && roomInfo.getQuestion().questionId == questionSummary.questionId) {
            roomInfo.getQuestion().setAnswerSummary(questionSummary.answerSummary);
        }
    }

    public void onDeviceEvent(int userId, boolean mic, boolean camera) {
        if (!checkBeforeHandle()) {
            return;
        }

        // Only speakers already in the speaking list are updated; an unknown user id is ignored
        // rather than added.
        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            speaker.setAudioOpen(mic);
            speaker.setVideoOpen(camera);
        }
    }

    public void onEndQuestion(long questionId) {
        if (!checkBeforeHandle()) {
            return;
        }

        if (roomInfo.getQuestion() != null
                && roomInfo.getQuestion().questionId == questionId) {
            // The status becomes 2 only when the ids match, so ending an older question leaves the
            // current one untouched.
            roomInfo.getQuestion().status = 2;
        }
    }

    public void onFilterMedia(int mediaType, int userId, boolean mic, boolean camera) {
        if (!checkBeforeHandle()) {
            return;
        }

        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            speaker.setAudioFiltered(mic);
            speaker.setVideoFiltered(camera);
        }
    }

    public void onGroupAction(GroupActionInfo groupActionInfo) {
        if (!checkBeforeHandle()) {
            return;
        }

        // With no event or no groups there is nothing to change.
        if (groupActionInfo == null
                || CollectionUtils2.isEmpty(roomInfo.getDiscGroupInfos())) {
            return;
        }

        GroupInfo groupInfo = RoomInfoUtil.getGroupFromList(
                roomInfo.getDiscGroupInfos(), groupActionInfo.getGroup_id());
        if (groupInfo == null) {
            return;
        }

        // Action 1 calls joinGroup and action 2 calls quitGroup; any other action code is ignored.
        if (groupActionInfo.getAction() == 1) {
            RoomInfoUtil.joinGroup(groupInfo, groupActionInfo.getTarget_user());
        } else if (groupActionInfo.getAction() == 2) {
            RoomInfoUtil.quitGroup(groupInfo, groupActionInfo.getTarget_user());
        }
    }

    public void onGroupCreate(GroupCreateInfo groupCreateInfo) {
        if (!checkBeforeHandle()) {
            return;
        }

        // Replaces the whole group list; a null event sets the list to null.
        roomInfo.setDiscGroupInfos(groupCreateInfo != null ?
                groupCreateInfo.getGroup_infos() : null);
    }

    public void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
        if (!checkBeforeHandle()) {
            return;
        }

        if (groupDissolutionInfo == null
                || CollectionUtils2.isEmpty(roomInfo.getDiscGroupInfos())) {
            return;
        }

        // a group id of zero or less dissolves every group
        if (groupDissolutionInfo.getGroup_id() > 0) {
            RoomInfoUtil.removeGroupFromList(
                    roomInfo.getDiscGroupInfos(), groupDissolutionInfo.getGroup_id());
        } else {
            // Clears the existing list in place, so that list must be mutable, or clear throws
            // UnsupportedOperationException.
            roomInfo.getDiscGroupInfos().clear();
        }
    }

    public void onMicrophoneApplied(UserInfo userInfo) {
        if (!checkBeforeHandle()) {
            return;
        }

        // A repeated application keeps the existing queue entry, so each user appears in the queue
        // once.
        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getMicrophoneList(), userInfo.getId());
        if (speaker == null) {
            speaker = new Speaker(userInfo);
            RoomInfoUtil.addSpeakerToList(roomInfo.getMicrophoneList(), speaker);
        }
    }

    public void onMicrophoneApproved(UserInfo userInfo,
                                     int micId,
                                     boolean audioPermission,
                                     boolean videoPermission,
                                     boolean audioOpen,
                                     boolean videoOpen) {
        if (!checkBeforeHandle()) {
            return;
        }

        // Approval takes the user out of the queue and reuses any existing speaking entry, so its
        // flags are overwritten instead of being duplicated.
        if (RoomInfoUtil.isSpeakerInList(roomInfo.getMicrophoneList(), userInfo.getId())) {
            RoomInfoUtil.removeSpeakerFromList(roomInfo.getMicrophoneList(), userInfo.getId());
        }

        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getSpeakingUserList(), userInfo.getId());
        if (speaker == null) {
            speaker = new Speaker(userInfo);
            RoomInfoUtil.addSpeakerToList(roomInfo.getSpeakingUserList(), speaker);
        }

        speaker.setMicId(micId);
        speaker.setAudioPermission(audioPermission);
        speaker.setVideoPermission(videoPermission);
        speaker.setAudioOpen(audioOpen);
        speaker.setVideoOpen(videoOpen);
        // Rebases the start on the time already spoken: with now at 100000 ms and a duration of
        // 30000, the start becomes 70000, so now minus start resumes at 30000.
        speaker.setSpeakStart(System.currentTimeMillis() - speaker.getSpeakerDuration());
    }

    public void onMicrophoneCancelAll() {
        if (!checkBeforeHandle()) {
            return;
        }

        // Empties the whole application queue before the speaking list is trimmed.
        roomInfo.getMicrophoneList().clear();

        // only the teacher stays in the speaking list
        Iterator<Speaker> iterator = roomInfo.getSpeakingUserList().iterator();
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (iterator.next().getId() != roomInfo.getTeacherId()) {
                iterator.remove();
            }
        }
    }

    public void onMicrophoneCanceled(int userId) {
        if (!checkBeforeHandle()) {
            return;
        }

        // The queue is checked first, so one call changes only one list.
        if (RoomInfoUtil.isSpeakerInList(roomInfo.getMicrophoneList(), userId)) {
            RoomInfoUtil.removeSpeakerFromList(roomInfo.getMicrophoneList(), userId);
        } else if (RoomInfoUtil.isSpeakerInList(roomInfo.getSpeakingUserList(), userId)) {
            RoomInfoUtil.removeSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        }
    }

    public void onMicrophoneQueueClosed() {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setMicrophoneQueueOpen(false);
        // Mode -1 marks the queue as closed. onMicrophoneCancelAll then clears the queue and every
        // speaker except the teacher.
        roomInfo.setMicMode(-1);
        onMicrophoneCancelAll();
    }

    public void onMicrophoneQueueOpened(int mode) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setMicrophoneQueueOpen(true);
        roomInfo.setMicMode(mode);
    }

    public void onMicrophoneSetTime(int microphoneId, int timer) {
        if (!checkBeforeHandle()) {
            return;
        }

        // The microphoneId argument is not read; the same timer value sets both the total and the
        // remaining time, which restarts the countdown.
        roomInfo.setMicTime(timer);
        roomInfo.setMicTimeRemain(timer);
    }

    public void onMuteMic(int userId, boolean mute) {
        if (!checkBeforeHandle()) {
            return;
        }

        // a user id of 0 applies to every speaker
        if (userId == 0) {
            for (Speaker speaker : roomInfo.getSpeakingUserList()) {
                // Permission and open state both follow the flag, so unmuting also reopens the
                // audio.
                speaker.setAudioPermission(!mute);
                speaker.setAudioOpen(!mute);
            }
        } else {
            Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                    roomInfo.getSpeakingUserList(), userId);
            if (speaker != null) {
                speaker.setAudioPermission(!mute);
                speaker.setAudioOpen(!mute);
            }
        }
    }

    public void onMyAnswer(QuestionAnswer answer) {
        if (!checkBeforeHandle()) {
            return;
        }

        // Stores only the selected options; a null answer throws NullPointerException here.
        roomInfo.setMyAnswer(answer.getSelectedOptions());
    }

    /**
     * Passing null turns every other handler into a no-op until a non-null snapshot arrives.
     */
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;

        if (!checkBeforeHandle()) {
            return;
        }

        if (!CollectionUtils2.isEmpty(roomInfo.getSpeakingUserList())) {
            for (Speaker speaker : roomInfo.getSpeakingUserList()) {
                // Rebases each start time from its accumulated duration, the same way as in
                // onMicrophoneApproved, so speaking time shown after a full refresh continues.
                speaker.setSpeakStart(System.currentTimeMillis() - speaker.getSpeakerDuration());
            }
        }

        if (!CollectionUtils2.isEmpty(roomInfo.getMicStatusList())) {
            // Only the first MicStatus is read: its timer becomes the total and its valid value
            // the remaining time.
            MicStatus micStatus = roomInfo.getMicStatusList().get(0);
            roomInfo.setMicTime(micStatus.getTimer());
            roomInfo.setMicTimeRemain(micStatus.getValid());
        }
    }

    public void onStartClass(long startTime) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setStartTime(startTime);
    }

    public void onSyncRoomInfo(int userCount) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setUserCount(userCount);
    }

    public void onUserBanned(int operatorId, int userId, int duration) {
        if (!checkBeforeHandle()) {
            return;
        }

        // The banned list receives a bare UserInfo that carries only the id.
        UserInfo userInfo = new UserInfo();
        userInfo.setId(userId);
        RoomInfoUtil.addUserToList(roomInfo.getBannedUserList(), userInfo);

        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            // Removes the speaker's audio permission but leaves the audio-open flag as it is.
            speaker.setAudioPermission(false);
        }
    }

    public void onUserEntered(UserInfo userInfo) {
        if (!checkBeforeHandle()) {
            return;
        }

        // The count changes by one per event until onSyncRoomInfo overwrites it with a full value.
        roomInfo.setUserCount(roomInfo.getUserCount() + 1);
    }

    public void onUserQuitted(int userId) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setUserCount(roomInfo.getUserCount() - 1);

        // As in onMicrophoneCanceled, the queue is checked first and only one list changes.
        if (RoomInfoUtil.isSpeakerInList(roomInfo.getMicrophoneList(), userId)) {
            RoomInfoUtil.removeSpeakerFromList(roomInfo.getMicrophoneList(), userId);
        } else if (RoomInfoUtil.isSpeakerInList(roomInfo.getSpeakingUserList(), userId)) {
            RoomInfoUtil.removeSpeakerFromList(roomInfo.getSpeakingUserList(), userId);
        }
    }

    public void onUserUnBanned(int operatorId, int userId) {
        if (!checkBeforeHandle()) {
            return;
        }

        RoomInfoUtil.removeUserFromList(roomInfo.getBannedUserList(), userId);
        Speaker speaker = RoomInfoUtil.getSpeakerFromList(
                roomInfo.getSpeakingUserList(), userId);
        if (speaker != null) {
            // Restores audio permission only; the audio stays closed until a later event opens it.
            speaker.setAudioPermission(true);
        }
    }

    public void onVideoMicEvent(boolean videoMicOpen) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setVideoMicOpen(videoMicOpen);

        if (!videoMicOpen) {
            for (Speaker speaker : roomInfo.getSpeakingUserList()) {
                // Closing the video microphone closes video only for speakers of type 2; opening
                // it changes no speaker flags.
                if (speaker.getType() == 2) {
                    speaker.setVideoOpen(false);
                }
            }
        }
    }

    public void onVideoStyleEvent(int largeUid, int videoStyle) {
        if (!checkBeforeHandle()) {
            return;
        }

        roomInfo.setVideoStyle(videoStyle);
        // Style and large uid are stored as given, without a check that the uid belongs to a
        // speaker.
        roomInfo.setLargeUid(largeUid);
    }

}
