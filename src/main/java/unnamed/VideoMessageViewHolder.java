/*
 * Renders a video chat message. addContent inflates the video layout, shows the right-hand group
 * for the user's own messages and the left-hand one otherwise, and binds cover, duration and play
 * button through bindVideoCover. The cover is sized from the snapshot's aspect ratio and loaded
 * from a local file, which is fetched first if it is missing. Send status and read status are
 * bound before the view is added to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMVideoElem;

public class VideoMessageViewHolder extends ChatViewHolder<VideoMessage> {

    public VideoMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, VideoMessage data) {
        // Inflated with attachToRoot false, so the layout params come from parent but the view is
        // attached only by the final addView.
        final View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_message_item_content_video, parent, false);
        SelectableRoundedImageView leftCover = contentView.findViewById(R.id.left_cover);
        ImageView leftPlay = contentView.findViewById(R.id.left_play);
        TextView leftDuration = contentView.findViewById(R.id.left_duration);
        Group leftViewGroup = contentView.findViewById(R.id.left_view_group);

        SelectableRoundedImageView rightCover = contentView.findViewById(R.id.right_cover);
        ImageView rightPlay = contentView.findViewById(R.id.right_play);
        TextView rightDuration = contentView.findViewById(R.id.right_duration);
        Group rightViewGroup = contentView.findViewById(R.id.right_view_group);


        if (data.isSelf()) {
            leftViewGroup.setVisibility(View.GONE);
            rightViewGroup.setVisibility(View.VISIBLE);

            bindVideoCover(data.getTimMessage(), rightCover, rightDuration, rightPlay);
            MessageBinder.setMessageContextMenu(rightCover, this, data, chatContext);
        } else {
            leftViewGroup.setVisibility(View.VISIBLE);
            rightViewGroup.setVisibility(View.GONE);

            bindVideoCover(data.getTimMessage(), leftCover, leftDuration, leftPlay);
            MessageBinder.setMessageContextMenu(leftCover, this, data, chatContext);
        }
        //状态相关
        ProgressBar progressBar = contentView.findViewById(R.id.right_progress_bar);
        ImageView ivErrorIcon = contentView.findViewById(R.id.right_error_icon);
        TextView tvErrorMsg = contentView.findViewById(R.id.right_error_msg);
        StatusViewBinder.bind(data, progressBar, ivErrorIcon, tvErrorMsg, chatContext);

        //已读状态
        TextView text = contentView.findViewById(R.id.read_status);
        ReadStatusRenderUtils.renderReadStatus(text, data.getReadStatus());
        parent.addView(contentView);
    }

    public final void bindVideoCover(TIMMessage message, ImageView cover, TextView duration, ImageView play) {
        // Element 0 is cast to TIMVideoElem; any other element type there throws
        // ClassCastException.
        TIMVideoElem timVideoElem = (TIMVideoElem) message.getElement(0);
        //宽高比range是[1,2],基础比例图片的较短边 120dp
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) cover.getLayoutParams();
        TIMSnapshot timSnapshot = timVideoElem.getSnapshotInfo();
        // Long side over short side: a 300x200 snapshot gives 1.5, so the cover is 180dp wide by
        // 120dp high; a 1000x200 snapshot gives 5, clamped to 2, so 240dp by 120dp.
        float ratio = (1.0f * Math.max(timSnapshot.getWidth(), timSnapshot.getHeight())) /
                Math.min(timSnapshot.getWidth(), timSnapshot.getHeight());
        if (ratio > 2) {
            ratio = 2;
        }
        //宽大于高
        if (timSnapshot.getWidth() > timSnapshot.getHeight()) {
            layoutParams.height = PixelUtils.toPx(120.0F);
            layoutParams.width = PixelUtils.toPx(120 * ratio);
        } else {
            layoutParams.height = PixelUtils.toPx(120 * ratio);
            layoutParams.width = PixelUtils.toPx(120.0F);
        }
        // The local thumbnail path is derived from the snapshot uuid.
        final String path = FileUtils.getImagePath(timSnapshot.getUuid());
        if (FileUtils.isFileExist(path)) {
            ImageLoader.with(cover.getContext())
                    .load(path)
                    .into(cover);
        } else {
            // The thumbnail dir is created before getImage, so the snapshot can be written under
            // it.
            if (!FileUtils.isFileExist(FileUtils.THUMB_PREFIX)) {
                FileUtils.createDir(FileUtils.THUMB_PREFIX);
            }
            // On success the image is loaded from the file just written; onError does nothing and
            // leaves the cover as inflated.
            timSnapshot.getImage(path, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                    ImageLoader.with(cover.getContext())
                            .load(path)
                            .into(cover);
                }
            });
        }
        // The duration is cast to int and formatted as seconds.
        duration.setText(formatDuration((int) timVideoElem.getVideoInfo().getDuaration()));

        // Tapping play routes to /im/video with the TIMVideoElem as an extra, then reports the
        // click to the analytics helper.
        play.setOnClickListener(view -> {
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            routeBuilder.path("/im/video");
            routeBuilder.extra("timVideoElem", timVideoElem);
            RouteRequest routeRequest = routeBuilder.build();
            Router.getInstance().route(itemView.getContext(), routeRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 3725 gives 1:02:05 and 65 gives 01:05; hours appear only when non-zero and are not
     * zero-padded.
     */
    public final String formatDuration(int duration) {
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

}
