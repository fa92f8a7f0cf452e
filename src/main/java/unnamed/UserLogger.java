package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

/**
 * User-action events of a found user, built as PostStatistics builds a post's (target type 2, the
 * user's search type).
 */
public class UserLogger {

    /** A click on the user from the given channel. */
    public static void log(UserMainPageInfo info, int clickChannel, String pageId) {
        if (info == null || info.getUserInfo() == null) {
            return;
        }
        EventBuilder2 event = EventFactory.createBase();
        event.putNumber("targetType", 2);
        event.putNumber("targetId", info.getUserInfo().getUserId());
        event.putNumber("clickChannel", clickChannel);
        EventBuilder2 builder = EventFactory.create(2);
        builder.merge(event);
        builder.putString("pageId", pageId);
        PostStatistics.send(builder, pageId, null);
    }
}
