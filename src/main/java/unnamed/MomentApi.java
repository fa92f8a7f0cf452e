package unnamed;

import com.vallenix.android.moment.home.feed.data.ReportContent;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The community (moment) service: posts, reports and the rest of the feed.
 */
public interface MomentApi {

    String PATH = "/moment/android";

    static MomentApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + PATH + "/", MomentApi.class);
    }

    /**
     * The full URL of a community endpoint, e.g. url("/post/upload").
     */
    static String url(String path) {
        return ApiConfig.getBaseUrl() + PATH + path;
    }

    @GET("report/contents")
    ApiObservable<BaseRsp<List<ReportContent>>> getReportContents();

    @FormUrlEncoded
    @POST("report")
    ApiObservable<BaseRsp<Boolean>> report(@Field("objectId") long objectId, @Field("objectType") int objectType,
                                           @Field("reportType") int reportType);
}
