package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

/**
 * RxJava's Single under the name its callers use: {@link #create} makes one from an emitter, and a
 * Retrofit service may return one (SchedulerCallAdapterFactory).
 */
public abstract class RxSingle<T> extends Single<T> {

    public static <T> RxSingle<T> create(SingleOnSubscribe<T> source) {
        return wrap(Single.create(source));
    }

    public static <T> RxSingle<T> wrap(SingleSource<T> source) {
        return new RxSingle<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
