package unnamed;

import android.util.Base64;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.business.ke.downloader.LiveApi;
import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.engine.EpisodeMetaParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads what the replay room needs to enter: the episode, its room ticket and its replay meta
 * (EpisodeMeta), from the server or from a finished download. The result is a map keyed by the
 * simple class names, delivered on the main thread.
 */
public final class ReplayDataLoader {

    private ReplayDataLoader() {
    }

    /** Whether the episode was downloaded with its replay meta. */
    public static boolean hasLocalData(String kePrefix, long episodeId) {
        EpisodeDownloadMeta meta = DownloadManager.instance.readMeta(kePrefix, episodeId);
        return meta != null && meta.episodeMeta != null;
    }

    /** The downloaded episode and its meta; a download keeps no ticket. Call only when hasLocalData is true. */
    public static Map<String, Object> loadLocalData(String kePrefix, long episodeId) {
        EpisodeDownloadMeta meta = DownloadManager.instance.readMeta(kePrefix, episodeId);
        Map<String, Object> map = new HashMap<>();
        map.put(Episode.class.getSimpleName(), meta.episode);
        map.put(EpisodeMeta.class.getSimpleName(), meta.episodeMeta);
        return map;
    }

    public static ApiObservable<Map<String, Object>> loadByEpisode(String kePrefix, Episode episode) {
        return withMeta(kePrefix, LiveTicketLoader.loadByEpisode(kePrefix, episode));
    }

    public static ApiObservable<Map<String, Object>> loadById(String kePrefix, long episodeId, long bizId, int bizType) {
        return withMeta(kePrefix, LiveTicketLoader.loadByEpisodeId(kePrefix, episodeId, bizId, bizType));
    }

    /**
     * Adds the episode's replay meta, fetched off the main thread: the first of its meta files,
     * parsed by the room SDK's meta parser; a meta that can't be had ends the stream.
     */
    private static ApiObservable<Map<String, Object>> withMeta(String kePrefix, ApiObservable<Map<String, Object>> loaded) {
        return loaded.observeOn(SchedulerProvider.io())
                .map(map -> {
                    Episode episode = (Episode) map.get(Episode.class.getSimpleName());
                    LiveApi api = EpisodeApiFactory.metaApi(0);
                    BaseRsp<Urls> urls = api.getEpisodeMetas(kePrefix, 0, episode.getId(), episode.getBizId(), episode.getBizType())
                            .blockingFirst();
                    if (!urls.isSuccess() || urls.getData() == null || CollectionUtils.isEmpty(urls.getData().getUrls())) {
                        throw new ApiRspContentException(urls.getCode(), urls.getMsg());
                    }
                    byte[] bytes = api.getEpisodeMeta(urls.getData().getUrls().get(0)).blockingFirst().bytes();
                    EpisodeMeta meta = new EpisodeMetaParser().parseEpisodeMeta(bytes, bytes.length);
                    meta.setId(episode.getId());
                    meta.setOriginalMeta(Base64.encodeToString(bytes, Base64.NO_WRAP));
                    map.put(EpisodeMeta.class.getSimpleName(), meta);
                    return map;
                })
                .observeOn(MainScheduler.get());
    }
}
