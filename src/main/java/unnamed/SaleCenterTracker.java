/*
 * Records sale centre analytics events through ClickLogger, with the ids of the guide, sale centre
 * and content they concern, and times how long a guide page stays open. The timing state is three
 * static fields shared by all callers: resetSession starts a session, pause and resume bracket the
 * time to leave out, and trackPageLeave reads them to report the duration. track builds every
 * event, and trackClick, trackPageLeave and logGuideShow only shape its arguments.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.SaleContent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tracks the sale centre's events (shows, clicks, guide switches) with the guide, sale centre and
 * content they happen on, and how long a guide page was looked at in its session (paused time
 * left out).
 */
public class SaleCenterTracker {
    /**
     * Times are SystemClock.elapsedRealtime() milliseconds, and pausedAt is 0 whenever no pause is
     * open, which resume and trackPageLeave test for.
     */
    public static long sessionStart = SystemClock.elapsedRealtime();
    public static long pausedAt;
    public static long pausedTime;

    public static void resetSession() {
        sessionStart = SystemClock.elapsedRealtime();
        pausedAt = 0;
        pausedTime = 0;
    }

    public static void pause() {
        pausedAt = SystemClock.elapsedRealtime();
    }

    public static void resume() {
        if (pausedAt > 0) {
            // Adds the length of the pause that just closed; a resume with no open pause changes
            // nothing.
            pausedTime += SystemClock.elapsedRealtime() - pausedAt;
            pausedAt = 0;
        }
    }

    public static void trackPageLeave(FullGuideCenter.SaleGuide guide, ContentSPUFragment fragment, String bizName) {
        // While paused, the page is timed only up to the pause. For example, a session from 1000,
        // paused from 5000 to 7000 and left at 10000 gives 10000 - 1000 - 2000 = 7000 ms.
        long end = pausedAt > 0 ? pausedAt : SystemClock.elapsedRealtime();
        SaleContent content = fragment.getViewModel() != null ? fragment.getViewModel().getContentLiveData(true).getValue() : null;
        track("page_leave", guide, content != null ? content.getContentSPUDetail() : null, fragment.getActivity(),
                java.util.Collections.singletonMap("duration", String.valueOf(end - sessionStart - pausedTime)), bizName);
    }

    public static void track(String event, FullGuideCenter.SaleGuide guide, ContentSPUDetail detail, Activity activity,
                             Map<String, ?> extras, String bizName) {
        // Keys keep their insertion order, and an extras entry with a key already set, such as
        // sale_center_id from logGuideShow, replaces the earlier value.
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put("biz_name", bizName);
        if (guide != null) {
            properties.put("guide_id", String.valueOf(guide.getId()));
            if (guide.getSaleCenter() != null) {
                properties.put("sale_center_id", String.valueOf(guide.getSaleCenter().getId()));
            }
        }
        if (detail != null) {
            properties.put("content_spu_id", String.valueOf(detail.getId()));
        }
        if (extras != null) {
            for (Map.Entry<String, ?> entry : extras.entrySet()) {
                properties.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Without an activity the event is built but not logged.
        if (activity != null) {
            ClickLogger.getInstance().logEvent(activity, event, properties);
        }
    }

    public static void trackClick(String element, FullGuideCenter.SaleGuide guide, ContentSPUDetail detail, Activity activity,
                                  Map<String, ?> extras, String bizName) {
        track("click_" + element, guide, detail, activity, extras, bizName);
    }

    public static void logGuideShow(GuideCenter.SaleCenter saleCenter, ContentSPUDetail detail, Activity activity, String bizName) {
        track("guide_show", null, detail, activity,
                saleCenter != null ? java.util.Collections.singletonMap("sale_center_id", saleCenter.getId()) : null, bizName);
    }
}
