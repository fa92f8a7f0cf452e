/*
 * Builds and uploads user-action events for a camp community item. A target event carrying the
 * item id is built first, then set as the parent of a subject event of the given type. The subject
 * event is tagged with the page id and handed to UserActionUploader. Both log methods silently
 * skip a null item.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.CampCommunityInfo;

public class CampCommunityLogger {

    /**
     * 点击
     */
    public static void logClick(CampCommunityInfo info, int clickChannel, String pageId) {
        if (info == null) {
            return;
        }

        EventBuilder2 eventBuilder2 = buildTargetLog(info);
        eventBuilder2.put("clickChannel", clickChannel);
        // The local reference now points to the subject event, so pageId and the upload apply to
        // the subject, which carries the target as its parent.
        eventBuilder2 = buildSubjectLog(2, eventBuilder2);
        eventBuilder2.putString("pageId", pageId);

        send(eventBuilder2, pageId);
    }

    /**
     * 自定义时长
     */
    public static void logDuration(CampCommunityInfo info, long milliseconds, int clickChannel, String pageId) {
        if (info == null) {
            return;
        }

        EventBuilder2 eventBuilder2 = buildTargetLog(info);
        eventBuilder2.put("clickChannel", clickChannel);
        // Rounds milliseconds up to whole seconds, so 1500 becomes 2, 1 becomes 1 and 0 stays 0.
        eventBuilder2.put("duration", (long) Math.ceil(milliseconds * 1.f / 1000));
        eventBuilder2 = buildSubjectLog(11, eventBuilder2);
        eventBuilder2.putString("pageId", pageId);

        send(eventBuilder2, pageId);
    }

    public static EventBuilder2 buildSubjectLog(int type, EventBuilder2 parent) {
        EventBuilder2 eventBuilder2 = EventFactory.create(type);
        eventBuilder2.put("subjectType", 9);
        eventBuilder2.setParent(parent);
        return eventBuilder2;
    }

    public static EventBuilder2 buildTargetLog(CampCommunityInfo info) {
        EventBuilder2 eventBuilder2 = EventFactory.create();
        eventBuilder2.put("targetType", 9);
        eventBuilder2.put("targetId", info.getId());
        return eventBuilder2;
    }

    public static void send(EventBuilder2 event, String pageId) {
        UserActionUploader.upload(event, pageId);
    }
}
