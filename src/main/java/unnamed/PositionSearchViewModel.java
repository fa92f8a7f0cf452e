/*
 * Paged position search: requestPositions sends the stored keyword, together with category, cursor
 * and size, to CalendarApi's search.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.moment.home.zhaokao.data.Position;
import com.vallenix.android.moment.home.zhaokao.position.BasePositionViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;

public class PositionSearchViewModel extends BasePositionViewModel {

    public String keyword;

    public PositionSearchViewModel(long categoryId) {
        super(categoryId);
    }

    @Override
    public ApiObservable<BaseRsp<Position>> requestPositions(long categoryId, int cursor, int size) {
        return CalendarApi.getInstance().searchPositions(keyword, categoryId, cursor, size);
    }

    public void setKeyword(String keyword) {
        // An empty or null keyword is ignored, keeping the previous keyword and results; otherwise
        // the base model is refreshed and its first page loaded.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            refresh();
            loadFirstPage();
        }
    }
}
