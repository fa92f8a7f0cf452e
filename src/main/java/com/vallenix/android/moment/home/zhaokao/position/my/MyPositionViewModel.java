/*
 * Loads one exam type's saved positions from CalendarApi a page at a time, keyed by position id
 * and starting from 0. It reads the activity's shared selection model so pages loaded while
 * select-all is on arrive already selected. Each first-page load is announced back through that
 * model so the activity can clear the selection for a reloaded tab.
 */
package com.vallenix.android.moment.home.zhaokao.position.my;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.BasePageViewModel;
import unnamed.CalendarApi;
import unnamed.PageCallback;
import unnamed.SelectionViewModel;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class MyPositionViewModel extends BasePageViewModel<PositionItem, Long> {
    public int examType;
    public FbActivity activity;
    public SelectionViewModel selectionViewModel;

    public MyPositionViewModel(FbActivity activity, int examType) {
        super(10);
        this.examType = examType;
        this.activity = activity;
        selectionViewModel = new ViewModelProviderFactory(activity).get(SelectionViewModel.class);
    }

    @Override
    public Long getFirstKey() {
        return 0l;
    }

    // the next page is keyed by the last loaded position id
    @Override
    public Long getNextKey(Long currentPageKey, List<PositionItem> positionItemList) {
        // Example: a page ending with position id 812 makes 812 the next key; an empty page
        // returns 0, the same as the first key.
        if(StringUtils.isNotEmpty(positionItemList)){
            return positionItemList.get(positionItemList.size()-1).positionId;
        }else{
            return 0l;
        }
    }

    @Override
    public void loadPage(final Long pageKey, int pageSize, PageCallback<PositionItem> callback) {
        CalendarApi.getInstance().getMyPositions(examType, pageKey, pageSize)
            .subscribe(new BaseRspObserver<List<PositionItem>>(activity) {
                @Override
                public void onSuccess(@NonNull List<PositionItem> result) {
                    Boolean selectAll = selectionViewModel.selectAllState().getValue();
                    // Marks newly loaded items as selected while select-all is on, so pages loaded
                    // after the user selected all match the items already shown.
                    if(selectAll){
                        for(PositionItem item : result){
                            item.localSelect = true;
                        }
                    }
                    // Key 0 marks a first page, from the initial load or a refresh; the exam type
                    // is posted so the activity can reset its selection.
                    if (pageKey == 0) {
                        selectionViewModel.examTypeRemovals().postValue(examType);
                    }
                    callback.onLoaded(result);
                }

                @Override
                public void onFailed(int type, Throwable throwable) {
                    // Base failure handling runs first, then the error is passed to the paging
                    // callback.
                    super.onFailed(type, throwable);
                    callback.onError(throwable);
                }
            });
    }
}
