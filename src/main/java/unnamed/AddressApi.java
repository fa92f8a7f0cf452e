/*
 * Builds one AddressApis service lazily, behind a synchronized getter, on the host's "android/"
 * path, and gives the screens its calls under their own names. Each wrapper returns the call
 * without running it. toBody turns an Address into the form map that the add and update calls
 * send, and leaves out any region field that is not set.
 */
package unnamed;

import com.vallenix.android.module.address.AddressApis;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The address service (AddressApis) on the main API host, and the calls of the address and
 * logistics screens by their names. The district data's pull url is also its version: a new url
 * means new data.
 */
public class AddressApi {
    /**
     * Created on the first getInstance call; the getter is synchronized so that two threads cannot
     * build two services.
     */
    private static AddressApi instance;
    private final AddressApis service;

    private AddressApi() {
        service = ApiFactory.getInstance().create(getBaseUrl(), AddressApis.class);
    }

    public static synchronized AddressApi getInstance() {
        if (instance == null) {
            instance = new AddressApi();
        }
        return instance;
    }

    public static AddressApi instance() {
        return getInstance();
    }

    /**
     * Appends "android/" with no separator of its own, so any slash between the two parts must
     * come from the host.
     */
    public static String getBaseUrl() {
        return ApiConfig.getHost() + "android/";
    }

    public static AddressApis getService() {
        return getInstance().service;
    }

    /** The form fields of an address as the add and update calls send them. */
    public static Map<String, Object> toBody(Address address) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", address.getName());
        map.put("phone", address.getPhone());
        // Province, city and county are left out of the map when null, while name, phone, address,
        // userId and defaultAddress are always put in, even when null.
        if (address.getProvince() != null) {
            map.put("province", address.getProvince());
        }
        if (address.getCity() != null) {
            map.put("city", address.getCity());
        }
        if (address.getCounty() != null) {
            map.put("county", address.getCounty());
        }
        map.put("address", address.getAddress());
        map.put("userId", address.getUserId());
        map.put("defaultAddress", address.isDefaultAddress());
        return map;
    }

    public ApiCall<BaseRsp<Address>> getAddress() {
        return service.getDefaultAddress();
    }

    public ApiCall<BaseRsp<List<Address>>> listAddresses() {
        return service.getMyAddressList();
    }

    public ApiCall<BaseRsp<String>> getDistrictVersion() {
        return service.getDistrictUrl();
    }

    public ApiCall<BaseRsp<List<District>>> listDistricts(String version) {
        return service.districtList(version);
    }

    /**
     * The wrapper names differ from the service's: this one calls getLogisticsDetailOldApi with a
     * url, while listProductExpresses calls the service's getLogisticsDetail with a product set
     * id.
     */
    public ApiCall<BaseRsp<List<LogisticsDetailKuaidi100.DataEntity>>> getLogisticsDetail(String url) {
        return service.getLogisticsDetailOldApi(url);
    }

    public ApiCall<BaseRsp<List<ProductExpress>>> listProductExpresses(String productSetId) {
        return service.getLogisticsDetail(productSetId);
    }
}
