package com.vallenix.android.truman.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.truman.common.data.MicForbiddenInfo;

import java.util.List;

import org.webrtc.ContextUtils;

/**
 * 在线直播引擎。
 */
public class LiveEngine extends BaseEngine {
    public final long nativeLive;

    /**
     * 创建直播引擎。
     */
    public LiveEngine(@NonNull Context context) {
        // WebRTC's context must be initialized before the native engine is created.
        ContextUtils.initialize(context);
        // The native handle is fixed for the engine's lifetime and is not cleared by dispose().
        nativeLive = create(context);
    }

    public native static long create(final Context appContext);

    /**
     * The dispatcher passed here is what routes native async work back onto the main thread
     * through invokeAsync.
     */
    public native int init(final CoreDispatcher coreDispatcher, final boolean enableDevice);

    @Override
    public native void dispose();

    /**
     * 加入房间。
     *
     * @return 错误码。
     */
    public native int enterRoom(final String arguments);

    /**
     * Called only through CoreDispatcher on the main thread after checking the engine is not
     * released.
     */
    public native void invokeAsync(final long delayInMillis);

    public native void registerCallback(final CallbackHandler callbackHandler, final int flags);

    /**
     * 练习作答。
     *
     * @param questionIndex 题目ID
     * @param answers       答案
     * @return 错误码。
     */
    public native int answerQuestion(final long questionIndex, final int[] answers);

    /**
     * 申请是否上麦
     */
    public native int applyMic();

    /**
     * 取消上麦
     *
     * @param mic_seq 取消麦位置
     */
    public native int cancelMic(final int mic_seq);

    /**
     * 关闭视频采集。
     *
     * @return 错误码。
     */
    public native int closeVideoCapture(final boolean muteLocal);

    /**
     * 打开视频采集。
     *
     * @return 错误码。
     */
    public native int openVideoCapture(final boolean localVideo);

    /**
     * 设置老师/学生过滤音视频流。
     *
     * @param mediaType     过滤图像、语音。
     * @param mediaFilter   是否开启过滤。
     * @param filterLocalUp 是否作用客户端。
     * @return 错误码。
     */
    public native int filterMedia(final int mediaType, final boolean mediaFilter, final boolean filterLocalUp);

    /**
     * 设置音频统计参数
     */
    public native int filterAudioStats(final int[] statIntervalArray);

    /**
     * 设置零散过滤麦的音视频流。
     *
     * @param infos 语音过滤信息。
     * @return 错误码。
     */
    public native int filterMic(final List<MicForbiddenInfo> infos);

    /**
     * 静音本地麦克风。
     */
    public native void muteLocalMic();

    /**
     * 静音远程麦克。
     *
     * @param userId 静音的用户ID。
     * @return 错误码。
     */
    public native int muteRemoteMic(final int userId);

    /**
     * 取消静音本地音频输入。
     */
    public native void unMuteLocalMic();

    /**
     * 取消静音远程麦克。
     *
     * @param userId 静音的用户ID。
     * @return 错误码。
     */
    public native int unMuteRemoteMic(final int userId);

    /**
     * 开始测试麦克风。
     *
     * @return 错误码。
     */
    public native int startTestMic();

    /**
     * 停止测试麦克风。
     *
     * @return 错误码。
     */
    public native int stopTestMic();

    /**
     * 设置媒体配置。
     *
     * @param mediaConfig 配置实例对象 JSON 串
     */
    public native void setMediaConfig(String mediaConfig);

    /**
     * 静音输出音频数据
     *
     * @return 是否设置成功
     */
    public native int setOutputDataMute(boolean mute);

    /**
     * 发送聊天信息。
     *
     * @param message 聊天信息。
     * @return 结果唯一ID。
     */
    public native long sendChatMessage(final String message);

    /**
     * 上报自习结束。
     *
     * @return 错误码。
     */
    public native int zixiReportEnd();

    /**
     * 设置昵称。
     *
     * @param name 昵称。
     * @return 错误码。
     */
    public native int setNickname(final String name);

    /**
     * 设置客户端类型。
     *
     * @param clientType    客户端类型
     * @param clientVersion 客户端版本
     * @param clientChannel 客户端渠道
     */
    public native void setClientInfo(final int clientType, final int clientVersion, final String clientChannel);

    /**
     * 返回麦的音量大小。
     *
     * @return 音量大小。
     */
    @Override
    public native int getSpeechOutputLevel(final int userId);

    /**
     * 返回麦的音量大小。
     *
     * @return 音量大小。
     */
    public native int getSpeechInputLevel();

    /**
     * 返回测试麦的音量大小。
     *
     * @return 音量大小。
     */
    public native int getTestSpeechInputLevel();

    /**
     * 开始收集音频统计
     */
    public native void startColtAudioStats();


    /**
     * 停止收集音频统计
     */
    public native void stopColtAudioStats();
}
