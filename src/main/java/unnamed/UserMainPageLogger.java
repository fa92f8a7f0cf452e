/*
 * Records a click on a user's main page. A base event carries the target type, the user ID and a
 * request ID, and it is merged into a subject event of type 2 with subject type 3. That subject
 * event is tagged with the page ID and uploaded under the app name.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

/**
 * 个人详情页的数据采集
 */
public class UserMainPageLogger {

    public static void logClick(UserMainPageInfo userMainPageInfo, int clickChannel, String appName) {
        // With no page info, nothing is logged or uploaded.
        if (userMainPageInfo == null) {
            return;
        }

        EventBuilder2 baseEvent = createBaseEvent(userMainPageInfo);
        baseEvent.putInt("clickChannel", clickChannel);

        EventBuilder2 subjectEvent = createSubjectEvent(2, baseEvent);
        subjectEvent.putString("pageId", appName);

        sendEvent(subjectEvent, appName);
    }

    public static EventBuilder2 createSubjectEvent(int eventType, EventBuilder2 baseEvent) {
        EventBuilder2 eventBuilder = EventFactory.create(eventType);
        eventBuilder.putInt("subjectType", 3);
        eventBuilder.merge(baseEvent);
        return eventBuilder;
    }

    public static EventBuilder2 createBaseEvent(UserMainPageInfo info) {
        EventBuilder2 eventBuilder = EventFactory.createBase();
        eventBuilder.putInt("targetType", 7);
        if (info.getUserInfo() != null) {
            eventBuilder.putInt("targetId", info.getUserInfo().getUserId());
            // Falls back to a reqId of -1 when the user has no extend info.
            eventBuilder.putInt("reqId", info.getUserInfo().getExtendInfo() != null
                    ? info.getUserInfo().getExtendInfo().getReqId() : -1);
        } else {
            // Without user info, the event gets reqId -1 and no targetId at all.
            eventBuilder.putInt("reqId", -1);
        }
        return eventBuilder;
    }

    public static void sendEvent(EventBuilder2 builder, String pageName) {
        UserActionUploader.upload(builder, pageName);
    }
}
