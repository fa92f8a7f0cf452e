package unnamed;

import com.vallenix.android.business.sales_view.SalesCommentRsp;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectRequest;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the sales pages: the comments on a content, paged by a cursor, and the
 * teachers that a group content's buyer picks from.
 */
public interface SalesService {

    static SalesService getApi() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), SalesService.class);
    }

    /** The comments of type and target after the cursor nextId (0 for the first page). */
    @GET("/android/v3/content_comments")
    ApiObservable<SalesCommentRsp> listComments(@Query("type") int type, @Query("target_id") int targetId,
            @Query("next_id") int nextId, @Query("len") int len);

    /** The teachers to pick from for a content, from offset start. */
    @GET("/android/v3/sales/group/teachers")
    ApiObservable<BaseRsp<List<SelectTeacher>>> listTeachers(@Query("content_id") long contentId, @Query("content_type") int contentType,
            @Query("start") Integer start, @Query("len") int len);

    /** The buyer's pick; the answer is the teacher with the context of the pick. */
    @POST("/android/v3/sales/group/select_teacher")
    ApiObservable<BaseRsp<SelectTeacherResult>> selectTeacher(@Body SelectRequest request);
}
