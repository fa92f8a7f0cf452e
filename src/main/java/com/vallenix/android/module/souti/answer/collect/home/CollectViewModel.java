package com.vallenix.android.module.souti.answer.collect.home;

import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.AppServiceProvider;
import unnamed.MainScheduler;
import unnamed.PagedListViewModel;

/**
 * Pages the user's collected items by an Integer key. Key 0 asks for the first page, and each
 * later key is the id of the last item already loaded.
 */
public abstract class CollectViewModel<T> extends PagedListViewModel<T, Integer> {

    /**
     * The lifecycleOwner is handed to the ApiObserverNew of every page request.
     */
    public static CollectViewModel<Textbook> createTextbookModel(LifecycleOwner lifecycleOwner) {
        return new CollectViewModel<Textbook>(AnswerType.TEXTBOOK, lifecycleOwner) {
            @Override
            public ApiObservable<BaseRsp<List<Textbook>>> requestPage(Integer key) {
                return AppServiceProvider.getAppService().getCollectTextbooks(key);
            }

            // The next page starts after the id of the last loaded item
            @Override
            public Integer computeNextKey(Integer currentKey, List<Textbook> currentList) {
                // Example: if the last loaded textbook has id 57, the next request uses key 57.
                // When the list is empty, the key falls back to 0, the same as the initial
                // key.
                return ObjectUtils.isEmpty(currentList) ? 0 : currentList.get(currentList.size() - 1).getId();
            }


        };
    }

    public static CollectViewModel<OnlineLesson> createOnlineLessonModel(LifecycleOwner lifecycleOwner) {
        return new CollectViewModel<OnlineLesson>(AnswerType.ONLINE_LESSON, lifecycleOwner) {
            @Override
            public ApiObservable<BaseRsp<List<OnlineLesson>>> requestPage(Integer key) {
                return AppServiceProvider.getAppService().getCollectOnlineLessons(key);
            }

            @Override
            public Integer computeNextKey(Integer currentKey, List<OnlineLesson> currentList) {
                // Same rule as for textbooks: the next key is the last item's id, or 0 when the list is
                // empty.
                return ObjectUtils.isEmpty(currentList) ? 0 : currentList.get(currentList.size() - 1).getId();
            }
        };
    }

    public final LifecycleOwner lifecycleOwner;

    /**
     * The type argument is not stored; only lifecycleOwner is kept.
     */
    public CollectViewModel(AnswerType type, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public abstract ApiObservable<BaseRsp<List<T>>> requestPage(Integer key);

    @Override
    public Integer createInitialKey() {
        return 0;
    }

    @Override
    public void loadPage(LoadType type, Integer key, int expectedCount, PagedCallback<T> pagedCallback) {
        // The request runs on the Schedulers.io() scheduler, and the result comes back on the main thread,
        // where pagedCallback is called.
        requestPage(key)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<List<T>>>(lifecycleOwner) {
                    @Override
                    public void onData(BaseRsp<List<T>> data) {
                        // When the response data is empty, the callback gets a new empty
                        // ArrayList instead of the response's value.
                        if (ObjectUtils.isEmpty(data.getData())) {
                            pagedCallback.onSuccess(new ArrayList<>());
                        }else {
                            pagedCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        pagedCallback.onError(e);
                    }
                });
    }
}
