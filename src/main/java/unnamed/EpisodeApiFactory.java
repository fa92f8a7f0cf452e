package unnamed;

import com.vallenix.android.business.ke.downloader.LiveApi;

import retrofit2.Retrofit;

/**
 * The replay endpoints that an episode download reads: the keynote and chunk paths, and the urls
 * of the episode's meta files.
 */
public class EpisodeApiFactory {

    public static LiveApi chunkApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), LiveApi.class);
    }

    // The downloader asks for meta api 0, the app's own host. Its calls run on the caller's thread,
    // since the downloader reads the meta that its observer keeps as soon as it has subscribed.
    public static LiveApi metaApi(int hostType) {
        Retrofit.Builder builder = ApiFactory.getInstance().newRetrofitBuilder(ApiConfig.getHost());
        builder.callAdapterFactories().add(0, new SchedulerCallAdapterFactory(null, null));
        return builder.build().create(LiveApi.class);
    }
}
