package unnamed;

import android.app.Activity;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

/**
 * One call of the group notice screens to the chat backend: the screen hears onSuccess with the
 * answer's data, or onError with the backend's code and message (-1 when the network failed);
 * a closed screen hears neither.
 */
public abstract class NoticeRequest<T> {

    public static <A> A api(Class<A> service) {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", service);
    }

    public abstract ApiCall<BaseRsp<T>> call();

    public void execute(Activity activity) {
        call().subscribe(new ApiObserverNew<BaseRsp<T>>() {
            @Override
            public void onSuccess(BaseRsp<T> rsp) {
                if (!activity.isFinishing()) {
                    NoticeRequest.this.onSuccess(rsp.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (activity.isFinishing()) {
                    return;
                }
                if (e instanceof ApiRspContentException) {
                    ApiRspContentException refusal = (ApiRspContentException) e;
                    NoticeRequest.this.onError(refusal.getCode(), refusal.message);
                } else {
                    NoticeRequest.this.onError(-1, "网络错误，请稍后重试");
                }
            }
        });
    }

    protected void onSuccess(T data) {
    }

    public void onError(int errorCode, String msg) {
    }
}
