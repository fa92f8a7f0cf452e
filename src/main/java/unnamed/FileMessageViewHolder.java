/*
 * Builds the file message's card inside a chat row and fetches the file through the IM SDK's file
 * element. addContent inflates the binding, fills in name and size, and wires the tap, context
 * menu, send status and read status. download and redownload write the file to the message's local
 * path and refresh the status text through showDownloadState. That text is read from
 * message.isFileExists, so it depends on the file being at getFilePath once the SDK reports back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessageStatus;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.databinding.ImMessageItemContentFileBinding;

import java.io.File;

/**
 * A file message card: name, size and whether it is on this device. A tap opens a downloaded file
 * or downloads it first; the menu's 重新下载 (MessageBinder) fetches it again.
 */
public class FileMessageViewHolder extends ChatViewHolder<FileMessage> {

    /**
     * Null until addContent runs; showDownloadState checks for this, so a call made before then
     * changes nothing.
     */
    public ImMessageItemContentFileBinding binding;

    public FileMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, FileMessage message) {
        binding = ImMessageItemContentFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.fileContainer.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);
        binding.fileName.setText(message.getFileName());
        binding.fileSize.setText(message.getFileSize());
        // With false, the text shows 已下载 or 未下载 depending on whether the file is at its path right
        // now.
        showDownloadState(message, false);
        binding.fileContainer.setOnClickListener(view -> {
            // Opens the local copy only when it is there; otherwise download runs, and that does
            // nothing for a message not yet sent successfully.
            if (message.isFileExists()) {
                FileOpener.openFile(view.getContext(), new File(message.getFilePath()));
            } else {
                download(message);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        MessageBinder.setMessageContextMenu(binding.fileContainer, this, message, chatContext);
        StatusViewBinder.bind(message, binding.progressBar, binding.errorIcon, binding.errorMsg, chatContext);
        ReadStatusRenderUtils.renderReadStatus(binding.readStatus, message.getReadStatus());
        // The card joins the parent only after its content, listeners and states are all set.
        parent.addView(binding.getRoot());
    }

    /** Deletes the downloaded copy and fetches the file again. */
    public void redownload(Message message) {
        FileMessage fileMessage = (FileMessage) message;
        // Deleting first makes isFileExists false, so a failed download afterwards shows 未下载
        // rather than 已下载.
        FileChecker.deleteFile(fileMessage.getFilePath());
        download(fileMessage);
    }

    public final void download(FileMessage message) {
        // Own files still sending or failed have nothing on the server yet.
        if (message.getTimMessage().status() != TIMMessageStatus.SendSucc) {
            return;
        }
        String path = message.getFilePath();
        // Makes the target's folder before the SDK writes there; a path with no parent gives null,
        // and ensureDir then returns false without making anything.
        FileChecker.ensureDir(new File(path).getParent());
        showDownloadState(message, true);
        ((TIMFileElem) message.getTimMessage().getElement(0)).getToFile(path, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The SDK's error code is shown; the status then falls back to what is on disk,
                // normally 未下载.
                ToastUtils.showShort("下载失败 " + code);
                showDownloadState(message, false);
            }

            @Override
            public void onSuccess() {
                // Shows 已下载 if the file is now at the path, or 未下载 if it is not.
                showDownloadState(message, false);
            }
        });
    }

    public final void showDownloadState(FileMessage message, boolean downloading) {
        if (binding == null) {
            return;
        }
        // Downloading wins over the disk check: true gives 下载中 even when an older copy is still
        // there.
        binding.downloadStatus.setText(downloading ? "下载中" : message.isFileExists() ? "已下载" : "未下载");
    }
}
