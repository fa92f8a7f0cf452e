/*
 * Delivers progress from any thread to a ProgressListener on the main thread. publishProgress
 * wraps the counts and extra object in a Progress and sends it as message 1 to this Handler. The
 * Handler is bound to the main Looper, so handleMessage passes it on there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.taskqueue.request.Progress;

public class ProgressHandler extends Handler implements ProgressReporter {

    public final ProgressListener listener;

    public ProgressHandler(ProgressListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void publishProgress(long cur, long sum, Object extra) {
        Progress progress = new Progress(cur, sum);
        progress.extra = extra;
        obtainMessage(1, progress).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (listener != null) {
                listener.onProgress((Progress) msg.obj);
            }
            return;
        }
        super.handleMessage(msg);
    }

}
