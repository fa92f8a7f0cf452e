package unnamed;

import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.data.CoursesetExerciseList;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A course set's papers and the user's exercises on them, a page at a time (zero-based page
 * index and page size).
 */
public interface CoursesetApi {

    static CoursesetApi getInstance() {
        return ApiFactory.getInstance().create(AppServiceUrls.getBaseUrl(), CoursesetApi.class);
    }

    @GET("paper/papers")
    ApiCall<BaseRsp<List<CourseSetPaper>>> listPapers(@Query("courseSetId") int coursesetId,
                                                       @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("paper/exercises")
    ApiCall<BaseRsp<CoursesetExerciseList>> listExercises(@Query("courseSetId") int coursesetId,
                                                          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
