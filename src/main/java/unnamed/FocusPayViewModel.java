/*
 * Loads the follow products for one bizContext into a LiveValue that screens observe through
 * getProducts. loadProducts subscribes to requestProducts on the IO scheduler and delivers on the
 * main scheduler, then stores the response data. Factory builds the view model with the bizContext
 * it needs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The products of moment's paid follow of a question (/moment/focus/pay): what the server offers
 * for the question's business context.
 */
public class FocusPayViewModel extends BaseViewModel {

    public interface Service {
        @GET("/moment/android/qa/focus/products")
        ApiObservable<BaseRsp<List<MomentProductInfo>>> getFocusProducts(@Query("bizContext") String bizContext);

        /**
         * Takes a replier id as well as the bizContext.
         */
        @GET("/moment/android/qa/products")
        ApiObservable<BaseRsp<List<MomentProductInfo>>> getQuestionProducts(@Query("replierId") long replierId,
                                                                           @Query("bizContext") String bizContext);
    }

    public final String bizContext;
    /**
     * Holds no list until the first response arrives.
     */
    public final LiveValue<List<MomentProductInfo>> products = new LiveValue<>();

    public FocusPayViewModel(String bizContext) {
        this.bizContext = bizContext;
    }

    public LiveData<List<MomentProductInfo>> getProducts() {
        return products;
    }

    /**
     * Asks ApiFactory for the service at ApiConfig's base url each time it is called.
     */
    public static Service service() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl(), Service.class);
    }

    public ApiObservable<BaseRsp<List<MomentProductInfo>>> requestProducts() {
        return service().getFocusProducts(bizContext);
    }

    public void loadProducts() {
        requestProducts()
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<BaseRsp<List<MomentProductInfo>>>() {
                    @Override
                    public void onNext(BaseRsp<List<MomentProductInfo>> rsp) {
                        super.onNext(rsp);
                        // The response data, null included, replaces the value; this subscriber
                        // does not touch products when the request fails, so the last list stays.
                        products.setData(rsp.getData());
                    }
                });
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String bizContext;

        public Factory(String bizContext) {
            this.bizContext = bizContext;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a FocusPayViewModel, so the unchecked cast
            // holds only when that class or a supertype of it is requested.
            return (T) new FocusPayViewModel(bizContext);
        }
    }
}
