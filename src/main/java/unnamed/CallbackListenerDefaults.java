/*
 * Supplies a do-nothing body for each CallbackListener event. Every static method takes the
 * listener as its first argument, then that event's payload, and returns without touching either.
 * A listener implementation can forward an event it does not handle to the matching method here
 * and get no side effect. The class holds no fields, so calls share no state and may come in any
 * order without coordination.
 */
package unnamed;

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
import com.vallenix.android.truman.common.data.Stroke;
import com.vallenix.android.truman.common.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.truman.common.data.TrumanUserInfo;
import com.vallenix.android.truman.common.data.TrumanZixiRoomInfo;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.CallbackListener;

// No-op default implementations of the CallbackListener methods.
public final class CallbackListenerDefaults {
    /**
     * Neither argument is dereferenced, so a null listener passes through without an exception;
     * the same holds for every method in this class, whatever its payload.
     */
    public static void $default$onAllUserBanned(CallbackListener callbackListener) {
    }

    public static void $default$onAllUserUnBanned(CallbackListener callbackListener) {
    }

    /**
     * The chat Message is dropped unread; a listener that must show chat has to override this
     * event instead of forwarding it here.
     */
    public static void $default$onChatMessagedReceived(CallbackListener callbackListener, Message message) {
    }

    public static void $default$onConnected(CallbackListener callbackListener) {
    }

    public static void $default$onDataLoaded(CallbackListener callbackListener) {
    }

    public static void $default$onDataLoading(CallbackListener callbackListener) {
    }

    public static void $default$onEndClass(CallbackListener callbackListener) {
    }

    /**
     * Any errorCode, including zero or negative values, is accepted and discarded, so an error
     * forwarded here produces no log and no state change.
     */
    public static void $default$onError(CallbackListener callbackListener, int errorCode) {
    }

    public static void $default$onExerciseEnd(CallbackListener callbackListener) {
    }

    /**
     * None of the user id, type or the audio and video flags is checked; forwarding here applies
     * no media filtering for that user.
     */
    public static void $default$onFilterMedia(CallbackListener callbackListener, int userId, int type, boolean audio, boolean video) {
    }

    public static void $default$onGeneralMsgPkt(CallbackListener callbackListener, GeneralMessage generalMessage) {
    }

    public static void $default$onGroupAction(CallbackListener callbackListener, GroupActionInfo groupActionInfo) {
    }

    public static void $default$onGroupCreate(CallbackListener callbackListener, GroupCreateInfo groupCreateInfo) {
    }

    public static void $default$onGroupDissolution(CallbackListener callbackListener, GroupDissolutionInfo groupDissolutionInfo) {
    }

    public static void $default$onKeynoteInfo(CallbackListener callbackListener, KeynoteInfo keynoteInfo) {
    }

    public static void $default$onKickUserPkt(CallbackListener callbackListener, KickUserMessage kickUserMessage) {
    }

    /**
     * The byte array is never read, so its length, its contents or a null reference make no
     * difference; the same applies to onRespondents below.
     */
    public static void $default$onMicApplyPause(CallbackListener callbackListener, byte[] data) {
    }

    public static void $default$onMicQueueClosed(CallbackListener callbackListener) {
    }

    public static void $default$onMicQueueOpened(CallbackListener callbackListener) {
    }

    public static void $default$onMuteMic(CallbackListener callbackListener, int userId, boolean muted) {
    }

    /**
     * The user id and all four network figures are discarded; nothing is totalled across calls, so
     * repeated reports leave no trace.
     */
    public static void $default$onNetStatistics(CallbackListener callbackListener, int userId, float packetLoss, int delay, int upBandwidth, int downBandwidth) {
    }

    public static void $default$onPageTo(CallbackListener callbackListener, int page) {
    }

    public static void $default$onQAStart(CallbackListener callbackListener) {
    }

    public static void $default$onResourceClose(CallbackListener callbackListener, ResourceClose resourceClose) {
    }

    public static void $default$onResourcePageTo(CallbackListener callbackListener, ResourcePageTo resourcePageTo) {
    }

    public static void $default$onRespondents(CallbackListener callbackListener, byte[] data) {
    }

    public static void $default$onRoomEvent(CallbackListener callbackListener, RoomEvent roomEvent) {
    }

    public static void $default$onRoomExtraInfo(CallbackListener callbackListener, RoomExtraInfo roomExtraInfo) {
    }

    /**
     * The startTime value is not compared with anything, so a zero or past time is accepted as
     * readily as a current one.
     */
    public static void $default$onStartClass(CallbackListener callbackListener, long startTime) {
    }

    public static void $default$onStudentEndExercise(CallbackListener callbackListener, TrumanUserInfo trumanUserInfo) {
    }

    public static void $default$onSyncMedia(CallbackListener callbackListener) {
    }

    public static void $default$onTopMessageCanceled(CallbackListener callbackListener) {
    }

    public static void $default$onUserBanned(CallbackListener callbackListener, int userId) {
    }

