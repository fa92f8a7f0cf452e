/*
 * Retrofit interface for the current user's quick phrases, all under the IM path of the configured
 * base URL. List and search page by start offset and len; create and update send title and content
 * as form fields, and delete is a POST to the phrase's delete path.
 */
package unnamed;

import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's own quick phrases in chat: list, search, add, edit and delete.
 */
public interface PhraseApi {

    /**
     * Asks ApiFactory for a service on every call, reading the base URL each time.
     */
    static PhraseApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", PhraseApi.class);
    }

    @GET("user_phrases")
    ApiCall<BaseRsp<List<Phrase>>> listPhrases(@Query("start") int start, @Query("len") int len);

    @GET("user_phrases/fuzzy_query")
    ApiCall<BaseRsp<List<Phrase>>> searchPhrases(@Query("query_item") String query, @Query("start") int start, @Query("len") int len);

    @FormUrlEncoded
    @POST("user_phrases")
    ApiCall<BaseRsp<Phrase>> createPhrase(@Field("title") String title, @Field("content") String content);

    @FormUrlEncoded
    @POST("user_phrases/{id}")
    ApiCall<BaseRsp<Phrase>> updatePhrase(@Path("id") int id, @Field("title") String title, @Field("content") String content);

    @POST("user_phrases/{id}/delete")
    ApiCall<BaseRsp<Boolean>> deletePhrase(@Path("id") int id);
}
