/*
 * Turns one chat message into styled text for a TextView: an optional role icon, then a coloured
 * "name: " prefix, then the content in white. buildMessageText is static and works only from the
 * TextView's metrics and resources and the message fields. bindMessage runs it against
 * binding.content and sets the result as its text. User types 1, 4 and 14 get an icon and their
 * own nickname colour. All other types get the student colour and may have long content shortened.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.GreenMessageItemViewLandBinding;
import com.vallenix.android.truman.common.data.Message;

public class GreenMessageLandViewHolder extends BindingViewHolder<GreenMessageItemViewLandBinding> {

    public GreenMessageLandViewHolder(@NonNull ViewGroup parent) {
        super(parent, GreenMessageItemViewLandBinding.class);
    }

    public static SpannableStringBuilder buildMessageText(@NonNull TextView textView, @NonNull Message message) {

        SpannableStringBuilder span = new SpannableStringBuilder();
        int lineHeight = textView.getLineHeight();
        // The icon is one line tall and 1.778 times as wide. For example, a line height of 45
        // gives a width of (int) 80.01, which is 80.
        int iconWidth = (int) (lineHeight * 1.778f);
        // When the user name is empty, the numeric user id is shown instead.
        String userName = StringUtils.isEmpty(message.getUserName()) ? message.getUserId() + "" : message.getUserName();
        String content = message.getContent();
        String prefix;
        int start;
        switch (message.getUserType()) {
            case 1:
                Drawable teacherDrawable = textView.getResources().getDrawable(
                        R.drawable.video_user_type_teacher);
                teacherDrawable.setBounds(0, 0, iconWidth, lineHeight);
                CenteredImageSpan iconSpan = new CenteredImageSpan(teacherDrawable);
                // A single space is appended to carry the image span over range 0 to 1.
                span.append(" ");
                span.setSpan(iconSpan, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                prefix = String.format("%s: ", userName);
                span.append(prefix)
                        .setSpan(new ForegroundColorSpan(ColorResources.getColor(R.color.explore_video_chat_teacher_nickname_color)), 0,
                                userName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = userName.length() + 2;
                span.append(content).setSpan(new ForegroundColorSpan(ColorResources.getColor(R.color.white_default)), start, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4:
                Drawable assiantDrawable = textView.getResources().getDrawable(
                        R.drawable.video_user_type_assiant);
                assiantDrawable.setBounds(0, 0, iconWidth, lineHeight);
                CenteredImageSpan iconSpan2 = new CenteredImageSpan(assiantDrawable);
                span.append(" ");
                span.setSpan(iconSpan2, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                prefix = String.format("%s: ", userName);
                span.append(prefix).setSpan(
                        new ForegroundColorSpan(ColorResources.getColor(R.color.explore_video_chat_assiant_nickname_color)), 0, userName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = userName.length() + 2;
                span.append(content).setSpan(new ForegroundColorSpan(ColorResources.getColor(R.color.white_default)), start, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 14:
                Drawable answeringDrawable = textView.getResources().getDrawable(
                        R.drawable.video_user_type_answering);
                answeringDrawable.setBounds(0, 0, iconWidth, lineHeight);
                CenteredImageSpan iconSpan3 = new CenteredImageSpan(answeringDrawable);
                span.append(" ");
                span.setSpan(iconSpan3, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                prefix = String.format("%s: ", userName);
                span.append(prefix).setSpan(
                        new ForegroundColorSpan(ColorResources.getColor(R.color.explore_video_chat_answering_nickname_color)), 0,
                        userName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = userName.length() + 2;
                span.append(content).setSpan(new ForegroundColorSpan(ColorResources.getColor(R.color.white_default)), start, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                // Content longer than 140 characters is cut to 140 plus an ellipsis, so 200
                // characters become 141. Only this branch does this.
                if (content.length() > 140)
                    content = content.substring(0, 140) + "…";
                prefix = String.format("%s: ", userName);
                span.append(prefix).setSpan(
                        new ForegroundColorSpan(ColorResources.getColor(R.color.explore_video_chat_student_nickname_color)), 0, userName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no icon, the prefix starts at 0, so userName.length() + 2 is exactly the
                // prefix length. For example, "Li" gives "Li: " of length 4: the nickname colour
                // covers 0 to 4 and the content starts at 4.
                start = userName.length() + 2;
                span.append(content).setSpan(new ForegroundColorSpan(ColorResources.getColor(R.color.white_default)), start, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return span;


    }

    public void bindMessage(Message message) {
        binding.content.setText(buildMessageText(binding.content, message));
    }
}
