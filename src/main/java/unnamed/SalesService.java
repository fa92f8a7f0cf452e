package unnamed;

import com.vallenix.android.business.sales_view.SalesCommentRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the sales pages' lists: the comments on a content, paged by a cursor.
 */
public interface SalesService {

    static SalesService getApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), SalesService.class);
    }

    /** The comments of type and target after the cursor nextId (0 for the first page). */
    @GET("/android/v3/content_comments")
    ApiObservable<SalesCommentRsp> listComments(@Query("type") int type, @Query("target_id") int targetId,
            @Query("next_id") int nextId, @Query("len") int len);
}
