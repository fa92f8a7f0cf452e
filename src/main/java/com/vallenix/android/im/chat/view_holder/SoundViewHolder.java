/*
 * Shows a voice message as a tap-to-play bar whose width grows with the clip length, and can show
 * the clip's speech-to-text result. A tap calls playVoice, which plays a failed outgoing clip from
 * its local path, plays the cached download, or first downloads the clip through the SDK and then
 * plays it. startPlayback runs the icon animation until the player's callback resets it. For
 * incoming clips an unread dot stays visible until the file is in the local sound cache.
 * convertVoice runs the conversion on a background worker and writes the text back into the row
 * and onto the message.
 */
package com.vallenix.android.im.chat.view_holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

import unnamed.BackgroundScheduler;
import unnamed.Callback;
import unnamed.ContextUtils2;
import unnamed.FileChecker;
import unnamed.ImageErrorLogger;
import unnamed.MainScheduler;
import unnamed.MediaPlayerHelper;
import unnamed.MessageBinder;
import unnamed.PixelUtils;
import unnamed.StatusViewBinder;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.VoiceConverter;

public class SoundViewHolder extends ChatViewHolder<VoiceMessage> {

    public SoundViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 检查语音消息是否已经下载
     * @param msg 语音消息
     * @return 已经下载返回true，否则false
     */
    public final boolean isVoiceDownloaded(Message msg) {
        // With no TIM message or no elements there is nothing to look for; otherwise only the
        // first element is checked.
        if (msg.getTimMessage() == null || msg.getTimMessage().getElementCount() <= 0) {
            return false;
        }
        TIMElem elem = msg.getTimMessage().getElement(0);
        if (elem instanceof TIMSoundElem) {
            // The clip counts as downloaded when its uuid-based path in the sound directory passes
            // FileChecker.isValidFilePath.
            String filename = FileUtils.getSoundPath(((TIMSoundElem) elem).getUuid());
            return FileChecker.isValidFilePath(filename);
        }
        return false;
    }

