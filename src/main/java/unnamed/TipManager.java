package unnamed;

import android.content.Context;

import com.vallenix.android.tracker.view.ViewEvent;

/**
 * Logs view events against their page: the page id, the event name and its extras go to the
 * event log.
 */
public final class TipManager {

    private TipManager() {
    }

    /** Makes the trackable the page that later events without a page of their own are logged on. */
    public static void register(PageInfo.PageTrackable page, Context context, Object extras) {
        LogUtils.getInstance().trackPage(page);
    }

    public static void logEvent(PageInfo.TipTarget page, ViewEvent event) {
        trackEvent(page, event);
    }

    public static void trackEvent(PageInfo.TipTarget page, ViewEvent event) {
        if (page == null || event == null) {
            return;
        }
        LogUtils.logEvent(page.getPageId() + " " + event.name + (event.extras != null ? " " + event.extras : ""));
    }

    /** Logs that the tip was shown on the page. */
    public static void show(TipGuide.TipTarget page, TipGuide.TipTarget tip, Object extras) {
        if (tip.isEnabled() && tip.isTrackable()) {
            LogUtils.logEvent(page.getPageId() + " " + tip.getPageName() + ".show");
        }
    }
}
