/*
 * Retrofit GET to manual-rule/manualPageInfoMeta that sends the id as the sheetId query parameter
 * and returns page area info.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ManualPageInfoApi {
    @GET("manual-rule/manualPageInfoMeta")
    ApiObservable<BaseRsp<List<PageAreaInfo>>> getManualPageInfo(@Query("sheetId") long id);
}
