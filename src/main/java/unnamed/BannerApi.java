package unnamed;

import com.vallenix.android.module.souti.temp.banner.Banner;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Banners of a page position, with the image size that the screen shows them at.
 */
public interface BannerApi {

    static BannerApi api() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/college/android/", BannerApi.class);
    }

    @GET("banner/getBanners")
    ApiCall<BaseRsp<List<Banner>>> getBanners(@Query("type") int type, @Query("position") int position,
            @Query("width") int width, @Query("height") int height);
}
