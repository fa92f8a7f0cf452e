package unnamed;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.directory.data.OnlineLessonDirectoryData;
import com.vallenix.android.module.souti.answer.directory.data.TextbookDirectoryData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The search app's answer service: textbooks and online lessons, all and collected. Lists are
 * paged by the id of the last item already shown (0 for the first page).
 */
public interface AppApi extends SearchRepository {

    @GET("answer/textbooks")
    ApiObservable<BaseRsp<List<Textbook>>> getTextbooks(@Query("startId") Integer startId);

    @GET("answer/online-lessons")
    ApiObservable<BaseRsp<List<OnlineLesson>>> getOnlineLessons(@Query("startId") Integer startId);

    @GET("answer/collects/textbooks")
    ApiObservable<BaseRsp<List<Textbook>>> getCollectTextbooks(@Query("startId") Integer startId);

    @GET("answer/collects/online-lessons")
    ApiObservable<BaseRsp<List<OnlineLesson>>> getCollectOnlineLessons(@Query("startId") Integer startId);

    @GET("answer/textbooks/{id}/directory")
    ApiObservable<BaseRsp<TextbookDirectoryData>> getTextbookDirectory(@Path("id") int id);

    @GET("answer/online-lessons/{id}/directory")
    ApiObservable<BaseRsp<OnlineLessonDirectoryData>> getOnlineLessonDirectory(@Path("id") int id);

    /** type: the answer type's server code (1 textbook, 2 online lesson). */
    @FormUrlEncoded
    @POST("answer/collects/add")
    ApiObservable<BaseRsp<Boolean>> addCollect(@Field("id") int id, @Field("type") int type);

    @FormUrlEncoded
    @POST("answer/collects/cancel")
    ApiObservable<BaseRsp<Boolean>> cancelCollect(@Field("id") int id, @Field("type") int type);
}
