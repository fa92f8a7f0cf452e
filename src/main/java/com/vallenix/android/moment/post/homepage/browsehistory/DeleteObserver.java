/*
 * Handles the result of a history delete call: either way it closes the fragment's progress
 * dialog, and on success it removes the item from the fragment's current view model.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.MarkRenderer;

public class DeleteObserver extends ApiObserverNew<BaseRsp> {
    public final BrowseHistoryFragment fragment;
    public final BaseData data;

    public DeleteObserver(BrowseHistoryFragment fragment, MarkRenderer renderer, BaseData item) {
        super(renderer);
        this.fragment = fragment;
        data = item;
    }

    @Override
    public void onFailed(Throwable e) {
        // On failure the list is left as it was.
        super.onFailed(e);
        fragment.getDialogManager().dismissProgress();
    }

    @Override
    public void onSuccess(BaseRsp rsp) {
        fragment.getDialogManager().dismissProgress();

        fragment.viewModel.onItemDeleted(data);
    }
}
