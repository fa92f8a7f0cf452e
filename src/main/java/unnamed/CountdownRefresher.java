/*
 * Refreshes a sale view's goods status once a second while a chosen lecture is within a day of its
 * sale start or, once on sale, within a day of its stop. Each startCountdown call removes the
 * previous tick task first, so at most one task runs per refresher, and stopCountdown removes it.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.concurrent.TimeUnit;

public class CountdownRefresher {

    public Runnable tickTask;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, so ticks run on
     * that thread and it needs a Looper.
     */
    public Handler handler = new Handler();

    public void stopCountdown() {
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
        tickTask = null;
    }

    public void startCountdown(final LectureSPUDetail detail, final View view) {
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
        }
        if (detail.getChosenLecture() == null) {
            return;
        }
        long startSaleMs = detail.getChosenLecture().getStartSaleTime();
        long endSaleMs = detail.getChosenLecture().getStopSaleTime();
        long nowMs = System.currentTimeMillis();
        // 开售前1天内才需要刷新
        long aDayMs = TimeUnit.DAYS.toMillis(1);
        // E.g. start 30 hours away gives 30h > 24h and returns; start 2 hours away falls through
        // and ticks.
        if (startSaleMs - nowMs > aDayMs) {
            return;
        }
        // When nowMs equals startSaleMs this is skipped and ticking starts; after the stop time,
        // endSaleMs - nowMs is negative, so ticking also starts.
        if (nowMs > startSaleMs) {
            // 已开售时, 停售前1天内才需要刷新
            if (endSaleMs - nowMs > aDayMs) {
                return;
            }
        }

        tickTask = new Runnable() {
            @Override
            public void run() {
                GoodsStatusHelper.updateStatus(view, detail);
                // The first run is immediate via post; it then re-posts itself every second until
                // removed.
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            }
        };
        handler.post(tickTask);
    }
}
