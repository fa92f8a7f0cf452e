/*
 * Pages one owner's interest columns, using each page's last column score as the cursor for the
 * next request.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.network.form.BaseForm;

import java.util.List;

public class ColumnInterestViewModel2 extends BasePageViewModel<Column, Long> {

    public final long ownerId;

    /**
     * Ignores modelClass and always builds a ColumnInterestViewModel2 for the stored owner.
     */
    public static class ColumnViewModelFactory implements ViewModelProvider2.ViewModelFactory {
        public final long ownerId;

        public ColumnViewModelFactory(long ownerId) {
            this.ownerId = ownerId;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ColumnInterestViewModel2(ownerId);
        }
    }

    public ColumnInterestViewModel2(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public Long getInitialKey() {
        // A null key means the first request carries no score parameter.
        return null;
    }

    @Override
    public Long computeNextCursor(Long currentCursorKey, List<Column> newItems) {
        // For example, a page ending with a column of score 870 makes 870 the next cursor. An
        // empty page yields null.
        if (StringUtils.isNotEmpty(newItems)) {
            return newItems.get(newItems.size() - 1).getScore();
        }
        return null;
    }

    @Override
    public void requestColumns(Long cursorKey, int numberPerPage, PageCallback<Column> callback) {
        ApiClient.defer(()->{
            BaseForm form = new BaseForm();
            form.addParam("num", numberPerPage);
            form.addParam("ownerId", ownerId);
            // Both null and Long.MIN_VALUE mean "no cursor", so score is sent only from the second
            // page on.
            if (cursorKey != null && cursorKey != Long.MIN_VALUE) {
                form.addParam("score", cursorKey.longValue());
            }
            return ApiClient.get(ApiUrls.url("/column/interest/list"), form, Column.class);
        }).subscribe(new ListResultObserver(callback));
    }

    /**
     * Loads only when there is no paging data, no current value, or an empty item list.
     */
    public void loadIfEmpty(){
        if (getPagingData() == null || getPagingData().getValue() == null || StringUtils.isEmpty(getPagingData().getValue().items)){
            loadNext();
        }
    }
}
