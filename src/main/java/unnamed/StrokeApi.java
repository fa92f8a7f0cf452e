/*
 * Stroke history requests of a keynote: one of two URL lookups, for a whole page or for one
 * resource on it, and downloadStrokes to fetch the stroke entries as JSON elements from a URL.
 */
package unnamed;

import com.vallenix.android.module.video.refact.LiveApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * The keynote's stroke history: where a page's (or an open resource's) strokes are kept, and the
 * strokes themselves from that address.
 */
public final class StrokeApi {
    public static final StrokeApi INSTANCE = new StrokeApi();

    public static StrokeApi getInstance() {
        return INSTANCE;
    }

    /**
     * Each request asks ApiFactory for a LiveApi on the configured host; nothing is kept in this
     * class between calls.
     */
    public LiveApi api() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LiveApi.class);
    }

    public ApiObservable<BaseRsp<LiveApi.StrokeDataUrl>> getPageStrokeUrl(long episodeId, int pageNum, long bizId, int bizType) {
        return api().getStrokeDataUrlById(episodeId, pageNum, bizId, bizType);
    }

    public ApiObservable<BaseRsp<LiveApi.StrokeDataUrl>> getResourceStrokeUrl(long episodeId, int pageNum, long bizId, int bizType,
                                                                          int resourceType, int resourceId) {
        return api().getStrokeDataUrl(episodeId, pageNum, bizId, bizType, resourceType, resourceId);
    }

    public ApiObservable<BaseRsp<List<JsonElement>>> downloadStrokes(String url) {
        return api().getDataByUrl(url);
    }
}
