/*
 * Completes the first-page load started by PagedListViewModel.initLoad. On success, the page goes
 * in at index 0 and the load state records whether more pages follow. On error, the key saved
 * before the load is put back.
 */
package unnamed;

import com.blankj.utilcode.util.ObjectUtils;
import com.vallenix.android.paging2.LoadType;

import java.util.ArrayList;
import java.util.List;

public final class InitLoadCallback implements PagedListViewModel.PagedCallback {

    public final boolean reset;
    public final PagedListViewModel viewModel;
    public final Object currentKey;

    public InitLoadCallback(boolean reset, PagedListViewModel pagedListViewModel, Object cachedNextKey) {
        this.reset = reset;
        this.viewModel = pagedListViewModel;
        this.currentKey = cachedNextKey;
    }

    @Override
    public void onError(Throwable throwable) {
        // Restores the key that initLoad replaced with the initial key, so a later loadNext
        // resumes where the list stood.
        PagedListViewModel.setNextKeyOf(viewModel, this.currentKey);

        PagedListViewModel.setLoadStateOf(viewModel, new LoadState2.LoadStateInfo(LoadType.INIT, !ObjectUtils.isEmpty(viewModel.getItems()), throwable));
    }

    @Override
    public void onSuccess(List dataItems) {
        // Example: with reset false and items [a,b], a page [c] first empties the list and ends as
        // [c]; with reset true the result is [c,a,b].
        if (!reset && !ObjectUtils.isEmpty(this.viewModel.getItems())) {
            PagedListViewModel.listDataOf(viewModel).setValue(new ArrayList());
        }

        List newData = viewModel.insertItems(0, dataItems
                , viewModel.computeNextKey(PagedListViewModel.nextKeyOf(viewModel), dataItems));

        boolean hasMore = viewModel.hasMore(newData, dataItems, PagedListViewModel.pageSizeOf(viewModel));

        PagedListViewModel.setLoadStateOf(viewModel, new LoadState2.LoadStateResult(LoadType.INIT, !ObjectUtils.isEmpty(dataItems), hasMore));
    }
}
