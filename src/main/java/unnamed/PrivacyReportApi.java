/*
 * Retrofit declaration of a form-encoded POST to /app/android/report that sends the ruleId and
 * quiz fields and returns a BaseRsp of PrivacyData.
 */
package unnamed;

import com.vallenix.android.module.account.privacy.PrivacyData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrivacyReportApi {

    @FormUrlEncoded
    @POST("/app/android/report")
    ApiObservable<BaseRsp<PrivacyData>> reportPrivacyRule(@Field("ruleId") long ruleId, @Field("quiz") int quiz);
}
