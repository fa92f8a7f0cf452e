/*
 * Forwards SDK callbacks, which arrive as raw JSON bytes or primitive values, to registered
 * CallbackListeners on the Android main thread, and keeps the shared RoomInfo in step with them.
 * Most callbacks follow the same path. They post a runnable through runOnUiThread, turn the bytes
 * into a String, log it through the optional CallbackLogger, decode it with JsonUtil, and update
 * RoomInfoMaintainer for events that change room state. Only after that do they call each
 * listener, so a listener reading getRoomInfo sees the updated state. Setting the release flag
 * stops further posts, but runnables already queued still run. Video frames take other routes: RGB
 * frames are converted on a background scheduler before delivery on the main thread, and YUV
 * frames go to listeners directly on the calling thread.
 */
package com.vallenix.android.truman.engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.truman.common.data.BizAttr;
import com.vallenix.android.truman.common.data.GeneralMessage;
import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.GraphDelete;
import com.vallenix.android.truman.common.data.GroupActionInfo;
import com.vallenix.android.truman.common.data.GroupCreateInfo;
import com.vallenix.android.truman.common.data.GroupDissolutionInfo;
import com.vallenix.android.truman.common.data.KeynoteInfo;
import com.vallenix.android.truman.common.data.KickUserMessage;
import com.vallenix.android.truman.common.data.LotteryBrief;
import com.vallenix.android.truman.common.data.MediaInfo;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.common.data.QuestionAnswer;
import com.vallenix.android.truman.common.data.QuestionSummary;
import com.vallenix.android.truman.common.data.RGBData;
import com.vallenix.android.truman.common.data.ResourceClose;
import com.vallenix.android.truman.common.data.ResourceInfo;
import com.vallenix.android.truman.common.data.ResourcePageTo;
import com.vallenix.android.truman.common.data.RoomEvent;
import com.vallenix.android.truman.common.data.RoomExtraInfo;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.Stroke;
import com.vallenix.android.truman.common.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.truman.common.data.TrumanUserInfo;
import com.vallenix.android.truman.common.data.TrumanZixiRoomInfo;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.common.utils.JsonUtil;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApiObservable;
import unnamed.BackgroundSchedulers;
import unnamed.MainScheduler;

/**
 * 将SDK回调转发到主线程上的各个监听器，并同步维护RoomInfo
 */
public class CallbackHandler {

    /**
     * Sink for the per-callback log lines, receiving the room id, the callback name and a message.
     * It is optional: logSdkCallback skips logging while no logger is set.
     */
    public interface CallbackLogger {
        void logSdkCallback(long roomId, String method, String message);
    }

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot. A listener that adds or removes
     * listeners while being called does not break the loop, and the change takes effect from the
     * next event.
     */
    public final List<CallbackListener> callbackListenerList = new CopyOnWriteArrayList<>();
    /**
     * Set by release() and never cleared in this class. runOnUiThread checks it only when posting,
     * so a runnable queued before release still runs. onVideoData and onVideoYuvData never look at
     * it.
     */
    public final AtomicBoolean release = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so posted runnables run on the Android main thread whichever
     * thread the SDK calls from.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the RoomInfo. State-changing callbacks update it before notifying listeners.
     */
    public final RoomInfoMaintainer roomInfoMaintainer;

    /**
     * May be null. Every log call tolerates that through logSdkCallback.
     */
    public CallbackLogger callbackLogger;

    /**
     * Falls back to 0 until a RoomInfo exists, so callbacks arriving before the first onRoomInfo
     * log room id 0.
     */
    private long getRoomId() {
        return getRoomInfo() != null ? getRoomInfo().getRoomId() : 0;
    }

    /**
     * No-op without a logger, which lets every callback log unconditionally.
     */
    private void logSdkCallback(long roomId, final String method, final String message) {
        if (callbackLogger == null) {
            return;
        }
        callbackLogger.logSdkCallback(roomId, method, message);
    }

    public CallbackHandler() {
        roomInfoMaintainer = new RoomInfoMaintainer();
    }

    /**
     * Posts even when already on the main thread, so listeners are called on a later pass of the
     * looper, never inline from the SDK call. After release() the runnable is silently dropped.
     */
    private void runOnUiThread(Runnable runnable) {
        if (CallbackHandler.this.isRelease()) {
            return;
        }
        uiHandler.post(runnable);
    }

    /**
     * The contains check uses equals, so registering the same listener twice in a row leaves a
     * single entry and it is not notified twice.
     */
    public void addCallbackListener(CallbackListener callbackListener) {
        if (!callbackListenerList.contains(callbackListener)) {
            callbackListenerList.add(callbackListener);
        }
    }

    /**
     * Delegates to the maintainer, so callers see the instance it currently holds.
     */
    public RoomInfo getRoomInfo() {
        return roomInfoMaintainer.getRoomInfo();
    }

