/*
 * Holds the query and filter state for lecture search and loads result pages for the paging
 * framework. Pages are keyed by offset: the key starts at 0 and grows by the number of items each
 * page returns. Setters for location id, location code and filters feed refreshIfNeeded. It clears
 * the total and reloads only when a location code is present or the filters changed since the last
 * reload. Each page request sends the current prefix, location and filter values, and a successful
 * response also records the total result count.
 */
package com.vallenix.android.ke.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.List;

import unnamed.CommentService;
import unnamed.PagedListViewModel;
import unnamed.StringUtils2;
import unnamed.StringUtils;

public class SearchLectureViewModel extends PagedListViewModel<Goods, Integer> {
    public final String prefix;
    public String locationCode;
    public String targetExamType;
    public String lectureType;
    public String teachChannelType;
    public String priceType;
    public int locationId;
    public int total;
    /**
     * Set by setFilters when any value differs and cleared when refreshIfNeeded reloads. A filter
     * change therefore waits for the next location update to take effect.
     */
    public boolean filterChanged;

    public SearchLectureViewModel(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Only a different id goes on to refreshIfNeeded, and even then a reload needs a location code
     * or pending filter change.
     */
    public void setLocationId(int locationId) {
        if (this.locationId != locationId) {
            this.locationId = locationId;
            refreshIfNeeded();
        }
    }

    public boolean isFilterEmpty() {
        return StringUtils.isEmpty(targetExamType) && StringUtils.isEmpty(lectureType)
                && StringUtils.isEmpty(teachChannelType) && StringUtils.isEmpty(priceType);
    }

    @NonNull
    @Override
    public Integer createInitialKey() {
        return 0;
    }

    @NonNull
    @Override
    public Integer computeNextKey(@NonNull Integer previousKey, @Nullable List<Goods> list) {
        // Example: key 0 with 20 items gives next key 20. A null list adds nothing, so the same
        // offset would be requested again.
        return previousKey + (list != null ? list.size() : 0);
    }

    public int getLocationId() {
        return locationId;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void loadPage(@NonNull LoadType type, @NonNull Integer key, int pageSize, @NonNull final PagedCallback<Goods> callback) {
        // The key is sent as the start offset together with the page size.
        CommentService.api().searchGoods(prefix, locationCode, locationId, lectureType, priceType, targetExamType, teachChannelType, key, pageSize).subscribe(new BaseApiObserver<BaseRsp<List<Goods>>>() {
            @Override
            public void onHttpError(int statusCode, Throwable throwable) {
                super.onHttpError(statusCode, throwable);
                callback.onError(throwable);
            }

            @Override
            public void onResult(@NonNull BaseRsp<List<Goods>> rsp) {
                // A failed response becomes an exception carrying the server code, so the callback
                // sees it like an HTTP failure, and total keeps its previous value.
                if (!rsp.isSuccess()) {
                    ApiRspContentException e = new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    super.onHttpError(rsp.getCode(), e);
                    callback.onError(e);
                } else {
                    total = rsp.getTotal();
                    callback.onSuccess(rsp.getData());
                }
            }
        });
    }

    public void refreshIfNeeded() {
        // The total is cleared even when no reload follows.
        total = 0;
        // Example: locationCode null and filterChanged false clears the total only. A non-empty
        // code, or a pending filter change, clears the flag and reloads.
        if (!TextUtils.isEmpty(locationCode) || filterChanged) {
            filterChanged = false;
            reload();
        }
    }

    /**
     * Only records the values and flags a change; it never reloads by itself.
     */
    public void setFilters(String targetExamType, String lectureType, String teachChannelType, String priceType) {
        if (!StringUtils2.contentEquals(this.targetExamType, targetExamType)
                || !StringUtils2.contentEquals(this.lectureType, lectureType)
                || !StringUtils2.contentEquals(this.teachChannelType, teachChannelType)
                || !StringUtils2.contentEquals(this.priceType, priceType)) {
            filterChanged = true;
        }
        this.targetExamType = targetExamType;
        this.lectureType = lectureType;
        this.teachChannelType = teachChannelType;
        this.priceType = priceType;
    }

    public void setLocationCode(String locationCode) {
        // An empty code is accepted only while some filter is set; with no filters it is ignored
        // and the previous code stays. An unchanged code still reloads when a filter change is
        // pending.
        if (StringUtils.isNotEmpty(locationCode) || !isFilterEmpty()) {
            if (!TextUtils.equals(this.locationCode, locationCode) || filterChanged) {
                this.locationCode = locationCode;
                refreshIfNeeded();
            }
        }
    }
}
