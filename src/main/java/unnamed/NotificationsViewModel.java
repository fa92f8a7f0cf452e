/*
 * Pages through the user's notifications, either all of them or only the unread ones, and keys
 * each page by the score of the last notification loaded.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.notifications.data.Notification;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

/**
 * Pages the user's notifications (only the unread ones, or all), keyed by the score of the last
 * one loaded.
 */
public class NotificationsViewModel extends BasePageViewModel<Notification, Long> {
    public final boolean unread;

    /**
     * Lets the view model provider build this model with its unread flag, since the constructor
     * needs one.
     */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final boolean unread;

        public Factory(boolean unread) {
            this.unread = unread;
        }

        @Override
        @NonNull
        public <T extends BaseViewModel> T create(@NonNull Class<T> cls) {
            // The requested class is not checked: every call returns a NotificationsViewModel cast
            // to T.
            return (T) new NotificationsViewModel(unread);
        }
    }

    public NotificationsViewModel(boolean unread) {
        this.unread = unread;
    }

    @Override
    public Long getNextKey(Long currentKey, List<Notification> newItems) {
        // The next key is the score of the page's last notification, and an empty page gives null.
        if (StringUtils.isNotEmpty(newItems)) {
            return newItems.get(newItems.size() - 1).score;
        }
        return null;
    }

    @Override
    public void loadPage(Long score, int pageSize, PageCallback<Notification> callback) {
        // The first page has no key and starts from the top (-1).
        MomentApi.getInstance().listNotifications(unread, score == null ? -1 : score, pageSize)
                .subscribe(new BaseRspObserver<List<Notification>>() {
                    @Override
                    public void onSuccess(@NonNull List<Notification> result) {
                        callback.onLoaded(result);
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        // The base observer's failure handling runs before the pager is told of
                        // the error.
                        super.onFailed(code, throwable);
                        callback.onError(throwable);
                    }
                });
    }
}
