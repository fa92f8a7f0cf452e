package unnamed;

import com.vallenix.android.ke.api.JPBKeApi;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The prime-class (精品班) service, under the main API host's primelecture path (as the other
 * prime-lecture calls), its calls as the app's observables.
 */
public final class JPBKeApis {

    public final JPBKeApi api;

    private JPBKeApis(JPBKeApi api) {
        this.api = api;
    }

    public static JPBKeApis getApi() {
        return new JPBKeApis(ApiFactory.getInstance().create(ApiConfig.getHost() + "primelecture/", JPBKeApi.class));
    }

    public ApiObservable<BaseRsp<List<JPBKeApi.PrimeLectureItem>>> fetchPrimeLectures(String kePrefix) {
        return new ApiObservable<>(api.fetchPrimeLectures(kePrefix));
    }
}
