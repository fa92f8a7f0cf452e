package unnamed;

import com.vallenix.android.business.moment.bean.Question;

/**
 * User-action events of a question, built as PostStatistics builds a post's (target type 5).
 */
public class QuestionLogger {

    /** A click on the question from the given channel. */
    public static void logClick(Question question, int clickChannel, String pageId) {
        send(question, 2, clickChannel, pageId);
    }

    /** The user does not want to see the question, for the reason picked (as a post's reason). */
    public static void logDislike(Question question, int reason) {
        EventBuilder2 event = buildParams(question);
        event.putNumber("reason", reason);
        EventBuilder2 builder = EventFactory.create(17);
        builder.merge(event);
        PostStatistics.send(builder, null, null);
    }

    public static EventBuilder2 buildParams(Question question) {
        EventBuilder2 event = EventFactory.createBase();
        event.putNumber("targetType", 5);
        event.putNumber("targetId", question.getId());
        return event;
    }

    public static void send(Question question, int reportEvent, Integer clickChannel, String pageId) {
        EventBuilder2 event = buildParams(question);
        if (clickChannel != null) {
            event.putNumber("clickChannel", clickChannel);
        }
        EventBuilder2 builder = EventFactory.create(reportEvent);
        builder.merge(event);
        builder.putString("pageId", pageId);
        PostStatistics.send(builder, pageId, null);
    }
}
