package unnamed;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The answer search's calls: words suggested for what is typed, and the textbooks and online
 * lessons whose names match a keyword.
 */
public interface SearchRepository {

    @GET("answer/search/associate-words")
    ApiObservable<BaseRsp<List<String>>> getAssociateWords(@Query("keyword") String keyword);

    @GET("answer/search/online-lessons")
    ApiObservable<BaseRsp<List<OnlineLesson>>> searchOnlineLessons(@Query("keyword") String keyword);

    @GET("answer/search/textbooks")
    ApiObservable<BaseRsp<List<Textbook>>> searchTextbooks(@Query("keyword") String keyword);
}