    /**
     * Differs from the other methods only in its short parameter names; like onUserBanned, it
     * ignores the user id it receives.
     */
    public static void $default$onUserUnBanned(CallbackListener cl, int uid) {
    }

    public static void $default$onVideoMicEvent(CallbackListener callbackListener, boolean enabled) {
    }

    public static void $default$onVideoStyleEvent(CallbackListener callbackListener, int userId, int style) {
    }

    public static void $default$onMicApplied(CallbackListener callbackListener, UserInfo userInfo) {
    }

    /**
     * The UserInfo and the five approval values are all ignored, so an approval forwarded here
     * sets no audio, video, camera or screen state.
     */
    public static void $default$onMicApproved(CallbackListener callbackListener, UserInfo userInfo, int micType, boolean audio, boolean video, boolean camera, boolean screen) {
    }

    /**
     * The micType value is not validated against any set of types; both it and the user id are
     * dropped.
     */
    public static void $default$onMicCanceled(CallbackListener callbackListener, int userId, int micType) {
    }

    public static void $default$onSystemMessage(CallbackListener callbackListener, Message message) {
    }

    public static void $default$onStudyRoomInfo(CallbackListener callbackListener, TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    public static void $default$onRoomInfo(CallbackListener callbackListener, RoomInfo roomInfo) {
    }

    public static void $default$onSyncStroke(CallbackListener callbackListener, Stroke stroke) {
    }

    /**
     * A totalUserCount of zero or below is not rejected; the count is simply dropped.
     */
    public static void $default$onSyncUserCount(CallbackListener callbackListener, int totalUserCount) {
    }

    public static void $default$onAnswerSummary(CallbackListener callbackListener, QuestionSummary questionSummary) {
    }

    public static void $default$onMicrophoneSetTime(CallbackListener callbackListener, int userId, int seconds) {
    }

    public static void $default$onUserVideoSwitchChanged(CallbackListener callbackListener, int userId, boolean on) {
    }

    public static void $default$onActivityEnd(CallbackListener callbackListener, LotteryBrief lotteryBrief) {
    }

    public static void $default$onActivityStart(CallbackListener callbackListener, LotteryBrief lotteryBrief) {
    }

    public static void $default$onUserEntered(CallbackListener callbackListener, int userId) {
    }

    public static void $default$onUserQuited(CallbackListener callbackListener, int userId) {
    }

    /**
     * The RGBData frame is not rendered or stored; a listener that draws video must handle this
     * event itself, and the same goes for onVideoYUV below.
     */
    public static void $default$onVideoBitmap(CallbackListener callbackListener, int userId, int streamType, RGBData rgbData) {
    }

    public static void $default$onVideoYUV(CallbackListener callbackListener, int userId, int streamType, YUVData.Frame frame) {
    }

    public static void $default$onAddQuestion(CallbackListener callbackListener, Question question) {
    }

    /**
     * Both onEndQuestion and onRemoveQuestion take a long question id and ignore it, so an unknown
     * id causes no error.
     */
    public static void $default$onEndQuestion(CallbackListener callbackListener, long questionId) {
    }

    /**
     * Shares its payload type with onStudyRoomInfo, and both bodies discard the TrumanZixiRoomInfo
     * they receive.
     */
    public static void $default$onExerciseStart(CallbackListener callbackListener, TrumanZixiRoomInfo trumanZixiRoomInfo) {
    }

    public static void $default$onGraphDelete(CallbackListener callbackListener, GraphDelete graphDelete) {
    }

    public static void $default$onGraphSync(CallbackListener callbackListener, Graph graph) {
    }

    public static void $default$onMediaInfo(CallbackListener callbackListener, MediaInfo mediaInfo) {
    }

    public static void $default$onMicCancelAll(CallbackListener callbackListener) {
    }

    public static void $default$onMyAnswer(CallbackListener callbackListener, QuestionAnswer questionAnswer) {
    }

    public static void $default$onPublishExerciseResult(CallbackListener callbackListener) {
    }

    public static void $default$onRemoveQuestion(CallbackListener callbackListener, long questionId) {
    }

    public static void $default$onResourceReady(CallbackListener callbackListener, ResourceInfo resourceInfo) {
    }

    /**
     * The info string may be null or empty; it is not read.
     */
    public static void $default$onUploadAudioStatsInfo(CallbackListener callbackListener, String info) {
    }

    /**
     * The from and to values are not range-checked, so from greater than to, or a page that does
     * not exist, is accepted silently.
     */
    public static void $default$onEraseStroke(CallbackListener callbackListener, int page, int from, int to) {
    }

    public static void $default$onDeviceEvent(CallbackListener cl, int deviceType, boolean plugined, boolean abortWarning) {
    }

    public static void $default$onAimedShuaTiRoomInfo(CallbackListener callbackListener, TrumanShuaTiRoomInfo trumanShuaTiRoomInfo) {
    }

    /**
     * Like every other method here, it ignores the BizAttr payload and returns at once.
     */
    public static void $default$onBizAttrAction(CallbackListener callbackListener, BizAttr bizAttr) {
    }
}