    public final void playVoice(final Message message,
                           final AnimationDrawable drawable,
                           final Callback<Boolean> callback) {
        // The cast assumes the first element is a sound element, as addContent also does.
        TIMSoundElem e = (TIMSoundElem) message.getTimMessage().getElement(0);
        // A message that failed to send is played from the path recorded on its element, not from
        // the download cache.
        if (message.getTimMessage().status() == TIMMessageStatus.SendFail) {
            File localFile = new File(e.getPath());
            // A missing, non-regular or unreadable file ends in a toast and no playback.
            if (!localFile.exists() || !localFile.isFile() || !localFile.canRead()) {
                ToastUtils.showShort("文件不存在");
                return ;
            }
            // Only paths containing VoiceConverter.LEGACY_PREFIX are played; any other path gets a
            // toast and returns.
            if (!e.getPath().contains(VoiceConverter.LEGACY_PREFIX)) {
                ToastUtils.showShort("老版本app生成的语音消息无法播放");
                return ;
            }
            startPlayback(localFile, drawable);
        } else {
            // Delivered clips are cached under their uuid, so a second tap plays the cached file
            // without downloading again.
            File soundFile = new File(FileUtils.getSoundPath(e.getUuid()));
            if (FileChecker.isValidFile(soundFile)) {
                startPlayback(soundFile, drawable);
            } else {
                // The sound directory is created first so the download has a place to be written.
                if (!FileUtils.isDirExists(FileUtils.SOUND_DIR)) {
                    FileUtils.createDirectory(FileUtils.SOUND_DIR);
                }
                e.getSoundToFile(soundFile.getAbsolutePath(), new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        // On failure the SDK's description is shown and logged, and the callback
                        // is not called.
                        ToastUtils.showShort(desc);
                        ImageErrorLogger.logAudioPlayFailed(message, code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        // The callback runs only after a fresh download, before playback starts;
                        // it does not run when the file was already cached.
                        callback.accept(true);
                        playDownloaded(SoundViewHolder.this, soundFile, drawable);
                    }
                });
            }
        }
    }

    /**
     * Plays a just-downloaded file through the given holder's startPlayback.
     */
    public static void playDownloaded(final SoundViewHolder holder, File file, final AnimationDrawable drawable) {
        // 下载成功后自动播放
        holder.startPlayback(file, drawable);
    }

    public final void startPlayback(final File soundFile, final AnimationDrawable drawable) {
        // The player callback stops the animation and selects frame 0 again, so the icon goes back
        // to its idle frame.
        MediaPlayerHelper.getInstance().playWithCallback(soundFile.getAbsolutePath(), () -> {
            drawable.stop();
            drawable.selectDrawable(0);
        });

        // The animation starts after the file has been handed to the player.
        drawable.start();
    }

    @Override
    public void addContent(ViewGroup rootView, final VoiceMessage message) {
        Context context = rootView.getContext();
        // Inflated with attachToRoot false so it gets rootView's layout params, then added
        // explicitly further down.
        View soundLayout = LayoutInflater.from(context).inflate(R.layout.im_message_item_content_sound, rootView, false);
        ViewGroup leftSound = soundLayout.findViewById(R.id.left_sound);
        final ImageView leftSoundIcon = soundLayout.findViewById(R.id.left_sound_icon);
        View leftSoundBar = soundLayout.findViewById(R.id.left_sound_bar);
        TextView leftSoundText = soundLayout.findViewById(R.id.left_sound_text);
        final ImageView leftUnreadDot = soundLayout.findViewById(R.id.left_sound_unread_dot);
        ViewGroup rightSound = soundLayout.findViewById(R.id.right_sound);
        TextView rightSoundText = soundLayout.findViewById(R.id.right_sound_text);
        View rightSoundBar = soundLayout.findViewById(R.id.right_sound_bar);
        final ImageView rightSoundIcon = soundLayout.findViewById(R.id.right_sound_icon);

        TIMSoundElem e = (TIMSoundElem) message.getTimMessage().getElement(0);

        // The duration is shown in seconds with a double-prime sign, for example 12″.
        String durationStr = String.format("%s″", e.getDuration());

        // 最短30，最长150，每秒增加2
        int barWidth = 30;
        // The width is 30 plus two per second, capped at 150: a 10-second clip gives 30 + 10 /
        // 60.0 * 2 * 60 = 50, a 60-second clip reaches exactly 150, and a 70-second clip would
        // give 170 and is cut to 150. A duration of zero or less keeps 30.
        if (e.getDuration() > 0) {
            final int DPS = 2;
            // The compound assignment narrows the float sum to int, dropping any fraction.
            barWidth += e.getDuration() / 60.0f * DPS * 60;

            if (barWidth > 150) {
                barWidth = 150;
            }
        }

        // Both sides live in the same inflated layout; the unused side is hidden, and own messages
        // never show an unread dot.
        if (message.isSelf()) {
            leftSound.setVisibility(View.GONE);
            leftUnreadDot.setVisibility(View.GONE);
            rightSound.setVisibility(View.VISIBLE);
            rightSoundBar.getLayoutParams().width = PixelUtils.floatToInt(barWidth);
            rightSoundText.setText(durationStr);

            rightSound.setOnClickListener(view -> {
                AnimationDrawable drawable = (AnimationDrawable) rightSoundIcon.getDrawable();
                // Own clips have no unread dot to update, so this callback ignores the result.
                playVoice(message, drawable, result -> {
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // The long-press menu is attached only to the visible bubble.
            MessageBinder.setMessageContextMenu(rightSound, this, message,
                    chatContext);

        } else {
            leftSound.setVisibility(View.VISIBLE);
            // The dot stays visible while the clip is not yet in the download cache.
            leftUnreadDot.setVisibility(isVoiceDownloaded(message) ? View.GONE : View.VISIBLE);
            rightSound.setVisibility(View.GONE);
            leftSoundBar.getLayoutParams().width = PixelUtils.floatToInt(barWidth);
            leftSoundText.setText(durationStr);

            leftSound.setOnClickListener(view -> {
                AnimationDrawable drawable =
                        (AnimationDrawable) leftSoundIcon.getDrawable();
                // When a download finishes, the dot is computed again from the cache, which hides
                // it.
                playVoice(message, drawable, result -> {
                    // 播放时，若本地不存在则下载声音文件，更新unread状态
                    leftUnreadDot.setVisibility(isVoiceDownloaded(message) ? View.GONE : View.VISIBLE);
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            MessageBinder.setMessageContextMenu(leftSound, this, message,
                    chatContext);
        }

        // 显示消息发送的状态
        StatusViewBinder.bind(message,
                soundLayout.findViewById(R.id.right_progress_bar),
                soundLayout.findViewById(R.id.right_error_icon),
                soundLayout.findViewById(R.id.right_error_msg),
                chatContext);

        // 显示消息阅读状态
        ReadStatusRenderUtils.renderReadStatus(soundLayout.findViewById(R.id.read_status), message.getReadStatus());

        // Added before convertVoice runs, because that method finds its views through itemView and
        // can reach them only once this layout is attached.
        rootView.addView(soundLayout);

        // 把已经转换好的结果设置上
        if (!StringUtils.isEmpty(message.getConvertedResult())) {
            // A stored result means the clip was converted before; when the row is bound again,
            // the conversion runs again to display it.
            convertVoice(message);
        }
    }

    /**
     * 语音转文字
     * @param message 消息
     */
    public boolean convertVoice(VoiceMessage message) {
        // 获取Activity实例
        FbActivity activity = (FbActivity)(ContextUtils2.getActivity(itemView));
        // Finds views by id inside itemView, so the sound layout must already be attached.
        ViewHelper h = new ViewHelper(itemView);

        // Only the container on the message's side is shown, with its loading indicator turned on.
        h.setVisible(R.id.left_convert_container, !message.isSelf());
        h.setVisible(R.id.right_convert_container, message.isSelf());
        h.setVisible(message.isSelf() ? R.id.right_convert_loading : R.id.left_convert_loading, true);

        // The conversion runs on a background worker and results arrive on the main thread, where
        // the views are updated.
        VoiceConverter.convert(message)
                .subscribeOn(BackgroundScheduler.worker())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Loading is hidden and the text view shown here; the view holds either
                        // the result or the failure text.
                        h.setVisible(message.isSelf() ? R.id.right_convert_loading : R.id.left_convert_loading, false);
                        h.setVisible(message.isSelf() ? R.id.right_converted_text : R.id.left_converted_text, true);
                    }

                    @Override
                    public void onHttpError(int errCode, Throwable e) {
                        super.onHttpError(errCode, e);
                        // The failure text includes the throwable's message.
                        String str = String.format("转换失败: %s", e.getMessage());
                        h.setText(message.isSelf() ? R.id.right_converted_text : R.id.left_converted_text, str);
                    }

                    @Override
                    public void onData(@NonNull String textResult) {
                        h.setText(message.isSelf() ? R.id.right_converted_text : R.id.left_converted_text, textResult);
                        // Storing the text lets addContent redisplay it the next time the row is
                        // bound.
                        message.setConvertedResult(textResult);
                    }
                });
        // Returns true at once, before the conversion has finished.
        return true;
    }
}
