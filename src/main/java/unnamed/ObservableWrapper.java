/*
 * Turns an ObservableSource into a completable that drops every element and passes only completion
 * or an error downstream. subscribeActual subscribes a ForwardingObserver to the source. That
 * observer hands itself to the downstream callback as its Disposable, so disposing downstream
 * cancels the upstream subscription. toObservable instead wraps the source through the RxPlugins
 * assembly hook.
 */
package unnamed;

/**
 * 忽略 ObservableSource 发出的元素，只转发完成和错误事件
 */
public final class ObservableWrapper<T> extends AbstractCompletable implements ObservableConvertible<T> {
    public final ObservableSource<T> source;

    public ObservableWrapper(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public ApiObservable<T> toObservable() {
        return RxPlugins.onAssembly(new WrappingObservable<>(source));
    }

    @Override
    public void subscribeActual(CompletableCallback completableCallback) {
        source.subscribe(new ForwardingObserver<>(completableCallback));
    }

    public static final class ForwardingObserver<T> implements Observer<T>, Disposable {
        public final CompletableCallback downstream;
        public Disposable upstream;

        public ForwardingObserver(CompletableCallback downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Upstream is stored before downstream receives this observer, so dispose and
            // isDisposed called from the downstream onSubscribe already have a target.
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
