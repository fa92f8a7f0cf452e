package unnamed;

import com.vallenix.android.module.account.subject.City;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The regions one can sit an exam in, one level at a time: id 0 lists the provinces, a province's
 * id lists its cities.
 */
public interface CityApi {

    static CityApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), CityApi.class);
    }

    @GET("/android/cities")
    ApiObservable<BaseRsp<ArrayList<City>>> listCities(@Query("parentId") long parentId);
}
