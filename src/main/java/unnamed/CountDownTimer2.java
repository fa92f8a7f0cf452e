/*
 * Repeats a task on the main thread every second: start() posts the self-reposting tick one second
 * later, and cancel() removes it, which ends the chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread once a second, from start() until cancel().
 */
public class CountDownTimer2 {
    public static final long TICK_MILLIS = 1000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable onTick;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick.run();
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public CountDownTimer2(Runnable onTick) {
        this.onTick = onTick;
    }

    public void start() {
        // Removing first makes a repeated start() restart the one-second wait instead of running
        // two chains of ticks.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
