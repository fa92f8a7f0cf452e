package unnamed;

import com.vallenix.android.truman.common.data.EpisodeMeta;

/** What a replay room's engine is created for: the course, the episode, its data version and meta. */
public class ReplayEngineArgs {
    public final String kePrefix;
    public final long courseId;
    public final long episodeId;
    public final int dataVersion;
    public final int bizType;
    public final long bizId;
    public final EpisodeMeta episodeMeta;

    public ReplayEngineArgs(String kePrefix, long courseId, long episodeId, int dataVersion, int bizType, long bizId,
                            EpisodeMeta episodeMeta) {
        this.kePrefix = kePrefix;
        this.courseId = courseId;
        this.episodeId = episodeId;
        this.dataVersion = dataVersion;
        this.bizType = bizType;
        this.bizId = bizId;
        this.episodeMeta = episodeMeta;
    }
}
