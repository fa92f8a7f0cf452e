/*
 * Loads a user's main page and an unread notification count on a new thread, then publishes the
 * results to LiveData on the main thread. loadMainPage chains the page request into an optional
 * communities request and carries the page across the chain in an AtomicReference. The final
 * observer can then attach the first community before publishing the page. A failed page response
 * is posted to errorLiveData, and the chain continues with an empty response. loadUnreadNum makes
 * a blocking request and publishes the first entry's count, or 0 if there are no entries.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.notifications.data.UnReadNum;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class UserHomeViewModel extends BaseViewModel {
    public final int userId;
    public MutableLiveData<UserMainPageInfo> mainPageLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseRsp> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadNumLiveData = new MutableLiveData<>();

    public UserHomeViewModel(int i) {
        this.userId = i;
    }

    public final ApiObservable<BaseRsp<List<CommunityInfo>>> fetchCommunities() {
        // Requests 10 communities and passes the current time in milliseconds as the second
        // argument.
        return MomentApi.getInstance().getCommunities(10, System.currentTimeMillis());
    }

    public final ApiObservable<BaseRsp<UserMainPageInfo>> fetchMainPage(int i) {
        return MomentApi.getInstance().getUserMainPage(i);
    }

    public MutableLiveData<BaseRsp> getErrorLiveData() {
        return this.errorLiveData;
    }

    public MutableLiveData<Integer> getUnreadNumLiveData() {
        return this.unreadNumLiveData;
    }

    public MutableLiveData<UserMainPageInfo> getMainPageLiveData() {
        return this.mainPageLiveData;
    }

    public void loadMainPage() {
        // Links the flatMap step to onNext. It stays null after a failed page response, so
        // mainPageLiveData then receives null.
        final AtomicReference atomicReference = new AtomicReference();
        fetchMainPage(this.userId).flatMap(baseRsp -> {
            if (!baseRsp.isSuccess()) {
                // postValue is used because this step runs on the background thread.
                this.errorLiveData.postValue(baseRsp);
                // An empty response keeps the chain alive, so onNext still publishes the page.
                return ApiObservable.just(new BaseRsp<List<CommunityInfo>>());
            }
            UserMainPageInfo data = baseRsp.getData();
            atomicReference.set(data);
            // Communities are not fetched when the page data is null or already has community
            // info.
            if (data == null || data.getCommunityInfo() != null) {
                return ApiObservable.just(new BaseRsp<List<CommunityInfo>>());
            }
            // Communities are only fetched for the signed-in user's own page
            if (data.getUserInfo() != null && data.getUserInfo().getUserId() != AccountManager.getInstance().getUserId()) {
                return ApiObservable.just(new BaseRsp<List<CommunityInfo>>());
            }
            return fetchCommunities();
        }).subscribeOn(RxSchedulers.newThread()).observeOn(MainScheduler.mainThread()).subscribe(new SimpleObserver<BaseRsp<List<CommunityInfo>>>() {
            @Override
            public void onNext(BaseRsp<List<CommunityInfo>> baseRsp) {
                super.onNext(baseRsp);
                UserMainPageInfo userMainPageInfo = (UserMainPageInfo) atomicReference.get();
                // Only the first community is attached. A null or empty list leaves the page
                // unchanged.
                if (userMainPageInfo != null && !CollectionUtils.isEmpty(baseRsp.getData())) {
                    userMainPageInfo.setCommunityInfo(baseRsp.getData().get(0));
                }
                // setValue is valid here because observeOn delivers onNext on the main thread.
                UserHomeViewModel.this.mainPageLiveData.setValue(userMainPageInfo);
            }
        });
    }

    public void loadUnreadNum() {
        HttpHelper.fromCallable(() -> {
            BaseForm baseForm = new BaseForm();
            // Produces the text "[3]", passed as the msgType parameter.
            String format = String.format(Locale.getDefault(), "[%d]", Integer.valueOf(3));
            baseForm.addParam("msgType", format);
            List<UnReadNum> list = Arrays.asList(HttpHelper.request(UrlBuilder.build("/notification/explore"), baseForm, UnReadNum[].class));
            if (StringUtils.isEmpty(list)) {
                // An empty response array yields 0, so the observer always receives a count.
                return 0;
            }
            // Only the first entry's count is used. Any further entries are ignored.
            return Integer.valueOf(list.get(0).getUnreadNum());
        }).subscribeOn(RxSchedulers.newThread()).observeOn(MainScheduler.mainThread()).subscribe(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer num) {
                super.onNext(num);
                UserHomeViewModel.this.unreadNumLiveData.setValue(num);
            }
        });
    }
}
