/*
 * Retrofit endpoints for account data, each returning an ApiObservable of a BaseRsp wrapper: child
 * cities by parent id, a nickname check, the instruction list, and a multipart image upload.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.subject.City;
import com.vallenix.android.module.account.user.data.Instruction;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {

    @GET("/android/announcement/tag/list")
    ApiObservable<BaseRsp<ArrayList<City>>> getCitiesByParent(@Query("parentId") long parentId);

    @GET("/android/userinfo/nickname/check")
    ApiObservable<BaseRsp<Boolean>> checkNickname(@Query("nickName") String nickName);

    /**
     * Allows a cached response up to 3600 seconds stale to be used in place of a network call.
     */
    @Headers("Cache-Control:max-stale=3600")
    @GET("/android/userinfo/instructions/list")
    ApiObservable<BaseRsp<Instruction>> getInstructions();

    @Multipart
    @POST("/android/userinfo/images/upload")
    ApiObservable<BaseRsp<BaseData>> uploadImage(@Part MultipartBody.Part part);
}
