package unnamed;

import android.app.Activity;

import com.vallenix.android.home.moment.TabInfo;

/**
 * Events of the discovery page: a tab shown, the avatar tapped, the notification entry shown.
 */
public class DiscoverTracker {

    public static void trackTabShow(TabInfo tab, Activity activity) {
        EventTracker.getInstance().addParam("tab_name", tab.getName()).addCommonParams().track("fb_tab_show");
    }

    public static void trackAvatarClick(Activity activity) {
        EventTracker.getInstance().addCommonParams().track("fb_avatar_click");
    }

    public static void trackNotificationShow(Activity activity) {
        EventTracker.getInstance().addCommonParams().track("fb_notification_show");
    }
}
