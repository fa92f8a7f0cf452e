/*
 * Pages goods for one prefix using an offset key, and publishes the course nav. The first load
 * fetches the nav, posts it to navLiveData, then fetches the first goods page, so the nav is known
 * before the first items arrive; later loads fetch only goods. Queries use provinceFilter's id and
 * the location set by the fragment.
 */
package com.vallenix.android.ke.home;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.ke.data.IdName;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.BannerViewHolder2;
import unnamed.CourseApi;
import unnamed.PagedListViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ValueLiveData;

public class GoodsViewModel extends PagedListViewModel<Goods, Integer> {
    /**
     * Default province filter; id 0 stands for all provinces.
     */
    public static final IdName ALL_PROVINCE = new IdName(0, "全部");
    public final String prefix;

    public ValueLiveData<CourseNav> navLiveData;
    public Location location;
    /**
     * Starts as ALL_PROVINCE, so its id 0 goes into every goods query unless it is replaced.
     */
    public IdName provinceFilter;

    public GoodsViewModel(String prefix) {
        navLiveData = new ValueLiveData<>();
        provinceFilter = ALL_PROVINCE;
        this.prefix = prefix;
    }

    public ValueLiveData<CourseNav> getNavLiveData() {
        return navLiveData;
    }

    @NonNull
    @Override
    public Integer createInitialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer computeNextKey(@NonNull Integer key, @Nullable List<Goods> data) {
        // Keys are item offsets: from key 0, a page of 20 gives 20, then 40. A null page leaves
        // the key unchanged.
        return data != null ? key + data.size() : key;
    }

    public Observable<BaseRsp<CourseNav>> fetchNav(String prefix) {
        Pair<Integer, Integer> bannerSize = BannerViewHolder2.bannerSize();
        // A failed nav call yields code 1 with an empty CourseNav, so the chained goods request
        // still runs instead of failing the first load.
        return CourseApi.get(prefix)
                .getCourseNav(prefix, bannerSize.first, bannerSize.second)
                .onErrorReturn(throwable -> {
                    // ignore 网络异常 先把课程数据展示出来
                    BaseRsp<CourseNav> rsp = new BaseRsp<>();
                    rsp.setCode(1);
                    rsp.setData(new CourseNav());
                    return rsp;
                });
    }

    public Observable<BaseRsp<List<Goods>>> fetchGoodsPage(
            String prefix, int provinceId, Location location, int offset, int limit) {
        // A missing location is sent as id 0.
        int locationId = location != null ? location.getId() : 0;
        return CourseApi.get(prefix)
                .listGoods(prefix, provinceId, locationId, offset, limit);
    }

    @Override
    public void loadPage(@NonNull LoadType type, @NonNull Integer key, int limit, @NonNull PagedCallback<Goods> callback) {
        // HTTP errors go to callback.onError and values to callback.onSuccess; both arrive on the
        // main thread through the observeOn below.
        BaseRspObserver<List<Goods>> observer = new BaseRspObserver<List<Goods>>() {
            @Override
            public void onHttpError(int code, Throwable e) {
                super.onHttpError(code, e);
                callback.onError(e);
            }

            @Override
            public void onValue(@NonNull List<Goods> data) {
                callback.onSuccess(data);
            }
        };

        // An INIT load publishes the nav, then loads the page at key; other load types load only
        // goods at key.
        if (type == LoadType.INIT) {
            fetchNav(prefix).flatMap(navRsp -> {
                navLiveData.updateValue(navRsp.getData());
                return fetchGoodsPage(prefix, provinceFilter.getId(), location, key, limit);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } else {
            final int provinceId = provinceFilter.getId();
            fetchGoodsPage(prefix, provinceId, location, key, limit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public void refreshNav() {
        // Fetches the nav again without touching the goods list; a failed call still produces the
        // empty fallback from fetchNav.
        fetchNav(prefix).subscribe(new BaseRspObserver<CourseNav>() {
            @Override
            public void onValue(@NonNull CourseNav value) {
                navLiveData.updateValue(value);
            }
        });
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Used by createViewModel through ViewModelProvider; create ignores cls and always builds a
     * GoodsViewModel for the stored prefix.
     */
    public static class GoodsViewModelFactory implements ViewModelProvider.Factory {
        public final String prefix;

        public GoodsViewModelFactory(String prefix) {
            this.prefix = prefix;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            return (T) new GoodsViewModel(prefix);
        }
    }
}
