package unnamed;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The search app's answer service: textbooks and online lessons, all and collected. Lists are
 * paged by the id of the last item already shown (0 for the first page).
 */
public interface AppApi {

    @GET("answer/textbooks")
    ApiObservable<BaseRsp<List<Textbook>>> getTextbooks(@Query("startId") Integer startId);

    @GET("answer/online-lessons")
    ApiObservable<BaseRsp<List<OnlineLesson>>> getOnlineLessons(@Query("startId") Integer startId);

    @GET("answer/collects/textbooks")
    ApiObservable<BaseRsp<List<Textbook>>> getCollectTextbooks(@Query("startId") Integer startId);

    @GET("answer/collects/online-lessons")
    ApiObservable<BaseRsp<List<OnlineLesson>>> getCollectOnlineLessons(@Query("startId") Integer startId);
}
