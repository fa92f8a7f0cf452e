/*
 * Drives the portrait chat panel of an episode: spacing for the message list, sizing of the input
 * bar button, and a top message area that shows some senders' messages in their own colors. The
 * constructor adds the list spacing and the button text size once. applyLayout sets the button's
 * padding and margins. showMessage fills and reveals the top area, and showLoading hides it again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Message;

import java.util.Objects;

public class EpisodeChatMessageHolder extends BaseChatMsgView {
    @Override
    public boolean isLandscape() {
        return false;
    }

    public EpisodeChatMessageHolder(Context context, Episode episode, boolean z, BaseChatMsgView.ChatActionListener chatActionListener) {
        super(context, episode, z, chatActionListener);
        // Each list item gets 15dp of extra space left and right and 12dp on top. Only the last
        // item also gets 12dp at the bottom, so the list ends with the same gap it uses between
        // items. The offsets are added with +=, so they add to whatever rect already holds.
        this.binding.msgRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
                // This throws a NullPointerException if the list has no adapter when offsets are
                // measured.
                int itemCount = Objects.requireNonNull(recyclerView.getAdapter()).getItemCount();
                rect.left += DensityUtils.dp2px(15);
                rect.right += DensityUtils.dp2px(15);
                rect.top += DensityUtils.dp2px(12);
                if (childLayoutPosition == itemCount - 1) {
                    rect.bottom += DensityUtils.dp2px(12);
                }
            }
        });
        this.binding.inputBarBtn.setTextSize(13.0f);
    }

    @Override
    public void applyLayout() {
        // The button gets 2dp padding on every side and 11dp start and end margins. The cast
        // assumes its layout params come from a ConstraintLayout parent.
        this.binding.inputBarBtn.setPadding(DensityUtils.dp2px(2), DensityUtils.dp2px(2), DensityUtils.dp2px(2), DensityUtils.dp2px(2));
        ((ConstraintLayout.LayoutParams) this.binding.inputBarBtn.getLayoutParams()).setMargins(DensityUtils.dp2px(11), 0, DensityUtils.dp2px(11), 0);
    }

    @Override
    public void showMessage(Message message) {
        SpannableStringBuilder spannableStringBuilder;
        // Sender types 1, 4 and 14 each get their own background and text color. For example, type
        // 4 uses the video_chat_assistant_global pair. The name spannable is built the same way in
        // all three branches.
        int userType = message.getUserType();
        if (userType == 1) {
            spannableStringBuilder = ChatMessageUtils.buildNameSpannable(this.episode.getType(), this.binding.portTopMsg, message);
            this.binding.portTopMsgScrollView.setBackgroundResource(R.color.video_chat_teacher_bg);
            TextView textView = this.binding.portTopMsg;
            textView.setTextColor(textView.getResources().getColor(R.color.video_chat_teacher));
        } else if (userType == 4) {
            spannableStringBuilder = ChatMessageUtils.buildNameSpannable(this.episode.getType(), this.binding.portTopMsg, message);
            this.binding.portTopMsgScrollView.setBackgroundResource(R.color.video_chat_assistant_global_bg);
            TextView textView2 = this.binding.portTopMsg;
            textView2.setTextColor(textView2.getResources().getColor(R.color.video_chat_assistant_global));
        } else if (userType != 14) {
            return;
        } else {
            spannableStringBuilder = ChatMessageUtils.buildNameSpannable(this.episode.getType(), this.binding.portTopMsg, message);
            this.binding.portTopMsgScrollView.setBackgroundResource(R.color.video_chat_assistant_group_bg);
            TextView textView3 = this.binding.portTopMsg;
            textView3.setTextColor(textView3.getResources().getColor(R.color.video_chat_assistant_group));
        }
        this.binding.portTopMsg.setText(spannableStringBuilder);
        // 0 is View.VISIBLE, which reveals the top area only after its text and colors are set.
        this.binding.portTopMsgScrollView.setVisibility(0);
    }

    @Override
    public void showLoading() {
        // 8 is View.GONE, so the hidden top area also takes no layout space.
        this.binding.portTopMsgScrollView.setVisibility(8);
    }
}
