/*
 * Draws an image chat message on the sender's or receiver's side, together with its send-status
 * and read-status views. addContent inflates the layout, picks the visible image view from
 * message.isSelf() and calls bindImage. bindImage shows the local file path while the message is
 * sending or has failed to send. Otherwise it shows the thumbnail, either from the disk cache or
 * after downloading it there. Every load goes through loadImage, which does nothing once the
 * hosting activity is gone.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.List;

public class ImageMessageViewHolder extends ChatViewHolder<ImageMessage> {

    /**
     * The thumbnail chosen by the latest bindImage call; the download error callback reads this
     * field when it logs.
     */
    public TIMImage thumbImage;

    public ImageMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public final void bindImage(final ImageMessage message, final ImageView imageView) {
        // A click opens the image viewer through chatContext only when one is attached; the click
        // is reported to the tracking helper in either case.
        imageView.setOnClickListener(view -> {
            if (chatContext != null) {
                chatContext.onViewImages(message);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        TIMMessage timMessage = message.getTimMessage();
        // While the message is sending or after a failed send, the first element is cast to an
        // image element and its local path is shown, so the thumbnail lookup below is skipped.
        if (timMessage.status() == TIMMessageStatus.Sending ||
                timMessage.status() == TIMMessageStatus.SendFail) {
            TIMImageElem timImageElem = (TIMImageElem) timMessage.getElement(0);
            loadImage(timImageElem.getPath(), imageView);
            return;
        }

        List<TIMImage> timImages = ((TIMImageElem) timMessage.getElement(0)).getImageList();
        // The last Thumb entry wins. thumbImage is a field, so it is cleared first to keep a
        // thumbnail from an earlier bind from remaining when this message has none.
        thumbImage = null;
        for (TIMImage image : timImages) {
            if (image.getType() == TIMImageType.Thumb) {
                thumbImage = image;
            }
        }

        // If no entry has type Thumb, nothing is loaded into the view.
        if (thumbImage != null) {
            // The cache file name comes from the thumbnail's UUID, so binding the same message
            // again finds the file and skips the download.
            final String path = FileUtils.getImageCachePath(thumbImage.getUuid());
            if (FileUtils.isFileExist(path)) {
                loadImage(path, imageView);
            } else {
                // The cache directory is created before getImage so the download has a folder to
                // write into.
                if (!FileUtils.isFileExist(FileUtils.imageCacheDir)) {
                    FileUtils.createDir(FileUtils.imageCacheDir);
                }
                thumbImage.getImage(path, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        ImageErrorLogger.logLoadImageFailed(thumbImage, code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        // This runs later, after the download; loadImage's activity check covers a
                        // screen that closed in the meantime.
                        loadImage(path, imageView);
                    }
                });
            }
        }
    }

    @Override
    public void addContent(ViewGroup parent, ImageMessage message) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.im_message_item_content_image, parent, false);

        SelectableRoundedImageView receiveImage = contentView.findViewById(R.id.left_image);
        SelectableRoundedImageView sendImage = contentView.findViewById(R.id.right_image);
        // The layout holds both image views. One is hidden so the message appears only on its own
        // side, and the context menu is attached to the visible one.
        if (message.isSelf()) {
            receiveImage.setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            bindImage(message, sendImage);
            MessageBinder.setMessageContextMenu(sendImage, this, message, chatContext);
        } else {
            receiveImage.setVisibility(View.VISIBLE);
            sendImage.setVisibility(View.GONE);
            bindImage(message, receiveImage);
            MessageBinder.setMessageContextMenu(receiveImage, this, message, chatContext);
        }

        ProgressBar progressBar = contentView.findViewById(R.id.right_progress_bar);
        ImageView sendFailedIcon = contentView.findViewById(R.id.right_error_icon);
        TextView sendFailedText = contentView.findViewById(R.id.right_error_msg);
        // The progress bar and error views are looked up by their right-side ids for every
        // message, whichever side is shown.
        StatusViewBinder.bind(message, progressBar, sendFailedIcon, sendFailedText, chatContext);

        TextView readState = contentView.findViewById(R.id.read_status);
        ReadStatusRenderUtils.renderReadStatus(readState, message.getReadStatus());

        parent.addView(contentView);
    }

    public final void loadImage(String path, ImageView imageView) {
        Activity activity = ContextUtils2.getActivity(imageView);
        // A null, finishing or destroyed activity ends the call, so late download callbacks start
        // no load for a closed screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The same default drawable serves as the placeholder while loading and as the error
        // image.
        ImageLoader.with(imageView.getContext())
                .load(path)
                .apply(new TypedRequestBuilder()
                        .placeholder(R.drawable.vallenix_default_img)
                        .error(R.drawable.vallenix_default_img))
                .into(imageView);
    }
}
