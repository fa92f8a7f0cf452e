package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads what the mp4 player plays: an episode and its media files (one per format), from the
 * server or from a finished download. The result is a map keyed by the simple class names
 * {@code Episode} and {@code MediaMeta} (the latter a list).
 */
public final class EpisodeLoader {

    private EpisodeLoader() {
    }

    /** Whether the episode was downloaded and its media file is on disk. */
    public static boolean hasLocalVideo(String keCourse, long episodeId) {
        EpisodeDownloadMeta meta = DownloadManager.instance.readMeta(keCourse, episodeId);
        return meta != null && meta.mediaMeta != null && new File(DownloadPaths.getMediaPath(keCourse, episodeId,
                meta.episode.getReplayDataVersion(), meta.mediaMeta.getFormat())).isFile();
    }

    /** The downloaded episode with its one downloaded format; call only when hasLocalVideo is true. */
    public static Map<String, Object> loadLocalEpisode(String keCourse, long episodeId) {
        EpisodeDownloadMeta meta = DownloadManager.instance.readMeta(keCourse, episodeId);
        return toMap(meta.episode, Collections.singletonList(meta.mediaMeta));
    }

    /** A failed response of either request ends the stream with its code and message. */
    public static ApiObservable<Map<String, Object>> loadEpisode(String keCourse, long episodeId, long bizId, int bizType) {
        MediaApi api = MediaApi.getInstance();
        return ApiObservable.zip(api.getEpisode(keCourse, episodeId, bizType, bizId),
                api.getMediaMetas(keCourse, episodeId, 0, bizType, bizId),
                (BaseRsp<Episode> episode, BaseRsp<List<MediaMeta>> metas) -> toMap(dataOf(episode), dataOf(metas)));
    }

    private static <T> T dataOf(BaseRsp<T> rsp) throws ApiRspContentException {
        if (!rsp.isSuccess() || rsp.getData() == null) {
            throw new ApiRspContentException(rsp.getCode(), rsp.getMsg());
        }
        return rsp.getData();
    }

    private static Map<String, Object> toMap(Episode episode, List<MediaMeta> metas) {
        Map<String, Object> map = new HashMap<>();
        map.put(Episode.class.getSimpleName(), episode);
        map.put(MediaMeta.class.getSimpleName(), metas);
        return map;
    }
}
