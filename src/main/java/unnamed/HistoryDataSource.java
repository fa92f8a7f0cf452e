package unnamed;

import com.vallenix.android.module.souti.api.SouTiApis;
import com.vallenix.android.module.souti.history.History;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The older history screen's photo searches, newest first, in one load (the service has no pages),
 * with a date row heading the searches of each day.
 */
public class HistoryDataSource extends BasePageViewModel<History, Integer> {

    /** The history of searches by photo. */
    public static final int TYPE_PICTURE = 1;

    public Disposable request;

    /** The list's page loader: the next page, after a failed one only on retry. */
    public void load(boolean retry) {
        loadNextPage(retry);
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<History> newItems) {
        return currentKey;
    }

    @Override
    public boolean hasMorePages(List<History> currentItems, List<History> newItems, int localCount) {
        return false;
    }

    @Override
    public void loadPage(Integer nextKey, int localCount, PageCallback<History> callback) {
        if (request != null) {
            request.dispose();
        }
        request = SouTiApis.createApi().getUserHistory(TYPE_PICTURE)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(rsp -> callback.onSuccess(withDateRows(rsp == null || rsp.getData() == null
                        ? new ArrayList<>() : rsp.getData())), callback::onError);
    }

    public static List<History> withDateRows(List<History> list) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        List<History> rows = new ArrayList<>();
        String date = null;
        for (History history : list) {
            history.setLocalType(History.HISTORY_TYPE_NORMAL);
            history.setLocalDate(format.format(new Date(history.getCreatedTime())));
            if (!history.getLocalDate().equals(date)) {
                date = history.getLocalDate();
                History dateRow = new History();
                dateRow.setLocalType(History.HISTORY_TYPE_DATE);
                dateRow.setLocalDate(date);
                rows.add(dateRow);
            }
            rows.add(history);
        }
        return rows;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (request != null) {
            request.dispose();
        }
    }
}
