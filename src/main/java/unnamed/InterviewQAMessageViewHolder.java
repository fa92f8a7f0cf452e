/*
 * Renders an interview Q&A chat message as a card with a title, a detail block and an action
 * button. addContent inflates the card into the message container. It fills the detail from the
 * quiz's question count, its formatted expected duration and its formatted end time, and labels
 * the button with the message summary. A click records an event with the info status. It then
 * stops if the message was not sent successfully, opens the teacher correction route in special
 * mode, or otherwise opens the student exercise URL.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.vallenix.android.im.data.message.InterviewQAMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.HashMap;

public class InterviewQAMessageViewHolder extends ChatViewHolder<InterviewQAMessage> {

    public InterviewQAMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup messageContent, InterviewQAMessage message) {
        // The card is inflated without being attached (false) and is added to the container at the
        // end with addView.
        View view = LayoutInflater.from(messageContent.getContext()).inflate(R.layout.im_message_item_content_interview_qa, messageContent, false);
        InterviewQAInfo info = message.getInterviewQAInfo();
        ((TextView) view.findViewById(R.id.title)).setText(info.getInterviewQuiz().getTitle());
        ((TextView) view.findViewById(R.id.detail)).setText(String.format("题目数量：%s\n预计用时：%s\n截止时间：%s",
                info.getInterviewQuiz().getTotalQuestionNum(),
                DurationFormatter.format(info.getInterviewQuiz().getExamTimeMils()),
                TimeFormatUtils.formatTime(info.getInterviewQuiz().getEndTime())));
        TextView action = view.findViewById(R.id.action);
        action.setText(message.getSummary());
        // Every branch calls trackViewOnClick before it leaves, so each click is reported to
        // SensorsData once.
        action.setOnClickListener(v -> {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("status", String.valueOf(info.getStatus()));
            ClickLogger.getInstance().logEvent(itemView.getContext(), "10014005", extra);
            // Only a message with status SendSucc goes on to navigation; a message still being
            // sent only logs the click.
            if (message.getTimMessage().status() != TIMMessageStatus.SendSucc || info == null) {
                // 未发送成功时不跳转
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Special mode opens the correction page through a route builder carrying exerciseId
            // and skips the student URL.
            if (ImLoginManager.getInstance().isSpecialMode()) {
                Router router = Router.getInstance();
                Context context = itemView.getContext();
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.path("/interview/qa/teacher/correction");
                builder.addParam("exerciseId", info.getExerciseId());
                router.open(context, builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Example: prefix "abc" and exercise 42 give "/abc/mnms/student/exercise/42".
            Router.getInstance().openUrl(itemView.getContext(), String.format("/%s/mnms/student/exercise/%s", info.getKePrefix(), info.getExerciseId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messageContent.addView(view);
    }
}
