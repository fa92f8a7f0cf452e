/*
 * Keeps a local database table of places in step with the district tree served by AddressApi. A
 * run, or checkVersion, asks the server for the current list version and compares it with the
 * version saved in preferences. Only when nothing is saved or the two differ does it download the
 * districts, wipe the table, write the tree as flat Place rows and save the new version. The
 * callback gets true only when new data was written. An empty version, an empty list or an error
 * gives false and resets the saved version, and a matching version also gives false.
 */
package com.vallenix.android.module.address.logic;

import android.content.Context;

import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.db.AddressDatabase;
import com.vallenix.android.module.address.db.Place;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.BackgroundSchedulers;
import unnamed.BooleanPreferenceStore;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.MainScheduler;
import unnamed.StringUtils3;

public class CityListParser extends Thread {
    /**
     * Holds the last version string returned by the server; requestVersion sets it before the
     * comparison.
     */
    public String version;

    public CityListParser(Context context) {

    }

    public static void resetVersion(String version) {
        BooleanPreferenceStore.put("module.address", "district.list.version2", version);
    }

    public static String getSavedVersion() {
        return BooleanPreferenceStore.get("module.address", "district.list.version2", "");
    }

    // Places are written to the database in batches of 1000.
    public final void addPlace(int code, String name, int depth, List<Place> places) {
        places.add(new Place(code, name, depth));
        // The buffer is flushed and cleared exactly when it reaches 1000, so it never holds more
        // than that, and buildPlaces must insert whatever remains at the end.
        if (places.size() == 1000) {
            insertPlaces(places);
            places.clear();
        }
    }

    public final void clearPlaces() {
        AddressDatabase.getInstance().placeDao().clear();
    }

    public void insertPlaces(List<Place> places) {
        // Guards the final flush in buildPlaces, which gets an empty list whenever the total row
        // count is a multiple of 1000.
        if (places == null || places.size() == 0) return;
        AddressDatabase.getInstance().placeDao().insert(places);
    }

    public void checkVersion(Callback<Boolean> callback) {
        requestVersion(callback);
    }

    public final void fetchDistricts(String version, Callback<Boolean> callback) {
        // The database work in map runs on a new background thread, and the observer receives the
        // result on the main thread.
        AddressApi.getInstance().listDistricts(version)
                .observeOn(BackgroundSchedulers.newThread())
                .<Boolean>map(rsp -> {
                    // An empty list clears the saved version so the next check downloads again,
                    // and it leaves the existing table untouched.
                    if (CollectionUtils.isEmpty(rsp.getData())) {
                        resetVersion(null);
                        return false;
                    } else {
                        // The table is cleared before the rows are built, so it holds only the new
                        // tree. The version is saved last, only after every row has been inserted.
                        clearPlaces();
                        buildPlaces(rsp.getData());
                        resetVersion(version);
                        return true;
                    }
                })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseApiObserver<Boolean>() {
                    @Override
                    public void onHttpError(int code, Throwable e) {
                        super.onHttpError(code, e);
                        resetVersion(null);
                        if (callback != null) callback.accept(false);
                    }

                    @Override
                    public void onResult(Boolean data) {
                        if (callback != null) callback.accept(data);
                    }
                });
    }

    public final void requestVersion(Callback<Boolean> callback) {
        AddressApi.getInstance().getDistrictVersion()
                .subscribe(new ApiObserverNew<BaseRsp<String>>() {
                    @Override
                    public void processError(Throwable throwable) {
                        super.processError(throwable);
                        resetVersion(null);
                        if (callback != null) callback.accept(false);
                    }

                    @Override
                    public void onData(BaseRsp<String> rsp) {
                        version = rsp.getData();
                        if (StringUtils3.isEmpty(version)) {
                            resetVersion(null);
                            if (callback != null) callback.accept(false);
                        } else {
                            String cur = getSavedVersion();
                            // A matching saved version means the table is already current, so
                            // nothing is downloaded and the callback gets false.
                            if (StringUtils3.isEmpty(cur) || !cur.equals(version)) {
                                fetchDistricts(version, callback);
                            } else {
                                if (callback != null) callback.accept(false);
                            }
                        }
                    }
                });
    }

    public final void buildPlaces(List<District> rows) {
        List<Place> places = new ArrayList<>();
        int id = 100000;
        for (District district : rows) {
            // Worked through from 100000: the first top-level district gets (10+1)*10000 = 110000.
            // Its first child gets 110000/100*100+100 = 110100, and that child's children get
            // 110101 and 110102. The next child rounds 110102 down to 110100 and adds 100, giving
            // 110200. The next top-level district, after 110203, gets (11+1)*10000 = 120000. Each
            // level stays in its own two digits only while no district has more than 99 children.
            id = (id / 10000 + 1) * 10000;
            addPlace(id, district.getValue().getName(), 1, places);

            for (District sub : district.getChildren()) {
                id = (id / 100) * 100 + 100;
                addPlace(id, sub.getValue().getName(), 2, places);

                for (District subSub : sub.getChildren()) {
                    id++;
                    addPlace(id, subSub.getValue().getName(), 3, places);
                }
            }
        }
        // Writes the rows addPlace left below the 1000 threshold.
        insertPlaces(places);
    }

    @Override
    public void run() {
        super.run();
        // The null callback means a run on this thread syncs without reporting a result.
        checkVersion(null);
    }
}