    public boolean isRelease() {
        return release.get();
    }

    /**
     * The byte array is decoded inside the runnable, so the String conversion (platform default
     * charset) and JSON parsing happen on the main thread. The decoded LotteryBrief goes to
     * listeners as JsonUtil returns it, with no null check.
     */
    public void onActivityEnd(final byte[] lotteryJson) {
        runOnUiThread(() -> {
            String json = new String(lotteryJson);
            logSdkCallback(getRoomId(), "onActivityEnd", json);
            LotteryBrief brief = JsonUtil.fromJson(json, LotteryBrief.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onActivityEnd(brief);
            }
        });
    }

    /**
     * Same path as onActivityEnd but calls onActivityStart. No room state is updated for lottery
     * events.
     */
    public void onActivityStart(final byte[] lotteryJson) {
        runOnUiThread(() -> {
            String json = new String(lotteryJson);
            logSdkCallback(getRoomId(), "onActivityStart", json);
            LotteryBrief brief = JsonUtil.fromJson(json, LotteryBrief.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onActivityStart(brief);
            }
        });
    }

    /**
     * The bytes are converted to a String a second time for parsing instead of reusing json. The
     * result is the same. The question is added to RoomInfo before listeners run.
     */
    public void onAddQuestion(final byte[] qJson) {
        runOnUiThread(() -> {
            String json = new String(qJson);
            logSdkCallback(getRoomId(), "onAddQuestion", json);
            Question question = JsonUtil.fromJson(new String(qJson), Question.class);
            roomInfoMaintainer.onAddQuestion(question);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onAddQuestion(question);
            }
        });
    }

    /**
     * Decoded as TrumanShuaTiRoomInfo and only forwarded. RoomInfo is not touched.
     */
    public void onAimedShuaTiRoomInfo(final byte[] roomInfoJson) {
        runOnUiThread(() -> {
            String json = new String(roomInfoJson);
            logSdkCallback(getRoomId(), "onAimedShuaTiRoomInfo", json);
            TrumanShuaTiRoomInfo shuaTiRoomInfo = JsonUtil.fromJson(json, TrumanShuaTiRoomInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onAimedShuaTiRoomInfo(shuaTiRoomInfo);
            }
        });
    }

    /**
     * The maintainer records the room-wide ban before listeners are told, so a listener reading
     * RoomInfo already sees it.
     */
    public void onAllUserBanned() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onAllUserBanned", "");
            roomInfoMaintainer.onAllUserBanned();
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onAllUserBanned();
            }
        });
    }

    /**
     * Mirror of onAllUserBanned, clearing the room-wide ban in RoomInfo first.
     */
    public void onAllUserUnBanned() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onAllUserUnBanned", "");
            roomInfoMaintainer.onAllUserUnBanned();
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onAllUserUnBanned();
            }
        });
    }

    /**
     * Records the QuestionSummary in RoomInfo, then hands the same object to listeners.
     */
    public void onAnswerSummary(final byte[] jsonBytes) {
        runOnUiThread(() -> {
            String json = new String(jsonBytes);
            logSdkCallback(getRoomId(), "onAnswerSummary", json);
            QuestionSummary summary = JsonUtil.fromJson(json, QuestionSummary.class);
            roomInfoMaintainer.onAnswerSummary(summary);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onAnswerSummary(summary);
            }
        });
    }

    /**
     * Forwarded without any RoomInfo update.
     */
    public void onBizAttrAction(final byte[] bizAttrJson) {
        runOnUiThread(() -> {
            String json = new String(bizAttrJson);
            logSdkCallback(getRoomId(), "onBizAttrAction", json);
            BizAttr bizAttr = JsonUtil.fromJson(json, BizAttr.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onBizAttrAction(bizAttr);
            }
        });
    }

    /**
     * Not logged. A message that decodes to null is dropped, so listeners never receive null here.
     * The listener method is spelled onChatMessagedReceived.
     */
    public void onChatMessageReceived(final byte[] messageJson) {
        runOnUiThread(() -> {
            Message message = JsonUtil.fromJson(new String(messageJson), Message.class);
            if (message == null) {
                return;
            }
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onChatMessagedReceived(message);
            }
        });
    }

    /**
     * Carries no payload. Logs an empty message and notifies listeners.
     */
    public void onConnected() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onConnected", "");
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onConnected();
            }
        });
    }

    /**
     * Each listener gets two calls in order: the full device event, then a video-only
     * onUserVideoSwitchChanged with the same videoOn value.
     */
    public void onDeviceEvent(final int userId, final boolean audioOn, final boolean videoOn) {
        runOnUiThread(() -> {
            // For example, userId 7, audioOn true and videoOn false log as
            // "user_id:7,audio_opened:true,video_opened:false".
            String log = String.format("user_id:%s,audio_opened:%s,video_opened:%s", userId, audioOn, videoOn);
            logSdkCallback(getRoomId(), "onDeviceEvent", log);
            roomInfoMaintainer.onDeviceEvent(userId, audioOn, videoOn);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onDeviceEvent(userId, audioOn, videoOn);
                callbackListener.onUserVideoSwitchChanged(userId, videoOn);
            }
        });
    }

    public void onEndClass() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onEndClass", "");
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onEndClass();
            }
        });
    }

    /**
     * The maintainer closes the question by id before listeners are notified.
     */
    public void onEndQuestion(final long questionId) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onEndQuestion", "question_id:" + questionId);
            roomInfoMaintainer.onEndQuestion(questionId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onEndQuestion(questionId);
            }
        });
    }

    /**
     * Neither logged nor stored in RoomInfo. The stroke id and index range pass through unchanged.
     */
    public void onEraseStroke(final int id, final int startIndex, final int endIndex) {
        runOnUiThread(() -> {
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onEraseStroke(id, startIndex, endIndex);
            }
        });
    }

    /**
     * The error text is used only in the log. Listeners receive just the code, e.g.
     * "error_code:5,error_info:<text>" is logged while listeners get 5.
     */
    public void onError(final int errorCode, final byte[] errorInfoBytes) {
        runOnUiThread(() -> {
            String errorInfo = String.format("error_code:%s,error_info:%s", errorCode, new String(errorInfoBytes));
            logSdkCallback(getRoomId(), "onError", errorInfo);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onError(errorCode);
            }
        });
    }

    /**
     * The payload is logged but not decoded, and listeners are called with no arguments.
     */
    public void onExerciseEnd(final byte[] bytes) {
        runOnUiThread(() -> {
            String json = new String(bytes);
            logSdkCallback(getRoomId(), "onExerciseEnd", json);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onExerciseEnd();
            }
        });
    }

    /**
     * Decoded into TrumanZixiRoomInfo, the same type onStudyRoomInfo uses.
     */
    public void onExerciseStart(final byte[] roomInfoJson) {
        runOnUiThread(() -> {
            String json = new String(roomInfoJson);
            logSdkCallback(getRoomId(), "onExerciseStart", json);
            TrumanZixiRoomInfo roomInfo = JsonUtil.fromJson(json, TrumanZixiRoomInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onExerciseStart(roomInfo);
            }
        });
    }

    /**
     * The maintainer updates the filter state for the pair first. The two booleans reach both the
     * maintainer and listeners as received, and the log names them audio_filtered and
     * video_filtered.
     */
    public void onFilterMedia(final int userId, final int targetUserId, final boolean audioEnable, final boolean videoEnable) {
        runOnUiThread(() -> {
            String log = String.format("user_id:%s,target_user_id:%s,audio_filtered:%s,video_filtered:%s", userId, targetUserId, audioEnable, videoEnable);
            logSdkCallback(getRoomId(), "onFilterMedia", log);
            roomInfoMaintainer.onFilterMedia(userId, targetUserId, audioEnable, videoEnable);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onFilterMedia(userId, targetUserId, audioEnable, videoEnable);
            }
        });
    }

    /**
     * Decoded into GeneralMessage and only forwarded.
     */
    public void onGeneralMsgPkt(final byte[] generalMsgPktJson) {
        runOnUiThread(() -> {
            String json = new String(generalMsgPktJson);
            logSdkCallback(getRoomId(), "onGeneralMsgPkt", json);
            GeneralMessage generalMessage = JsonUtil.fromJson(json, GeneralMessage.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGeneralMsgPkt(generalMessage);
            }
        });
    }

    /**
     * Forwarded without touching RoomInfo.
     */
    public void onGraphDelete(final byte[] graphDeleteJson) {
        runOnUiThread(() -> {
            String json = new String(graphDeleteJson);
            logSdkCallback(getRoomId(), "onGraphDelete", json);
            GraphDelete graphDelete = JsonUtil.fromJson(json, GraphDelete.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGraphDelete(graphDelete);
            }
        });
    }

    /**
     * Forwarded without touching RoomInfo.
     */
    public void onGraphSync(final byte[] graphJson) {
        runOnUiThread(() -> {
            String json = new String(graphJson);
            logSdkCallback(getRoomId(), "onGraphSync", json);
            Graph graph = JsonUtil.fromJson(json, Graph.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGraphSync(graph);
            }
        });
    }

    /**
     * Group events update RoomInfo first so listeners see the new grouping, here for a group
     * action.
     */
    public void onGroupAction(final byte[] data) {
        runOnUiThread(() -> {
            String json = new String(data);
            logSdkCallback(getRoomId(), "onGroupAction", json);
            GroupActionInfo info = JsonUtil.fromJson(json, GroupActionInfo.class);
            roomInfoMaintainer.onGroupAction(info);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGroupAction(info);
            }
        });
    }

    /**
     * The new group is recorded in RoomInfo before listeners run.
     */
    public void onGroupCreate(final byte[] data) {
        runOnUiThread(() -> {
            String json = new String(data);
            logSdkCallback(getRoomId(), "onGroupCreate", json);
            GroupCreateInfo info = JsonUtil.fromJson(json, GroupCreateInfo.class);
            roomInfoMaintainer.onGroupCreate(info);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGroupCreate(info);
            }
        });
    }

    /**
     * The dissolved group is reflected in RoomInfo before listeners run.
     */
    public void onGroupDissolution(final byte[] data) {
        runOnUiThread(() -> {
            String json = new String(data);
            logSdkCallback(getRoomId(), "onGroupDissolution", json);
            GroupDissolutionInfo info = JsonUtil.fromJson(json, GroupDissolutionInfo.class);
            roomInfoMaintainer.onGroupDissolution(info);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onGroupDissolution(info);
            }
        });
    }

    /**
     * Receives an already-built object. It is serialized back to JSON only to produce the log
     * line, and that serialization runs on the main thread.
     */
    public void onKeynoteInfo(final KeynoteInfo info) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onKeynoteInfo", JsonUtil.toJson(info));
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onKeynoteInfo(info);
            }
        });
    }

    /**
     * Decoded into KickUserMessage and forwarded. RoomInfo is not changed here.
     */
    public void onKickUserPkt(final byte[] kickUserPktJson) {
        runOnUiThread(() -> {
            String json = new String(kickUserPktJson);
            logSdkCallback(getRoomId(), "onKickUserPkt", json);
            KickUserMessage message = JsonUtil.fromJson(json, KickUserMessage.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onKickUserPkt(message);
            }
        });
    }

    /**
     * Not logged. Any negative syncTime counts as still loading and zero or more as loaded. For
     * example, -1 calls onDataLoading and 0 calls onDataLoaded.
     */
    public void onMediaDataReady(final long syncTime) {
        runOnUiThread(() -> {
            for (CallbackListener callbackListener : callbackListenerList) {
                if (syncTime < 0) {
                    callbackListener.onDataLoading();
                } else {
                    callbackListener.onDataLoaded();
                }
            }
        });
    }

    /**
     * Like onKeynoteInfo: the object is re-serialized only for the log, then passed unchanged.
     */
    public void onMediaInfo(final MediaInfo mediaInfo) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMediaInfo", JsonUtil.toJson(mediaInfo));
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMediaInfo(mediaInfo);
            }
        });
    }

    /**
     * Listeners receive the raw bytes, not a decoded object, so parsing is left to them.
     */
    public void onMicApplyPause(final byte[] jsonBytes) {
        runOnUiThread(() -> {
            String json = new String(jsonBytes);
            logSdkCallback(getRoomId(), "onMicApplyPause", json);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicApplyPause(jsonBytes);
            }
        });
    }

    /**
     * Logged before the null check, so an undecodable payload is still logged but reaches neither
     * the maintainer nor listeners.
     */
    public void onMicrophoneApplied(final byte[] userInfoJson) {
        runOnUiThread(() -> {
            String json = new String(userInfoJson);
            logSdkCallback(getRoomId(), "onMicrophoneApplied", json);
            UserInfo userInfo = JsonUtil.fromJson(json, UserInfo.class);
            if (userInfo == null) {
                return;
            }
            roomInfoMaintainer.onMicrophoneApplied(userInfo);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicApplied(userInfo);
            }
        });
    }

    /**
     * The log line is built before the null check but emitted only after it. A payload that
     * decodes to null is dropped without a log entry or any state change.
     */
    public void onMicrophoneApproved(final byte[] userInfoJson, final int micType, final boolean hasAudioPermission, final boolean hasVideoPermission, final boolean audioEnabled, final boolean videoEnabled) {
        runOnUiThread(() -> {
            String json = new String(userInfoJson);
            UserInfo userInfo = JsonUtil.fromJson(json, UserInfo.class);
            String log = String.format(
                    "mic_id:%s, user_id:%s, hasAudioPermission:%s, hasVideoPermission:%s, isAudioOpened:%s, isVideoOpened:%s",
                    micType, userInfo != null ? userInfo.getId() : 0,
                    hasAudioPermission, hasVideoPermission, audioEnabled, videoEnabled);
            if (userInfo == null) {
                return;
            }
            logSdkCallback(getRoomId(), "onMicrophoneApproved", log);
            roomInfoMaintainer.onMicrophoneApproved(userInfo, micType, hasAudioPermission, hasVideoPermission, audioEnabled, videoEnabled);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicApproved(userInfo, micType, hasAudioPermission, hasVideoPermission, audioEnabled, videoEnabled);
            }
        });
    }

    /**
     * Clears every pending mic entry in RoomInfo, then notifies listeners with no arguments.
     */
    public void onMicrophoneCancelAll() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMicrophoneCancelAll", "");
            roomInfoMaintainer.onMicrophoneCancelAll();
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicCancelAll();
            }
        });
    }

    /**
     * The position is read before the maintainer removes the user, because it describes the
     * speaking list as it stood before the cancel. Listeners receive that earlier index together
     * with the user id.
     */
    public void onMicrophoneCanceled(final int userId) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMicrophoneCanceled", "user_id:" + userId);
            final int position = roomInfoMaintainer.getRoomInfo().getPositionInSpeakingUserList(userId);
            roomInfoMaintainer.onMicrophoneCanceled(userId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicCanceled(position, userId);
            }
        });
    }

    /**
     * Marks the queue closed in RoomInfo before listeners are told.
     */
    public void onMicrophoneQueueClosed() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMicrophoneQueueClosed", "");
            roomInfoMaintainer.onMicrophoneQueueClosed();
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicQueueClosed();
            }
        });
    }

    /**
     * The log entry carries deviceId in the room-id argument where other callbacks pass
     * getRoomId(). The maintainer receives only micType, and listeners receive no arguments.
     */
    public void onMicrophoneQueueOpened(final int deviceId, final int micType) {
        runOnUiThread(() -> {
            logSdkCallback(deviceId, "onMicrophoneQueueOpened", "mic_mode:" + micType);
            roomInfoMaintainer.onMicrophoneQueueOpened(micType);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicQueueOpened();
            }
        });
    }

    /**
     * Logged as micId and time. Both values reach the maintainer and listeners unchanged.
     */
    public void onMicrophoneSetTime(final int micType, final int seconds) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMicrophoneSetTime", "micId:" + micType + ",time:" + seconds);
            roomInfoMaintainer.onMicrophoneSetTime(micType, seconds);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMicrophoneSetTime(micType, seconds);
            }
        });
    }

    /**
     * The maintainer records the mute state for the user before listeners are called.
     */
    public void onMuteMic(final int userId, final boolean isMuted) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onMuteMic", "user_id:" + userId + ",mute:" + isMuted);
            roomInfoMaintainer.onMuteMic(userId, isMuted);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMuteMic(userId, isMuted);
            }
        });
    }

    /**
     * Stores the user's own answer in RoomInfo, then forwards the same object.
     */
    public void onMyAnswer(final byte[] jsonBytes) {
        runOnUiThread(() -> {
            String json = new String(jsonBytes);
            logSdkCallback(getRoomId(), "onMyAnswer", json);
            QuestionAnswer answer = JsonUtil.fromJson(json, QuestionAnswer.class);
            roomInfoMaintainer.onMyAnswer(answer);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onMyAnswer(answer);
            }
        });
    }

    /**
     * The page index is forwarded unchanged and RoomInfo is left as it is.
     */
    public void onPageTo(final int pageNumber) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onPageTo", "page_index:" + pageNumber);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onPageTo(pageNumber);
            }
        });
    }

    /**
     * Only samples with rtt of 200 or more are logged, e.g. rtt 150 is not logged and rtt 250 is.
     * In the log, delay holds rtt, lost holds the raw lossLevel, rtt holds loopback, sendBytes
     * holds inBytes and receiveBytes holds outBytes.
     */
    public void onNetStatistics(final int rtt, final int lossLevel, final int loopback, final int inBytes, final int outBytes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rtt >= 200) {
                    String log = String.format("delay:%s,lost:%s,rtt:%s,sendBytes:%s,receiveBytes:%s", rtt, lossLevel, loopback, inBytes, outBytes);
                    logSdkCallback(getRoomId(), "onNetStatistics", log);
                }
                // Scales the level to a fraction of 256. For example, lossLevel 64 gives 0.25 and
                // 256 gives 1.0. Multiplying by 1.0f first forces float division, since integer
                // division would give 0 for every level below 256.
                float lossRate = lossLevel * 1.0f / 256;

                for (CallbackListener callbackListener : callbackListenerList) {
                    callbackListener.onNetStatistics(rtt, lossRate, loopback, inBytes, outBytes);
                }
            }
        });
    }

    /**
     * The payload is only logged, and listeners are called without data.
     */
    public void onPublishExerciseResult(byte[] bytes) {
        runOnUiThread(() -> {
            String json = new String(bytes);
            logSdkCallback(getRoomId(), "onPublishExerciseResult", json);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onPublishExerciseResult();
            }
        });
    }

    /**
     * The payload is only logged, and listeners are called without data.
     */
    public void onQAStart(byte[] bytes) {
        runOnUiThread(() -> {
            String json = new String(bytes);
            logSdkCallback(getRoomId(), "onQAStart", json);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onQAStart();
            }
        });
    }

    /**
     * RoomInfo is left unchanged here. Only listeners are told about the removed question.
     */
    public void onRemoveQuestion(long questionId) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onRemoveQuestion", "question_id:" + questionId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onRemoveQuestion(questionId);
            }
        });
    }

    /**
     * Decoded into ResourceClose and forwarded.
     */
    public void onResourceClose(final byte[] json) {
        runOnUiThread(() -> {
            String closeInfo = new String(json);
            logSdkCallback(getRoomId(), "onResourceClose", closeInfo);
            ResourceClose resourceClose = JsonUtil.fromJson(closeInfo, ResourceClose.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onResourceClose(resourceClose);
            }
        });
    }

    /**
     * Decoded into ResourcePageTo and forwarded.
     */
    public void onResourcePageTo(final byte[] json) {
        runOnUiThread(() -> {
            String contentInfo = new String(json);
            logSdkCallback(getRoomId(), "onResourcePageTo", contentInfo);
            ResourcePageTo pageTo = JsonUtil.fromJson(contentInfo, ResourcePageTo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onResourcePageTo(pageTo);
            }
        });
    }

    /**
     * Decoded into ResourceInfo and forwarded.
     */
    public void onResourceReady(final byte[] json) {
        runOnUiThread(() -> {
            String resourceInfo = new String(json);
            logSdkCallback(getRoomId(), "onResourceReady", resourceInfo);
            ResourceInfo ready = JsonUtil.fromJson(resourceInfo, ResourceInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onResourceReady(ready);
            }
        });
    }

    /**
     * Like onMicApplyPause, listeners get the raw bytes, which are also logged as text.
     */
    public void onRespondents(byte[] bytes) {
        runOnUiThread(() -> {
            String json = new String(bytes);
            logSdkCallback(getRoomId(), "onRespondents", json);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onRespondents(bytes);
            }
        });
    }

    /**
     * The type field picks the concrete event class: 3 maps to the specialized subclass, and
     * anything else to the base class. A missing type, non-object JSON or parse failure is
     * printed and dropped, so no listener is called.
     */
    public void onRoomEvent(final byte[] eventInfoJson) {
        // Logging runs before parsing, so a malformed payload still appears in the log even though
        // listeners are skipped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String json = new String(eventInfoJson);
                logSdkCallback(getRoomId(), "onRoomEvent", json);
                RoomEvent roomEvent;
                try {
                    // The JSON is parsed twice: once into a tree only to read type, then again by
                    // JsonUtil into the chosen class.
                    final int type = JsonParser.parseString(json)
                            .getAsJsonObject().get("type").getAsInt();
                    // For example, {"type":3,...} is decoded as RoomEvent.BszxRoomEvent and
                    // {"type":1,...} as RoomEvent. Listeners receive the declared type RoomEvent
                    // and must check for the subclass themselves.
                    if (3 == type) {
                        roomEvent = JsonUtil.fromJson(json, RoomEvent.BszxRoomEvent.class);
                    } else {
                        roomEvent = JsonUtil.fromJson(json, RoomEvent.class);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
                for (CallbackListener callbackListener : callbackListenerList) {
                    callbackListener.onRoomEvent(roomEvent);
                }
            }
        });
    }

    /**
     * Decoded into RoomExtraInfo and forwarded without changing RoomInfo.
     */
    public void onRoomExtraInfo(final byte[] extraInfoJson) {
        runOnUiThread(() -> {
            String json = new String(extraInfoJson);
            logSdkCallback(getRoomId(), "onRoomExtraInfo", json);
            RoomExtraInfo extraInfo = JsonUtil.fromJson(json, RoomExtraInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onRoomExtraInfo(extraInfo);
            }
        });
    }

    /**
     * The log uses the room id from before this update, so the very first room info is logged with
     * room id 0. A payload that decodes to null is logged and then dropped.
     */
    public void onRoomInfo(final byte[] roomInfoJson) {
        runOnUiThread(() -> {
            String json = new String(roomInfoJson);
            RoomInfo tempRoomInfo = JsonUtil.fromJson(json, RoomInfo.class);
            logSdkCallback(getRoomId(), "onRoomInfo", json);
            if (tempRoomInfo == null) {
                return;
            }
            roomInfoMaintainer.onRoomInfo(tempRoomInfo);
            for (CallbackListener callbackListener : callbackListenerList) {
                // Listeners get whatever the maintainer holds after onRoomInfo, not the freshly
                // decoded tempRoomInfo.
                callbackListener.onRoomInfo(roomInfoMaintainer.getRoomInfo());
            }
        });
    }

    /**
     * The value named deviceId is logged as start_time and passed unchanged to both the maintainer
     * and listeners.
     */
    public void onStartClass(final long deviceId) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onStartClass", "start_time:" + deviceId);
            roomInfoMaintainer.onStartClass(deviceId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onStartClass(deviceId);
            }
        });
    }

    /**
     * Decoded into TrumanUserInfo and forwarded.
     */
    public void onStudentEndExercise(final byte[] userInfoJson) {
        runOnUiThread(() -> {
            String json = new String(userInfoJson);
            logSdkCallback(getRoomId(), "onStudentEndExercise", json);
            TrumanUserInfo userInfo = JsonUtil.fromJson(json, TrumanUserInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onStudentEndExercise(userInfo);
            }
        });
    }

    /**
     * Decoded into TrumanZixiRoomInfo and forwarded.
     */
    public void onStudyRoomInfo(final byte[] roomInfoJson) {
        runOnUiThread(() -> {
            String json = new String(roomInfoJson);
            logSdkCallback(getRoomId(), "onStudyRoomInfo", json);
            TrumanZixiRoomInfo roomInfo = JsonUtil.fromJson(json, TrumanZixiRoomInfo.class);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onStudyRoomInfo(roomInfo);
            }
        });
    }

    /**
     * Carries no payload. Logs an empty message and notifies listeners.
     */
    public void onSyncMedia() {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onSyncMedia", "");
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onSyncMedia();
            }
        });
    }

    /**
     * Not logged. The count goes to RoomInfo first, and listeners receive it through
     * onSyncUserCount.
     */
    public void onSyncRoomInfo(final int userNumber) {
        runOnUiThread(() -> {
            roomInfoMaintainer.onSyncRoomInfo(userNumber);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onSyncUserCount(userNumber);
            }
        });
    }

    /**
     * The try sits inside the loop, so an IllegalArgumentException from one listener does not stop
     * the remaining listeners. Other exception types are not caught.
     */
    public void onSyncStroke(Stroke stroke) {
        runOnUiThread(() -> {
            for (CallbackListener callbackListener : callbackListenerList) {
                try {
                    callbackListener.onSyncStroke(stroke);
                } catch (IllegalArgumentException e) {
                    // 收到错误笔迹，暂不处理，这里先try catch起来，免得抛出异常导致主线程挂掉
                }
            }
        });
    }

    /**
     * The payload is not decoded: a new Message is built with the fixed message type 2 and the raw
     * bytes as its content.
     */
    public void onSystemMessage(final byte[] messageJson) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onSystemMessage", new String(messageJson));
            Message message = new Message();
            message.setMessageType(2);
            message.setContent(messageJson);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onSystemMessage(message);
            }
        });
    }

    /**
     * Neither logged nor stored. Listeners are notified with no arguments.
     */
    public void onTopMessageCanceled() {
        runOnUiThread(() -> {
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onTopMessageCanceled();
            }
        });
    }

    /**
     * String conversion and logging run on the calling thread before the release check, so they
     * still happen after release(). Only the listener dispatch is posted.
     */
    public void onUploadAudioStatsInfo(final byte[] stats) {
        String json = new String(stats);
        logSdkCallback(getRoomId(), "onUploadAudioStatsInfo", json);
        runOnUiThread(() -> {
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onUploadAudioStatsInfo(json);
            }
        });
    }

    public void onUploadClientLog(final byte[] stats) {
    }

    /**
     * The maintainer gets the executioner, the banned user and the time. Listeners get only the
     * banned user's id, and the time is logged as banDurationMinutes.
     */
    public void onUserBanned(final int executionerId, final int banUserId, final int time) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onUserBanned", String.format("executioner:%s,uid:%s,banDurationMinutes:%s", executionerId, banUserId, time));
            roomInfoMaintainer.onUserBanned(executionerId, banUserId, time);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onUserBanned(banUserId);
            }
        });
    }

    /**
     * Not logged. A null decode is dropped, and listeners receive only the user id, not the full
     * UserInfo.
     */
    public void onUserEntered(final byte[] userInfoJson) {
        runOnUiThread(() -> {
            UserInfo userInfo = JsonUtil.fromJson(new String(userInfoJson), UserInfo.class);
            if (userInfo == null) {
                return;
            }
            roomInfoMaintainer.onUserEntered(userInfo);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onUserEntered(userInfo.getId());
            }
        });
    }

    /**
     * The speaker is looked up before the maintainer removes the user, so the log can still read
     * its id, type and mic id.
     */
    public void onUserQuitted(final int userId) {
        runOnUiThread(() -> {
            Speaker speaker = roomInfoMaintainer.getRoomInfo().getSpeakerByUid(userId);
            // No log line is written when the user is not a speaker or the speaker's type is 2.
            // The maintainer update and listener calls below run in every case.
            if (speaker == null || speaker.getType() == 2) {
                // do nothing.
            } else {
                String log = String.format("user_id:%s,user_type:%s,mic_id:%s", speaker.getId(), speaker.getType(), speaker.getMicId());
                logSdkCallback(getRoomId(), "onUserQuitted", log);
            }
            roomInfoMaintainer.onUserQuitted(userId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onUserQuited(userId);
            }
        });
    }

    public void onUserUnBanned(final int executionerId, final int unbanUserId) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onUserUnBanned", String.format("liberator:%s,uid:%s", executionerId, unbanUserId));
            roomInfoMaintainer.onUserUnBanned(executionerId, unbanUserId);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onUserUnBanned(unbanUserId);
            }
        });
    }

    /**
     * Bypasses runOnUiThread and the release flag: conversion runs on the background scheduler and
     * listeners are called on the main scheduler. The buffer is read as rows of 3-byte pixels,
     * each row padded to a multiple of 4 bytes.
     */
    public void onVideoData(final int userId, final int streamType, final byte[] bytes, final int width, final int height, final int bpp, final int timestamp) {
        ApiObservable.just(1)
                .map(integer -> {
                    // One int per pixel. Slots the loop never reaches stay 0, which is fully
                    // transparent black.
                    int[] colors = new int[width * height];
                    // 每一行填充位数加上每一行图片占用总字节数为4的倍数
                    int paddingNum = (width * 3 + 3) & ~3;
                    // bmp填充位数为固定字节数，不是原来的bpp/8
                    int size = width * 3;
                    // Worked example: width 5 gives size 15 and paddingNum (15 + 3) & ~3 = 16, so
                    // 1 padding byte is skipped per row. Width 4 gives 12 and 12, so nothing is
                    // skipped.
                    int filling = paddingNum - size;
                    int index = 0;
                    int colorIndex = 0;
                    for (int j = 0; j < height; j++) {
                        for (int i = 0; i < width; i++) {
                            // Stops the current row once fewer than 3 bytes remain or every pixel
                            // is filled. The break leaves only the inner loop, so later rows hit
                            // the same guard at once and stay 0.
                            if (colorIndex + 3 > bytes.length || index >= colors.length) {
                                break;
                            }
                            // The first byte of each pixel is packed into bits 0–7 and the third
                            // into bits 16–23. Android color ints are 0xAARRGGBB, so the buffer is
                            // read in blue, green, red order.
                            int R = bytes[colorIndex++] & 0xff;
                            int G = bytes[colorIndex++] & 0xff;
                            int B = bytes[colorIndex++] & 0xff;
                            // Alpha is fixed at fully opaque, since the source carries no alpha.
                            int A = 0xff;
                            colors[index++] = (A << 24) | (B << 16) | (G << 8) | R;
                        }
                        colorIndex += filling;
                    }
                    // ARGB_4444 keeps 4 bits per channel, so the 8-bit values are quantized when
                    // the bitmap is created.
                    Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_4444);
                    return new RGBData(timestamp, bitmap);
                })
                .subscribeOn(BackgroundSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(rgbData -> {
                    for (CallbackListener callbackListener : callbackListenerList) {
                        callbackListener.onVideoBitmap(userId, streamType, rgbData);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Records the video mic state in RoomInfo before listeners are told.
     */
    public void onVideoMicEvent(final boolean isOpen) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onVideoMicEvent", "video_opened:" + isOpen);
            roomInfoMaintainer.onVideoMicEvent(isOpen);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onVideoMicEvent(isOpen);
            }
        });
    }

    /**
     * The style value for the user goes to RoomInfo first, then to listeners.
     */
    public void onVideoStyleEvent(final int userId, final int videoStyle) {
        runOnUiThread(() -> {
            logSdkCallback(getRoomId(), "onVideoStyleEvent", "user_id:" + userId + ",style:" + videoStyle);
            roomInfoMaintainer.onVideoStyleEvent(userId, videoStyle);
            for (CallbackListener callbackListener : callbackListenerList) {
                callbackListener.onVideoStyleEvent(userId, videoStyle);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread with no main-thread hop and no release check, and
     * one Frame object is shared by all listeners. Listeners must handle threading themselves.
     */
    public void onVideoYuvData(final int userId, final int streamType, final int w, final int h, final int bpp, final byte[] y, final byte[] u, final byte[] v) {
        YUVData.Frame frame = new YUVData.Frame(w, h, bpp, y, u, v);
        for (CallbackListener callbackListener : callbackListenerList) {
            callbackListener.onVideoYUV(userId, streamType, frame);
        }
    }

    /**
     * Only sets the flag. Listeners stay registered and RoomInfo is left as it is.
     */
    public void release() {
        release.set(true);
    }

    /**
     * Removal uses equals. Removing a listener that is not registered changes nothing.
     */
    public void removeCallbackListener(CallbackListener callbackListener) {
        callbackListenerList.remove(callbackListener);
    }

    /**
     * Passing null turns logging off, since logSdkCallback returns early without a logger.
     */
    public void setCallbackLogger(CallbackLogger callbackLogger) {
        this.callbackLogger = callbackLogger;
    }
}
