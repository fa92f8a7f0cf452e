package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.network.api2.exception.ApiFailException;

/**
 * Reports a request in its live data, from any thread: 1 with the value that came back, or 2 with
 * the server's message (null when the server gave none).
 */
public class ResultObserver<T> extends SimpleObserver<T> {

    public final MutableLiveData<LikeResult> liveData;

    public ResultObserver(MutableLiveData<LikeResult> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onNext(T value) {
        super.onNext(value);
        liveData.postValue(new LikeResult(1, "", value));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        String message = e instanceof ApiFailException ? ((ApiFailException) e).getMsg() : null;
        liveData.postValue(new LikeResult(2, message, null));
    }
}
