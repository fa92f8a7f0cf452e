/*
 * Runs a task carried in a message on the given Looper's thread: message code 0 calls the task's
 * a(), code 1 calls its c(), and any other code calls neither.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    public CallbackHandler(com.xiaomi.push.am amVar, Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        com.xiaomi.push.am.b task = (com.xiaomi.push.am.b) message.obj;
        int i = message.what;
        if (i == 0) {
            task.a();
        } else if (i == 1) {
            task.c();
        }
        super.handleMessage(message);
    }
}
