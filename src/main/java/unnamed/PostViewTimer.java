/*
 * Measures how long a post is viewed: start stores the post, source, extra and a monotonic start
 * time, and report sends the elapsed time to PostStatistics.
 */
package unnamed;

import android.os.SystemClock;

import com.vallenix.android.business.moment.bean.Post;

public class PostViewTimer {

    public Post post;
    public long startTime;
    public String source;
    public String extra;

    public void start(Post post, String source, String extra) {
        this.post = post;
        this.source = source;
        this.startTime = SystemClock.elapsedRealtime();
        this.extra = extra;
    }

    /**
     * Without a prior start the post is null and nothing is sent; report does not reset, so
     * repeated calls measure from the same start.
     */
    public void report() {
        if (post == null) {
            return;
        }
        PostStatistics.reportDuration(post, 
                SystemClock.elapsedRealtime() - startTime,
                2, source, extra);
    }

}
