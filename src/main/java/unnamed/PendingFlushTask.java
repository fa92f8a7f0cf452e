/*
 * Runnable for one MiTinyDataClient.a.a_2. If its a_8 is non-empty, it calls b on it; otherwise a
 * non-null result of a gets cancel(false), and then a receives null.
 */
package unnamed;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

public class PendingFlushTask implements Runnable {
    public final MiTinyDataClient.a.a_2 this$0;

    public PendingFlushTask(MiTinyDataClient.a.a_2 queue) {
        this.this$0 = queue;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.this$0.a_8.size() != 0) {
            MiTinyDataClient.a.a_2.b(this.this$0);
        } else if (MiTinyDataClient.a.a_2.a(this.this$0) != null) {
            MiTinyDataClient.a.a_2.a(this.this$0).cancel(false);
            MiTinyDataClient.a.a_2.a(this.this$0, null);
        }
    }
}
