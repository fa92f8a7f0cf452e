/*
 * Decorates an upstream Observable: every subscribe call wraps the downstream observer in a
 * DisposableLambdaObserver that also holds the onSubscribe consumer and onDispose action, then
 * subscribes that wrapper to source.
 */
package unnamed;

public final class ObservableDoOnLifecycle<T> extends AbstractObservableWithUpstream<T, T> {
    public final Consumer<? super Disposable> onSubscribe;
    public final Action onDispose;

    public ObservableDoOnLifecycle(Observable<T> source, Consumer<? super Disposable> onSubscribe,
                                   Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DisposableLambdaObserver<>(observer, onSubscribe, onDispose));
    }
}
