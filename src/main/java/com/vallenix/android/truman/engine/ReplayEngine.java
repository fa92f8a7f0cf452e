/*
 * Offline playback engine whose work runs in native code. The constructor sets up WebRTC's
 * ContextUtils and stores the value from the native create call. init takes a CoreDispatcher for
 * main-thread async runs, and registerCallback and registerStorageCallback wire up events.
 * Playback is driven through openMedia, play, pause, seek, setSpeed and closeMedia. Teardown goes
 * through BaseEngine.release, which calls the native dispose.
 */
package com.vallenix.android.truman.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import org.webrtc.ContextUtils;

/**
 * 离线回放引擎。
 */
public class ReplayEngine extends BaseEngine {
    /**
     * Value returned by the native create call. It is final, so it is set once per engine
     * instance.
     */
    public final long nativeOfflinePlay;


    /**
     * 创建离线回放引擎。
     */
    public ReplayEngine(@NonNull Context context) {
        // ContextUtils.initialize runs before the native create call in the next line.
        ContextUtils.initialize(context);
        nativeOfflinePlay = create(context);
    }

    private native long create(final Context appContext);

    /**
     * Invoked by BaseEngine.release at most once, after the callback handler has been released.
     */
    @Override
    public native void dispose();

    public native int init(final CoreDispatcher coreDispatcher, final boolean enableDevice);

    /**
     * CoreDispatcher.runAsync calls this on the main thread, and only if isRelease was false when
     * the posted task ran.
     */
    public native void invokeAsync(final long delayInMillis);

    public native void registerCallback(final CallbackHandler callbackHandler, final int flags);

    public native void registerStorageCallback(final StorageCallback storageCallback);

    /**
     * 打开录像。
     *
     * @param url 录像地址。
     * @return 错误码。
     */
    public native int openMedia(final String url);

    /**
     * 播放。
     *
     * @return 错误码。
     */
    public native int play();

    /**
     * 跳转播放进度。
     *
     * @param position 播放进度
     * @return 错误码。
     */
    public native int seek(final int position);

    /**
     * 暂停。
     *
     * @return 错误码。
     */
    public native int pause();

    /**
     * 设置客户端信息。
     */
    public native void setClientInfo(final int uid, final int role, final String name);

    public native int closeMedia();

    /**
     * 获取进度
     */
    public native int getPlayProgress();

    /**
     * 进入视频省流模式
     */
    public native int enterVideoTrafficSavingMode(final boolean disable);

    /**
     * 设置视频播放速度
     *
     * @param playBackSpeed 播放速度
     * @return 是否设置成功
     */
    public native int setSpeed(float playBackSpeed);

    /**
     * 静音输出音频数据
     *
     * @return 是否设置成功
     */
    public native int setOutputDataMute(boolean mute);

    /**
     * 返回麦的音量大小。
     *
     * @return 音量大小。
     */
    @Override
    public native int getSpeechOutputLevel(final int userId);
}
