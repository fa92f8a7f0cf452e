/*
 * Listener contract for engine events. Every method has an empty default body, so an
 * implementation overrides only the events it cares about. The callbacks cover connection and
 * loading, room and user state, questions and exercises, the mic queue and permissions, whiteboard
 * strokes and pages, media and device status, decoded video frames, resources, and group actions.
 * Listeners are attached through BaseEngine.addCallbackListener, which forwards them to the
 * CallbackHandler and does nothing when no handler is set.
 */
package com.vallenix.android.truman.engine;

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

/**
 * 接收 {@link LiveEngine} 事件的回调接口。
 */
public interface CallbackListener {
    /**
     * Sentinel id meaning every user. onMuteMic can receive it in place of a single user id, so
     * handlers should check for it before looking up one user.
     */
    int ALL_USER = 0;

    /**
     * 连接课程成功。
     */
    default void onConnected() {
    }

    /**
     * 房间信息加载中。
     */
    default void onDataLoading() {
    }

    /**
     * 数据信息加载完毕。
     */
    default void onDataLoaded() {
    }

    /**
     * Truman 内部错误。
     *
     * @param errorCode 错误码
     */
    default void onError(final int errorCode) {
    }

    /**
     * 返回房间基本信息
     *
     * @param roomInfo 房间信息
     */
    default void onRoomInfo(final RoomInfo roomInfo) {
    }

    /**
     * 返回房间补充信息。
     *
     * @param roomExtraInfo 补充信息
     */
    default void onRoomExtraInfo(final RoomExtraInfo roomExtraInfo) {
    }

    /**
     * 当前在线用户数量同步。
     */
    default void onSyncUserCount(final int userCount) {
    }

    /**
     * 用户进教室。
     */
    default void onUserEntered(final int userId) {
    }

    /**
     * 用户出教室。
     */
    default void onUserQuited(final int userId) {
    }

    /**
     * 回答题目统计结果。
     */
    default void onAnswerSummary(final QuestionSummary summary) {
    }

    /**
     * 回答题目结果。
     */
    default void onMyAnswer(final QuestionAnswer answer) {
    }

    /**
     * 题目结束。
     *
     * @param questionId 题目ID
     */
    default void onEndQuestion(final long questionId) {
    }

    /**
     * 同步媒体状态。
     */
    default void onSyncMedia() {
    }

    /**
     * 下课。
     */
    default void onEndClass() {
    }

    /**
     * 媒体信息。
     */
    default void onMediaInfo(final MediaInfo mediaInfo) {
    }

    /**
     * 收到系统消息。
     */
    default void onSystemMessage(final Message message) {
    }

    /**
     * 添加题目。
     */
    default void onAddQuestion(final Question question) {
    }

    /**
     * 删除题目。
     */
    default void onRemoveQuestion(final long questionId) {
    }


    /**
     * 开始上课。
     */
    default void onStartClass(final long startTime) {
    }

    /**
     * 答疑开始。
     */
    default void onQAStart() {
    }

    /**
     * 所有学生连麦权限都被管理员禁止。
     */
    default void onAllUserBanned() {
    }

    /**
     * 所有学生连麦权限都被管理员允许。
     */
    default void onAllUserUnBanned() {
    }

    /**
     * 学生连麦权限被管理员禁止。
     */
    default void onUserBanned(final int userId) {
    }

    /**
     * 学生连麦权限被管理员允许。
     */
    default void onUserUnBanned(int userId) {
    }

    /**
     * 用户停麦，如果为 ALL_USER 则作用于所有用户
     *
     * @param userId 值为 ALL_USER 时作用于所有人，具体见 {@link CallbackListener#ALL_USER}
     */
    default void onMuteMic(final int userId, final boolean mute) {
    }

    /**
     * 视频连麦事件。
     */
    default void onVideoMicEvent(boolean allowed) {
    }

    /**
     * 设备异常。
     */
    default void onDeviceEvent(final int deviceAbnormality, boolean local, boolean isVideo) {
    }


    /**
     * 音频、视频过滤。
     */
    default void onFilterMedia(int userId, int mediaMask, boolean videoMediaFilter, boolean local) {
    }

    /**
     * 用户视频回显开关改变。
     */
    default void onUserVideoSwitchChanged(final int userId, boolean echo) {
    }


    /**
     * 活动开始。
     */
    default void onActivityStart(LotteryBrief newActivity) {
    }

    /**
     * 活动结束。
     */
    default void onActivityEnd(LotteryBrief oldActivity) {
    }

