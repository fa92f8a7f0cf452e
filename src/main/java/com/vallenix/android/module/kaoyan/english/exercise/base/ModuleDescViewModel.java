/*
 * Keeps one live string per module key for module descriptions. getDescLiveData creates the holder
 * on first request, so a screen can observe a key before loadDescriptions has fetched anything.
 * loadDescriptions later posts each fetched description into the holder for its key.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseViewModel;
import unnamed.EnglishExerciseApi;
import unnamed.StringUtils;
import unnamed.MutableLiveData;

public class ModuleDescViewModel extends BaseViewModel {
    public HashMap<String, MutableLiveData<String>> descLiveDatas = new HashMap<>();

    /**
     * Integer indexes are keyed by their decimal string, so index 3 and key "3" share one holder.
     */
    public MutableLiveData<String> getDescLiveDataByIndex(int index) {
        return getDescLiveData(String.valueOf(index));
    }

    public MutableLiveData<String> getDescLiveData(String index) {
        MutableLiveData<String> descLiveData = descLiveDatas.get(index);
        if (descLiveData == null) {
            descLiveData = new MutableLiveData<>();
            descLiveDatas.put(index, descLiveData);
        }
        return descLiveData;
    }

    public void loadDescriptions(String exerciseId) {
        EnglishExerciseApi.create(exerciseId).getModuleDescs().subscribe(new ApiObserverNew<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                // When StringUtils.isEmpty reports the response empty, nothing is posted and
                // existing holders keep their values.
                if (StringUtils.isEmpty(stringStringHashMap)) {
                    return;
                }
                for (Map.Entry<String, String> stringStringEntry : stringStringHashMap.entrySet()) {
                    // postValue delivers asynchronously. A key returned by the server that nobody
                    // asked for still gets a new holder here.
                    getDescLiveData(stringStringEntry.getKey()).postValue(stringStringEntry.getValue());
                }
            }
        });
    }
}
