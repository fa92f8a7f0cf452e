/*
 * Wraps RxJava2's Retrofit call adapter so service methods can return ApiObservable, ApiCall or
 * RxSingle of a body type. For these, get asks RxJava's factory for an adapter of Observable of
 * that body type, and Adapter.adapt applies both schedulers and wraps the result. A plain
 * Observable return also gets the schedulers. Other RxJava types go through RxJava's adapter
 * unchanged. A null scheduler skips that step.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Lets Retrofit service methods return {@link ApiObservable}, {@link ApiCall} or {@link RxSingle}
 * (and RxJava's own types). Each call runs on {@code subscribeScheduler} and delivers on
 * {@code observeScheduler}, so callers subscribe straight from the screen.
 */
public final class SchedulerCallAdapterFactory extends CallAdapter.Factory {

    public final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();
    public final Scheduler subscribeScheduler;
    public final Scheduler observeScheduler;

    public SchedulerCallAdapterFactory(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Any type other than the three wrappers goes straight to RxJava's factory, and only an
        // Observable is re-adapted to gain the schedulers. For example, a Single<T> keeps RxJava's
        // own adapter and its threading.
        if (rawType != ApiObservable.class && rawType != ApiCall.class && rawType != RxSingle.class) {
            CallAdapter<?, ?> adapter = rxFactory.get(returnType, annotations, retrofit);
            if (adapter == null || rawType != Observable.class) {
                return adapter;
            }
            return new Adapter<>((CallAdapter<Object, Object>) adapter, null);
        }
        // A raw wrapper type names no body type to request, so it is refused.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        // For ApiCall<Foo>, inner is Foo (the upper bound, for a wildcard), and RxJava's adapter
        // is asked for Observable<Foo> instead.
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        CallAdapter<?, ?> adapter = rxFactory.get(new ObservableType(inner), annotations, retrofit);
        return new Adapter<>((CallAdapter<Object, Object>) adapter, rawType);
    }

    public final class Adapter<R> implements CallAdapter<R, Object> {
        public final CallAdapter<R, Object> delegate;
        /**
         * ApiObservable, ApiCall or RxSingle to wrap into, or null to hand back RxJava's Observable.
         */
        public final Class<?> wrapType;

        public Adapter(CallAdapter<R, Object> delegate, Class<?> wrapType) {
            this.delegate = delegate;
            this.wrapType = wrapType;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // Both paths in get build the delegate for an Observable type, so this cast holds.
            // subscribeOn then observeOn makes the request run on subscribeScheduler and deliver
            // on observeScheduler.
            Observable<Object> observable = (Observable<Object>) delegate.adapt(call);
            if (subscribeScheduler != null) {
                observable = observable.subscribeOn(subscribeScheduler);
            }
            if (observeScheduler != null) {
                observable = observable.observeOn(observeScheduler);
            }
            if (wrapType == ApiCall.class) {
                return new ApiCall<>(observable);
            }
            if (wrapType == RxSingle.class) {
                // singleOrError fails the Single if the call emits no item or more than one.
                return RxSingle.wrap(observable.singleOrError());
            }
            // A null wrapType, from a plain Observable return, hands back the scheduled Observable
            // as it is.
            return wrapType == ApiObservable.class ? new ApiObservable<>(observable) : observable;
        }
    }

    /**
     * Observable&lt;inner&gt;, so RxJava's adapter builds the call.
     */
    public static final class ObservableType implements ParameterizedType {
        public final Type inner;

        public ObservableType(Type inner) {
            this.inner = inner;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{inner};
        }

        @Override
        public Type getRawType() {
            // Reporting Observable as the raw type is what makes RxJava's factory treat this as an
            // Observable return.
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public String toString() {
            return "io.reactivex.Observable<" + inner.getTypeName() + ">";
        }
    }
}
