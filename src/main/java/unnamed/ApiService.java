package unnamed;

import com.vallenix.android.moment.home.examexperience.ExamTabInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The exam-experience labels of the community service: the user's tabs, in the user's order, and
 * saving a new order.
 */
public interface ApiService {

    static ApiService getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + MomentApi.PATH + "/", ApiService.class);
    }

    /** The labels, each a tab of the exam-experience page; one may come marked selected. */
    @GET("recommend/exam/labels")
    ApiObservable<BaseRsp<List<ExamTabInfo>>> getExamTabs();

    /** Saves the labels' order (their ids, first to last). */
    @POST("recommend/exam/labels/sort")
    ApiObservable<BaseRsp> updateTabOrder(@Body List<Integer> labelIds);
}
