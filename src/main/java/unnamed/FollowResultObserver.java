package unnamed;

import com.vallenix.android.network.api2.exception.ApiFailException;

/**
 * Reports a follow or unfollow request in its live data: 1 with the relation it acted on when
 * the server answers true, else 2 with the server's message (if any).
 */
public class FollowResultObserver extends SimpleObserver<Boolean> {

    public final ValueLiveData<LikeResult> liveData;
    public final Object relation;

    public FollowResultObserver(ValueLiveData<LikeResult> liveData, Object relation) {
        this.liveData = liveData;
        this.relation = relation;
    }

    @Override
    public void onNext(Boolean done) {
        super.onNext(done);
        liveData.updateValue(Boolean.TRUE.equals(done) ? new LikeResult(1, null, relation) : new LikeResult(2, null, relation));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        String message = e instanceof ApiFailException ? ((ApiFailException) e).getMsg() : null;
        liveData.updateValue(new LikeResult(2, message, relation));
    }
}
