package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalrilor.bpen.command.BiBiCommand;

/**
 * Starts and stops the pen SDK's scan. A scan that can't start (Bluetooth off) fails at once; one
 * that finds no pen to connect to ends after SCAN_TIMEOUT. Both go to PenManager's delegates.
 */
public class PenScanner {
    public static final long SCAN_TIMEOUT = 15000;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = this::onTimeout;

    public PenScanner(Context context) {
        this.context = context;
    }

    public void startScan() {
        handler.removeCallbacks(timeout);
        if (!BiBiCommand.startScanWithQueue(context)) {
            PenManager.getInstance().delegate.onScanFail(new IllegalStateException("bluetooth is off"));
            return;
        }
        handler.postDelayed(timeout, SCAN_TIMEOUT);
    }

    public void stopScan() {
        handler.removeCallbacks(timeout);
        BiBiCommand.stopscan(context);
    }

    public final void onTimeout() {
        BiBiCommand.stopscan(context);
        if (PenManager.getInstance().getCurrentPen() == null) {
            PenManager.getInstance().delegate.onScanTimeout();
        }
    }
}
