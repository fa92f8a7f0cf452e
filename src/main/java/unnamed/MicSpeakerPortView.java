/*
 * Portrait variant of the mic queue view. The constructor spaces the rows of the queue list.
 * showSpeaker and bindVideoSpeaker inflate the shared mic user layout into their container on
 * first use and fill it through bindMicUserView. setTeacherName updates a label inside the speaker
 * layout, so it has an effect only after showSpeaker has inflated that layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.truman.common.data.Speaker;

public abstract class MicSpeakerPortView extends MicQueueView {

    public MicSpeakerPortView(Context context, MicBasePresenter presenter) {
        super(context, presenter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 15dp on both sides. Adapter position 0 gets a 20dp top gap and
                // all others 15dp, so a view without a position (-1) also gets 15dp.
                int index = parent.getChildAdapterPosition(view);
                outRect.left = DensityUtils.dp2px(15);
                outRect.right = DensityUtils.dp2px(15);
                if (index == 0) {
                    outRect.top = DensityUtils.dp2px(20);
                    return;
                }
                outRect.top = DensityUtils.dp2px(15);
            }
        });
    }

    @Override
    public void showSpeaker(Speaker speaker, boolean isMicUserAvailable, AsyncCallback<Boolean> callback) {
        // A null speaker leaves the view unchanged.
        if (speaker == null) {
            return;
        }
        // Inflating only into an empty container lets later calls rebind the same layout instead
        // of stacking copies.
        if (binding.speakerContainer.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(R.layout.video_chat_mic_user_port_view, binding.speakerContainer);
        }
        bindMicUserView(binding.speakerContainer, speaker, speaker.isVideoOpen(), speaker.isVideoOpen(), 0, "");
    }

    @Override
    public void bindVideoSpeaker(Speaker video, int seat) {
        if (binding.videoContainer.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(R.layout.video_chat_mic_user_port_view, binding.videoContainer);
        }
        binding.videoContainer.setVisibility(View.VISIBLE);
        // Mic state comes from MicRoomState rather than from the speaker. Unlike showSpeaker, the
        // video speaker must be non-null, since it is dereferenced without a check.
        boolean micOpened = MicRoomState.getInstance().isVideoMicOpen();
        bindMicUserView(binding.videoContainer, video, micOpened, video.isVideoOpen(), seat, "");
    }

    @Override
    public void setTeacherName(String name, boolean isGroupNameAvailable) {
        TextView groupNameTv = binding.speakerContainer.findViewById(R.id.group_mic_teacher);
        // There is no label until the speaker layout exists.
        if (groupNameTv == null) return;
        if (StringUtils.isEmpty(name)) {
            groupNameTv.setVisibility(View.GONE);
        } else {
            groupNameTv.setVisibility(View.VISIBLE);
            groupNameTv.setText(name);
            // A non-empty name is shown in one colour when available and in another otherwise, and
            // the enabled state follows the same flag.
            groupNameTv.setTextColor(Color.parseColor(isGroupNameAvailable ? "#FF8700" : "#636E92"));
            groupNameTv.setEnabled(isGroupNameAvailable);
        }
    }
}
