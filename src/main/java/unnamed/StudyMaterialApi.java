/*
 * Retrofit GET endpoint that returns, as an Observable, a BaseRsp-wrapped download URL string for
 * one user study material id.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudyMaterialApi
{
    @GET("/primelecture/android/user_prime_lectures/study_materials/download_url")
    Observable<BaseRsp<String>> getDownloadUrl(@Query("user_study_material_id") final String p0);
}
