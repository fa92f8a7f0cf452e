package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.truman.common.data.Ticket;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads what the live room needs to enter: the episode and its room ticket. The result is a map
 * keyed by the simple class names {@code Episode} and {@code Ticket}, delivered on the main thread.
 */
public final class LiveTicketLoader {

    private LiveTicketLoader() {
    }

    /** The routed episode is used as it is; only its ticket is asked for. */
    public static ApiObservable<Map<String, Object>> loadByEpisode(String kePrefix, Episode episode) {
        return ApiObservable.zip(ApiObservable.just(episode),
                LotteryService.getApi().getTicket(kePrefix, episode.getId(), episode.getBizId(), episode.getBizType()),
                (Episode e, BaseRsp<Ticket> ticket) -> toMap(e, dataOf(ticket)))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get());
    }

    /** A failed response of either request ends the stream with its code and message. */
    public static ApiObservable<Map<String, Object>> loadByEpisodeId(String kePrefix, long episodeId, long bizId, int bizType) {
        return ApiObservable.zip(MediaApi.getInstance().getEpisode(kePrefix, episodeId, bizType, bizId),
                LotteryService.getApi().getTicket(kePrefix, episodeId, bizId, bizType),
                (BaseRsp<Episode> episode, BaseRsp<Ticket> ticket) -> toMap(dataOf(episode), dataOf(ticket)))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get());
    }

    private static <T> T dataOf(BaseRsp<T> rsp) throws ApiRspContentException {
        if (!rsp.isSuccess() || rsp.getData() == null) {
            throw new ApiRspContentException(rsp.getCode(), rsp.getMsg());
        }
        return rsp.getData();
    }

    private static Map<String, Object> toMap(Episode episode, Ticket ticket) {
        Map<String, Object> map = new HashMap<>();
        map.put(Episode.class.getSimpleName(), episode);
        map.put(Ticket.class.getSimpleName(), ticket);
        return map;
    }
}
