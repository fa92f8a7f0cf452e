/*
 * Keeps membership states fetched through MemberApi, one per key, and publishes each to an
 * observable holder. loadMemberState marks the key in loadingKeys and subscribes to the request.
 * On success the result goes into memberStates and to the holder from getStateLiveData. Either
 * outcome clears the mark. Callers can read the last value with getMemberState or observe the
 * holder.
 */
package com.vallenix.android.business.vip;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BaseViewModel;
import unnamed.MemberApi;
import unnamed.ObservableValue;

public class MemberViewModel extends BaseViewModel {
    /**
     * Holds the last successful state for each key; getMemberState returns null until a load for
     * that key succeeds.
     */
    public Map<String, UserMemberState> memberStates = new HashMap<>();
    public Map<String, ObservableValue<UserMemberState>> stateLiveDatas = new HashMap<>();
    public Map<String, Boolean> loadingKeys = new ConcurrentHashMap<>();

    public UserMemberState getMemberState(String key) {
        return memberStates.get(key);
    }

    public ObservableValue<UserMemberState> getStateLiveData(String key) {
        if (!stateLiveDatas.containsKey(key)) {
            stateLiveDatas.put(key, new ObservableValue<>());
        }
        return stateLiveDatas.get(key);
    }

    /**
     * A second call for a key whose request is still pending returns at once, so at most one
     * request per key is in flight. Clearing the mark on failure lets a later call retry.
     */
    public synchronized void loadMemberState(String key) {
        if (loadingKeys.containsKey(key)) {
            return;
        }
        loadingKeys.put(key, true);
        MemberApi.getInstance().getMemberState(key).subscribe(new ApiObserverNew<UserMemberState>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                loadingKeys.remove(key);
            }

            @Override
            public void onSuccess(UserMemberState data) {
                memberStates.put(key, data);
                // getStateLiveData(key) creates the holder if no caller has asked for it yet,
                // so the value is kept for observers that subscribe later.
                getStateLiveData(key).setValue(data);
                loadingKeys.remove(key);
            }
        });
    }
}