    /**
     * 公布练习结果。
     */
    default void onPublishExerciseResult() {
    }

    /**
     * 收到笔迹消息
     */
    default void onSyncStroke(final Stroke stroke) {
    }

    /**
     * 同步 page
     */
    default void onPageTo(int page) {
    }

    /**
     * 同步图形
     */
    default void onGraphSync(Graph graph) {
    }

    /**
     * 删除图形
     */
    default void onGraphDelete(GraphDelete graphDelete) {
    }

    /**
     * 擦除笔迹
     */
    default void onEraseStroke(final int page, final int startSeq, final int endSeq) {
    }

    /**
     * 返回网络统计信息
     */
    default void onNetStatistics(final int mediaType, final float rate, final int lost, final int jitter, final int rtt) {
    }

    /**
     * 课件信息
     */
    default void onKeynoteInfo(KeynoteInfo keynoteInfo) {
    }

    /**
     * 通用消息包
     */
    default void onGeneralMsgPkt(GeneralMessage generalMsgPkt) {
    }

    /**
     * 业务属性操作
     */
    default void onBizAttrAction(BizAttr bizAttr) {
    }

    /**
     * 收到聊天消息
     */
    default void onChatMessagedReceived(final Message message) {
    }


    /**
     * 自习室信息
     */
    default void onStudyRoomInfo(final TrumanZixiRoomInfo roomInfo) {
    }

    /**
     * 刷题开始
     */
    default void onExerciseStart(TrumanZixiRoomInfo roomInfo) {
    }

    /**
     * 刷题结束
     */
    default void onExerciseEnd() {
    }


    /**
     * 申请上麦回调接口
     */
    default void onMicApplied(final UserInfo userInfo) {
    }

    /**
     * 暂停麦上申请队列
     */
    default void onMicApplyPause(byte[] micInfo) {
    }

    /**
     * 批准上麦
     */
    default void onMicApproved(final UserInfo userInfo, int micSeq, boolean canVideo, boolean canAudio, boolean canWhiteboard, boolean canFullScreen) {
    }


    /**
     * 设置上麦时间
     */
    default void onMicrophoneSetTime(final int micSeq, final int time) {
    }


    /**
     * 取消上麦回调接口
     */
    default void onMicCanceled(final int micSeq, final int  time) {
    }

    /**
     * 麦序队列关闭
     */
    default void onMicQueueClosed() {
    }

    /**
     * 麦序队列开启
     */
    default void onMicQueueOpened() {
    }


    /**
     * 取消全部上麦
     */
    default void onMicCancelAll() {
    }


    /**
     * 刷题房间信息
     */
    default void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo shuaTiRoomInfo) {
    }


    /**
     * 上传音频质量信息
     */
    default void onUploadAudioStatsInfo(String videoStats) {
    }


    /**
     * 学生完成刷题回调
     */
    default void onStudentEndExercise(TrumanUserInfo userInfo) {
    }

    /**
     * 作答者数据
     */
    default void onRespondents(byte[] producePb) {
    }

    /**
     * 回显拉流的 RGB 数据
     */
    default void onVideoBitmap(int userId, int mediaType, RGBData sourceRGB) {
    }

    /**
     * 回显拉流的 YUV 数据
     */
    default void onVideoYUV(int userId, int mediaType, YUVData.Frame sourceYUV) {
    }

    /**
     * 视频样式事件
     */
    default void onVideoStyleEvent(int userId, int styleType) {
    }


    /**
     *   透传房间event用于业务级使用。
     */
    default void onRoomEvent(RoomEvent roomEvent) {
    }

    /**
     *  置顶消息取消
     */
    default void onTopMessageCanceled() {
    }

    /**
     * 关闭资源
     */
    default void onResourceClose(ResourceClose resourceClose) {
    }

    /**
     * 跳转区域到指定位置
     */
    default void onResourcePageTo(ResourcePageTo resourcePageTo) {
    }

    /**
     * 强制退出发来的kick包
     */
    default void onKickUserPkt(KickUserMessage pkt) {
    }

    /**
     * 资源加载完成
     */
    default void onResourceReady(ResourceInfo resource) {
    }

    /**
     * 小组操作
     */
    default void onGroupAction(GroupActionInfo groupActionInfo) {
    }

    /**
     * 创建小组
     */
    default void onGroupCreate(GroupCreateInfo groupCreateInfo) {
    }

    /**
     * 解散小组
     */
    default void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
    }

}
