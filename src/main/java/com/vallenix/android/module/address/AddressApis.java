/*
 * Declares the Retrofit endpoints for the current user's address book, for district data and for
 * logistics tracking. Each call returns an ApiCall that wraps a BaseRsp. Paths are relative to the
 * client's base URL, except where a method takes an @Url argument.
 */
package com.vallenix.android.module.address;

import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.ApiCall;

public interface AddressApis {

    @GET("my/addresses")
    ApiCall<BaseRsp<List<Address>>> getMyAddressList();//获取当前用户下的地址列表

    @GET("my/addresses/default")
    ApiCall<BaseRsp<Address>> getDefaultAddress();//默认地址接口

    /**
     * Every entry of the map is sent as a form field. convert=0 is fixed in the path, so callers
     * cannot change it.
     */
    @FormUrlEncoded
    @POST("my/addresses/add?convert=0")
    ApiCall<BaseRsp<Address>> addAddress(@FieldMap Map<String, Object> map);//添加地址

    @FormUrlEncoded
    @POST("my/addresses/{addressId}/update?convert=0")
    ApiCall<BaseRsp<Boolean>> updateAddress(@Path("addressId") long addressId, @FieldMap Map<String, Object> map);

    @POST("my/addresses/{addressId}/setdefault")
    ApiCall<BaseRsp<String>> setDefaultAddress(@Path("addressId") long addressId);

    @POST("my/addresses/{addressId}/delete")
    ApiCall<BaseRsp<Boolean>> deleteAddress(@Path("addressId") long addressId);

    @GET
    ApiCall<BaseRsp<List<LogisticsDetailKuaidi100.DataEntity>>> getLogisticsDetailOldApi(@Url() String url);

    @GET("district/pullurl")
    ApiCall<BaseRsp<String>> getDistrictUrl();

    /**
     * This follows the same pattern: the caller supplies the full URL of the district list.
     */
    @GET
    ApiCall<BaseRsp<List<District>>> districtList(@Url String url);

    // 获取物流信息
    @GET("orders/logistics/detail?")
    ApiCall<BaseRsp<List<ProductExpress>>> getLogisticsDetail(
            @Query("express_product_set_id") String expressProductSetId
    );
}
