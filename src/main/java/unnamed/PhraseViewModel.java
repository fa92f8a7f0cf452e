package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

/**
 * The user's phrases a page at a time, by offset; a search keyword lists the matching phrases
 * instead, and an empty one goes back to the whole list.
 */
public class PhraseViewModel extends BasePageViewModel<Phrase, Integer> {

    public String query = "";

    /** Builds the view model for the list screen. */
    public static class Config implements ViewModelProviderFactory.ViewModelFactory {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new PhraseViewModel();
        }
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<Phrase> newItems) {
        return currentKey + newItems.size();
    }

    @Override
    public void loadPage(Integer start, int len, PageCallback<Phrase> callback) {
        PhraseApi api = PhraseApi.getInstance();
        ApiCall<com.vallenix.android.retrofit.data.BaseRsp<List<Phrase>>> call = StringUtils2.isEmpty(query)
                ? api.listPhrases(start, len)
                : api.searchPhrases(query, start, len);
        call.subscribe(new BaseRspObserver<List<Phrase>>() {
            @Override
            public void onValue(@NonNull List<Phrase> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpError(int code, Throwable throwable) {
                super.onHttpError(code, throwable);
                callback.onError(throwable);
            }
        });
    }

    /** Lists the phrases matching query from the first page; an empty query lists them all. */
    public void search(String query) {
        this.query = query == null ? "" : query.trim();
        refresh();
    }

    /** Puts an edited phrase in place of the listed one with the same id. */
    public void update(Phrase phrase) {
        List<Phrase> items = pager.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == phrase.getId()) {
                updateItem(phrase, i);
                return;
            }
        }
    }

    public void remove(Phrase phrase) {
        removeItem(phrase);
    }
}
