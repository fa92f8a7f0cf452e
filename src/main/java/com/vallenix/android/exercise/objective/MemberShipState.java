/*
 * Caches one member-state LiveData per course key for an activity, fetching it from MemberApi only
 * when a key is first asked for with create set. The map is cleared on every ON_RESUME, so the
 * next request after a resume fetches anew. A failed fetch that left no value drops its entry, so
 * the next call retries.
 */
package com.vallenix.android.exercise.objective;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.HashMap;
import java.util.Map;

import unnamed.LifecycleObserver;
import unnamed.MemberApi;
import unnamed.MutableLiveData;
import unnamed.OnLifecycleEvent;

public class MemberShipState implements LifecycleObserver {
    /**
     * An entry is added before its request starts, so calls made while the request is in flight
     * share one LiveData instead of fetching twice.
     */
    private final Map<String, MutableLiveData<UserMemberState>> memberStates = new HashMap<>();

    public MemberShipState(FragmentActivity activity) {
        activity.getLifecycle().addObserver(this);
    }

    @NonNull
    public LiveData<UserMemberState> observeMemberState(String tiCourse) {
        return loadMemberState(tiCourse, true);
    }

    @NonNull
    public LiveData<UserMemberState> loadMemberState(String tiCourse, boolean create) {
        final boolean cached = memberStates.containsKey(tiCourse);
        final MutableLiveData<UserMemberState> liveData = cached ?
                memberStates.get(tiCourse) : new MutableLiveData<>();
        // With create false and nothing cached, a new LiveData is returned without being stored or
        // fetched, so it stays empty.
        if (!cached && create) {
            memberStates.put(tiCourse, liveData);
            MemberApi.getInstance().getMemberState(tiCourse)
                    .subscribe(new BaseApiObserver<UserMemberState>() {
                        @Override
                        public void onSuccess(@NonNull UserMemberState state) {
                            liveData.setValue(state);
                        }

                        @Override
                        public void onFailed(int errorCode, Throwable e) {
                            // 此次加载失败并且当前没有数据，则移除，下次触发重新加载
                            if (liveData.getValue() == null && memberStates.get(tiCourse) == liveData) {
                                memberStates.remove(tiCourse);
                            }
                        }
                    });
        }
        return liveData;
    }

    /**
     * onResume时清空已缓存的权益数据
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // LiveData objects already handed out keep their last value but are no longer updated.
        memberStates.clear();
    }

}
