package unnamed;

import com.vallenix.android.module.address.db.AddressDatabase;
import com.vallenix.android.module.address.db.Place;

import java.util.List;

/**
 * The provinces, cities and counties of the local district table. A place's code holds its
 * parents: a province is P0000, its cities P0100, P0200..., a city's counties C01, C02...
 */
public class PlaceManager {
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_COUNTY = 3;

    private static final PlaceManager INSTANCE = new PlaceManager();

    public static PlaceManager getInstance() {
        return INSTANCE;
    }

    public List<Place> getProvinces() {
        return AddressDatabase.getInstance().placeDao().query(TYPE_PROVINCE, 0, Integer.MAX_VALUE);
    }

    public List<Place> getCities(int provinceId) {
        int from = provinceId / 10000 * 10000;
        return AddressDatabase.getInstance().placeDao().query(TYPE_CITY, from, from + 10000);
    }

    public List<Place> getCounties(int cityId) {
        int from = cityId / 100 * 100;
        return AddressDatabase.getInstance().placeDao().query(TYPE_COUNTY, from, from + 100);
    }

    public Place findProvince(String name) {
        return name == null ? null : AddressDatabase.getInstance().placeDao().findByName(TYPE_PROVINCE, name);
    }

    public Place findCity(String name) {
        return name == null ? null : AddressDatabase.getInstance().placeDao().findByName(TYPE_CITY, name);
    }
}
