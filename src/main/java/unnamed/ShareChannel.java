package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.module.share.ShareInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 分享渠道
 */
public abstract class ShareChannel {

    /**
     * 分享信息 提供者
     */
    public final ShareHost infoProvider;

    /**
     * 分享渠道
     * @param infoProvider 分享信息 提供者
     */
    public ShareChannel(ShareHost infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * 分享 之 是否可分享
     * @return true-可分享, false-终止分享
     */
    public abstract boolean canShare();

    /**
     * 分享 之 回调
     * @param shareInfo 分享信息
     * @param cb 分享回调
     */
    public abstract void onShare(final ShareInfo shareInfo, ShareCallback cb);

    /**
     * 发起分享
     * @param cb 分享回调
     * @param depth 深度
     * @param trace 溯源
     */
    public void share(@NonNull final ShareCallback cb, final int depth, final String trace) {
        // onStatus always fires first, even when the share is then cancelled.
        cb.onStatus(depth, trace);          //回调状态

        // When sharing is refused, only onCancel follows and no background work starts.
        if (!canShare()) {
            cb.onCancel();                  //终止分享
            return;
        }

        //提交分享
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            // Runs on a thread from a new single-thread executor, so every callback from here on
            // arrives off the caller's thread.
            try {
                final ShareInfo shareInfo = infoProvider.get();     //创建 分享信息
                cb.onPrepared(shareInfo);

                //分享之回调
                onShare(shareInfo, cb);
                // onSuccess fires only once onShare has returned.
                cb.onSuccess(shareInfo);
            } catch (Exception e) {
                // Exceptions from get() or onShare end here and are not rethrown. If onShare
                // throws, onSuccess does not fire.
                cb.onException(e);
            }
        });
        executor.shutdown();
    }

    /**
     * 分享回调
     */
    public interface ShareCallback {
        /**
         * 已创建-'分享信息'
         * @param shareInfo 分享信息
         */
        void onPrepared(ShareInfo shareInfo);

        /**
         * 回调状态
         * @param depth 深度
         * @param trace 溯源
         */
        void onStatus(int depth, String trace);

        /**
         * 分享开始
         * @param shareInfo 分享信息
         */
        void onStart(ShareInfo shareInfo);

        /**
         * 结果通知
         * @param shareInfo 分享信息
         * @param obj 结果
         */
        void onResult(ShareInfo shareInfo, Object obj);

        /**
         * 分享结束
         * @param shareInfo 分享信息
         */
        void onEnd(ShareInfo shareInfo);

        /**
         * 分享成功
         * @param shareInfo 分享信息
         */
        void onSuccess(ShareInfo shareInfo);

        /**
         * 分享失败
         * @param shareInfo 分享信息
         * @param e 错误
         */
        void onFailure(ShareInfo shareInfo, Throwable e);

        /**
         * 分享取消
         */
        void onCancel();

        /**
         * 分享过程异常
         * @param e 错误信息
         */
        void onException(Throwable e);
    }

    /**
     * 分享信息 提供者
     */
    public interface ShareHost {
        /**
         * 获取分享信息
         * @return 分享信息
         */
        ShareInfo get() throws Exception;
    }

}
