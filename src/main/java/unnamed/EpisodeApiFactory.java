package unnamed;

import com.vallenix.android.business.ke.downloader.LiveApi;

/**
 * The replay endpoints that an episode download reads: the keynote and chunk paths, and the urls
 * of the episode's meta files.
 */
public class EpisodeApiFactory {

    public static LiveApi chunkApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LiveApi.class);
    }

    // The downloader asks for meta api 0, the app's own host.
    public static LiveApi metaApi(int hostType) {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LiveApi.class);
    }
}
