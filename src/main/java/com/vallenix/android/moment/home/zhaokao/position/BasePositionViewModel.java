/*
 * Holds one category's position data in a LiveData and fills it from a request that each subclass
 * supplies. refresh replaces the value with an empty Position so observers clear their view.
 * loadFirstPage posts the first PAGE_SIZE entries, starting at cursor 0, once the request
 * succeeds.
 */
package com.vallenix.android.moment.home.zhaokao.position;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.ApiObservable;
import unnamed.BaseViewModel;

/**
 * Loads the positions of one category (the matched ones and the others).
 */
public abstract class BasePositionViewModel extends BaseViewModel {

    public static final int PAGE_SIZE = 20;

    public final long categoryId;
    public final MutableLiveData<Position> positions = new MutableLiveData<>();

    public BasePositionViewModel(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Subclasses choose the endpoint; loadFirstPage calls this with cursor 0 for the first page.
     */
    public abstract ApiObservable<BaseRsp<Position>> requestPositions(long categoryId, int cursor, int size);

    /** Empties the list. */
    public void refresh() {
        positions.setValue(new Position());
    }

    public void loadFirstPage() {
        requestPositions(categoryId, 0, PAGE_SIZE).subscribe(new BaseRspObserver<Position>() {
            @Override
            public void onValue(@NonNull Position position) {
                // Only a successful response reaches this line and replaces the list.
                positions.setValue(position);
            }
        });
    }
}
