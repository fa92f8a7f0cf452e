package unnamed;

import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

/**
 * The discovery page's unread counts, shared by the screen's fragments: refreshNotificationCount
 * asks the server again and publishes the answer.
 */
public class NotificationViewModel extends BaseViewModel {

    public final ValueLiveData<NotificationCount> notificationCount = new ValueLiveData<>();

    public ValueLiveData<NotificationCount> getNotificationCount() {
        return notificationCount;
    }

    public void refreshNotificationCount() {
        MomentApi.getInstance().getNotificationCount().subscribe(new ApiObserverNew<BaseRsp<NotificationCount>>() {
            @Override
            public void onSuccess(BaseRsp<NotificationCount> rsp) {
                notificationCount.updateValue(rsp.getData());
            }
        });
    }
}
