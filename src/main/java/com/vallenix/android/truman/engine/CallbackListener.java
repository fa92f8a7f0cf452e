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
     * A userId of this value in onMuteMic applies to every user.
     */
    int ALL_USER = 0;

    /**
     * 连接课程成功。
     */
    void onConnected();

    /**
     * 房间信息加载中。
     */
    void onDataLoading();

    /**
     * 数据信息加载完毕。
     */
    void onDataLoaded();

    /**
     * Truman 内部错误。
     *
     * @param errorCode 错误码
     */
    void onError(final int errorCode);

    /**
     * 返回房间基本信息
     *
     * @param roomInfo 房间信息
     */
    void onRoomInfo(final RoomInfo roomInfo);

    /**
     * 返回房间补充信息。
     *
     * @param roomExtraInfo 补充信息
     */
    void onRoomExtraInfo(final RoomExtraInfo roomExtraInfo);

    /**
     * 当前在线用户数量同步。
     */
    void onSyncUserCount(final int userCount);

    /**
     * 用户进教室。
     */
    void onUserEntered(final int userId);

    /**
     * 用户出教室。
     */
    void onUserQuited(final int userId);

    /**
     * 回答题目统计结果。
     */
    void onAnswerSummary(final QuestionSummary summary);

    /**
     * 回答题目结果。
     */
    void onMyAnswer(final QuestionAnswer answer);

    /**
     * 题目结束。
     *
     * @param questionId 题目ID
     */
    void onEndQuestion(final long questionId);

    /**
     * 同步媒体状态。
     */
    void onSyncMedia();

    /**
     * 下课。
     */
    void onEndClass();

    /**
     * 媒体信息。
     */
    void onMediaInfo(final MediaInfo mediaInfo);

    /**
     * 收到系统消息。
     */
    void onSystemMessage(final Message message);

    /**
     * 添加题目。
     */
    void onAddQuestion(final Question question);

    /**
     * 删除题目。
     */
    void onRemoveQuestion(final long questionId);


    /**
     * 开始上课。
     */
    void onStartClass(final long startTime);

    /**
     * 答疑开始。
     */
    void onQAStart();

    /**
     * 所有学生连麦权限都被管理员禁止。
     */
    void onAllUserBanned();

    /**
     * 所有学生连麦权限都被管理员允许。
     */
    void onAllUserUnBanned();

    /**
     * 学生连麦权限被管理员禁止。
     */
    void onUserBanned(final int userId);

    /**
     * 学生连麦权限被管理员允许。
     */
    void onUserUnBanned(int userId);

    /**
     * 用户停麦，如果为 ALL_USER 则作用于所有用户
     *
     * @param userId 值为 ALL_USER 时作用于所有人，具体见 {@link CallbackListener#ALL_USER}
     */
    void onMuteMic(final int userId, final boolean mute);

    /**
     * 视频连麦事件。
     */
    void onVideoMicEvent(boolean allowed);

    /**
     * 设备异常。
     */
    void onDeviceEvent(final int deviceAbnormality, boolean local, boolean isVideo);


    /**
     * 音频、视频过滤。
     */
    void onFilterMedia(int userId, int mediaMask, boolean videoMediaFilter, boolean local);

    /**
     * 用户视频回显开关改变。
     */
    void onUserVideoSwitchChanged(final int userId, boolean echo);


    /**
     * 活动开始。
     */
    void onActivityStart(LotteryBrief newActivity);

    /**
     * 活动结束。
     */
    void onActivityEnd(LotteryBrief oldActivity);

    /**
     * 公布练习结果。
     */
    void onPublishExerciseResult();

    /**
     * 收到笔迹消息
     */
    void onSyncStroke(final Stroke stroke);

    /**
     * 同步 page
     */
    void onPageTo(int page);

    /**
     * 同步图形
     */
    void onGraphSync(Graph graph);

    /**
     * 删除图形
     */
    void onGraphDelete(GraphDelete graphDelete);

    /**
     * 擦除笔迹
     */
    void onEraseStroke(final int page, final int startSeq, final int endSeq);

    /**
     * 返回网络统计信息
     */
    void onNetStatistics(final int mediaType, final float rate, final int lost, final int jitter, final int rtt);

    /**
     * 课件信息
     */
    void onKeynoteInfo(KeynoteInfo keynoteInfo);

    /**
     * 通用消息包
     */
    void onGeneralMsgPkt(GeneralMessage generalMsgPkt);

    /**
     * 业务属性操作
     */
    void onBizAttrAction(BizAttr bizAttr);

    /**
     * 收到聊天消息
     */
    void onChatMessagedReceived(final Message message);


    /**
     * 自习室信息
     */
    void onStudyRoomInfo(final TrumanZixiRoomInfo roomInfo);

    /**
     * 刷题开始
     */
    void onExerciseStart(TrumanZixiRoomInfo roomInfo);

    /**
     * 刷题结束
     */
    void onExerciseEnd();


    /**
     * 申请上麦回调接口
     */
    void onMicApplied(final UserInfo userInfo);

    /**
     * 暂停麦上申请队列
     */
    void onMicApplyPause(byte[] micInfo);

    /**
     * 批准上麦
     */
    void onMicApproved(final UserInfo userInfo, int micSeq, boolean canVideo, boolean canAudio, boolean canWhiteboard, boolean canFullScreen);


    /**
     * 设置上麦时间
     */
    void onMicrophoneSetTime(final int micSeq, final int time);


    /**
     * 取消上麦回调接口
     */
    void onMicCanceled(final int micSeq, final int  time);

    /**
     * 麦序队列关闭
     */
    void onMicQueueClosed();

    /**
     * 麦序队列开启
     */
    void onMicQueueOpened();


    /**
     * 取消全部上麦
     */
    void onMicCancelAll();


    /**
     * 刷题房间信息
     */
    void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo shuaTiRoomInfo);


    /**
     * 上传音频质量信息
     */
    void onUploadAudioStatsInfo(String videoStats);


    /**
     * 学生完成刷题回调
     */
    void onStudentEndExercise(TrumanUserInfo userInfo);

    /**
     * 作答者数据
     */
    void onRespondents(byte[] producePb);

    /**
     * 回显拉流的 RGB 数据
     */
    void onVideoBitmap(int userId, int mediaType, RGBData sourceRGB);

    /**
     * 回显拉流的 YUV 数据
     */
    void onVideoYUV(int userId, int mediaType, YUVData.Frame sourceYUV);

    /**
     * 视频样式事件
     */
    void onVideoStyleEvent(int userId, int styleType);


    /**
     *   透传房间event用于业务级使用。
     */
    void onRoomEvent(RoomEvent roomEvent);

    /**
     *  置顶消息取消
     */
    void onTopMessageCanceled();

    /**
     * 关闭资源
     */
    void onResourceClose(ResourceClose resourceClose);

    /**
     * 跳转区域到指定位置
     */
    void onResourcePageTo(ResourcePageTo resourcePageTo);

    /**
     * 强制退出发来的kick包
     */
    void onKickUserPkt(KickUserMessage pkt);

    /**
     * 资源加载完成
     */
    void onResourceReady(ResourceInfo resource);

    /**
     * 小组操作
     */
    void onGroupAction(GroupActionInfo groupActionInfo);

    /**
     * 创建小组
     */
    void onGroupCreate(GroupCreateInfo groupCreateInfo);

    /**
     * 解散小组
     */
    void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo);

}
