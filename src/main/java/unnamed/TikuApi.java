/*
 * Retrofit declarations for two tiku endpoints. A POST reports the displayed cards and gets back a
 * map of cards keyed by long id, and a GET checks whether the user is special for a tiku prefix.
 */
package unnamed;

import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TikuApi {

    @POST("tiku_config/report_display_cards")
    ApiObservable<BaseRsp<Map<Long, QuestionCard>>> reportDisplayCards(
            @Body CardsRequest request);

    @GET("privilege_tags/is_special_tiku_user")
    ApiObservable<BaseRsp<Boolean>> isSpecialTikuUser(@Query("tiku_prefix") String tikuPrefix);
}
