/*
 * Process-wide singleton holding three pluggable callbacks: one opens an episode, one plays it,
 * and one reports a timed statistics event. Callers assign them through the public fields and read
 * them back through the getters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;

public class CourseRouterHolder {

    public static volatile CourseRouterHolder instance;
    /**
     * Stays null until some caller assigns it, and the getters return it as is, so callers must
     * handle null.
     */
    public EpisodeOpener episodeOpener;
    public EpisodePlayer episodePlayer;
    public StatisticsReporter reporter;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static CourseRouterHolder getInstance() {
        if (instance == null) {
            synchronized (CourseRouterHolder.class) {
                if (instance == null) {
                    instance = new CourseRouterHolder();
                }
            }
        }
        return instance;
    }

    public StatisticsReporter getReporter() {
        return reporter;
    }

    public EpisodeOpener getEpisodeOpener() {
        return episodeOpener;
    }

    public EpisodePlayer getEpisodePlayer() {
        return episodePlayer;
    }

    public interface StatisticsReporter {
        void report(Context context, String event, long startTime);
    }

    public interface EpisodeOpener {
        void open(@NonNull Activity activity, @NonNull String prefix, @NonNull Episode episode);
    }

    public interface EpisodePlayer {
        void play(@NonNull Activity activity, @NonNull String prefix, @NonNull Episode episode);
    }
}
