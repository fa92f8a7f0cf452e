package unnamed;

import com.vallenix.android.module.kaoyan.wordbase.data.CollectWords;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The English word service of one kaoyan course (base api.example/android/{tiCourse}/): the words
 * that the user looks up and collects into the new-word book.
 */
public interface WordApi {

    static WordApi getInstance(String tiCourse) {
        return ApiFactory.getInstance().create(ApiConfig.getHost() + "android/" + tiCourse + "/", WordApi.class);
    }

    /** A word looked up by its spelling, with whether it is in the new-word book; from as below. */
    @GET("englishword/search_word")
    ApiObservable<BaseRsp<Word>> queryWord(@Query("word") String word, @Query("from") int from);

    /** from tells which screen the word was collected on. */
    @POST("englishword/collect/add")
    ApiObservable<BaseRsp<Boolean>> addCollect(@Query("word_id") int wordId, @Query("from") int from);

    /** Words looked up by id (ids joined with commas, e.g. "5,9"), each with whether it is collected. */
    @GET("englishword/batch_search_word")
    ApiObservable<BaseRsp<List<Word>>> fetchWords(@Query("words") String wordIds, @Query("from") int from);

    @POST("englishword/collect/remove")
    ApiObservable<BaseRsp<Boolean>> removeCollect(@Query("word_id") int wordId, @Query("from") int from);

    /** The new-word book, a page at a time: next_id is the nextId of the page before (0 first). */
    @GET("englishword/collect/list")
    ApiObservable<BaseRsp<CollectWords>> getCollectWords(@Query("next_id") long nextId);
}
