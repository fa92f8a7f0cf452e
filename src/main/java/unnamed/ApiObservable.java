/*
 * Wraps an RxJava Observable so the app's streams carry their own type. Each operator calls the
 * same operator on the wrapped source and wraps the result in a new ApiObservable, leaving this
 * one unchanged, and each static factory does the same for an Observable factory. Nothing runs
 * until a subscribe or blocking call, and each subscription runs the source again. The subscribe
 * overloads that return or pass a Disposable convert RxJava's with Disposable.from, while the
 * io.reactivex.Observer overload hands the observer straight to the source.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Predicate;

/**
 * The app's observable stream: what its Retrofit services return and what its screens subscribe
 * to. The operators run on RxJava's Observable; subscribers get the app's {@link Observer} and
 * {@link Disposable}.
 */
public class ApiObservable<T> implements ObservableSource<T> {

    /**
     * The wrapped stream that every operator and subscribe call goes through; toObservable hands
     * it out as is.
     */
    public final Observable<T> source;

    public ApiObservable(Observable<T> source) {
        this.source = source;
    }

    /**
     * Returns the argument itself when it already is an ApiObservable, so wrapping twice adds no
     * layer; any other source is adapted by Observable.wrap.
     */
    public static <T> ApiObservable<T> wrap(ObservableSource<T> source) {
        if (source instanceof ApiObservable) {
            return (ApiObservable<T>) source;
        }
        return new ApiObservable<>(Observable.wrap(source));
    }

    public static <T> ApiObservable<T> just(T item) {
        return new ApiObservable<>(Observable.just(item));
    }

    public static <T> ApiObservable<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new ApiObservable<>(Observable.create(onSubscribe));
    }

    public static <T> ApiObservable<T> error(Throwable error) {
        return new ApiObservable<>(Observable.error(error));
    }

    public static <T> ApiObservable<T> empty() {
        return new ApiObservable<>(Observable.empty());
    }

    public static <T> ApiObservable<T> fromIterable(Iterable<? extends T> items) {
        return new ApiObservable<>(Observable.fromIterable(items));
    }

    @SafeVarargs
    public static <T> ApiObservable<T> fromArray(T... items) {
        return new ApiObservable<>(Observable.fromArray(items));
    }

    /**
     * The callable runs anew on each subscription, on the subscribing thread, and its result is
     * the single item; a thrown exception goes to onError instead.
     */
    public static <T> ApiObservable<T> fromCallable(Callable<? extends T> callable) {
        return new ApiObservable<>(Observable.fromCallable(callable));
    }

    /**
     * The supplier is called on each subscription, so each subscriber gets a freshly made source.
     */
    public static <T> ApiObservable<T> defer(Callable<? extends ObservableSource<? extends T>> supplier) {
        return new ApiObservable<>(Observable.defer(supplier));
    }

    /**
     * Starts one period after subscription and runs on the computation scheduler until disposed.
     */
    public static ApiObservable<Long> interval(long period, TimeUnit unit) {
        return new ApiObservable<>(Observable.interval(period, unit));
    }

    /**
     * Emits count integers from start, e.g. range(3, 4) gives 3, 4, 5, 6.
     */
    public static ApiObservable<Integer> range(int start, int count) {
        return new ApiObservable<>(Observable.range(start, count));
    }

    /**
     * Emits a single 0L after the delay, on the computation scheduler, then completes.
     */
    public static ApiObservable<Long> timer(long delay, TimeUnit unit) {
        return new ApiObservable<>(Observable.timer(delay, unit));
    }

    /**
     * Pairs items by position, so it emits as many results as the shortest source has items, e.g.
     * sources of 3 and 2 items give 2 results.
     */
    public static <T1, T2, R> ApiObservable<R> zip(ObservableSource<? extends T1> source1,
                                                  ObservableSource<? extends T2> source2,
                                                  BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(source1, source2, zipper));
    }

    public static <T1, T2, T3, R> ApiObservable<R> zip(ObservableSource<? extends T1> source1,
                                                      ObservableSource<? extends T2> source2,
                                                      ObservableSource<? extends T3> source3,
                                                      Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(source1, source2, source3, zipper));
    }

    public static <T1, T2, T3, T4, T5, R> ApiObservable<R> zip(ObservableSource<? extends T1> source1,
                                                              ObservableSource<? extends T2> source2,
                                                              ObservableSource<? extends T3> source3,
                                                              ObservableSource<? extends T4> source4,
                                                              ObservableSource<? extends T5> source5,
                                                              Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(source1, source2, source3, source4, source5, zipper));
    }

    public static <T1, T2, T3, T4, T5, T6, R> ApiObservable<R> zip(ObservableSource<? extends T1> source1,
                                                                  ObservableSource<? extends T2> source2,
                                                                  ObservableSource<? extends T3> source3,
                                                                  ObservableSource<? extends T4> source4,
                                                                  ObservableSource<? extends T5> source5,
                                                                  ObservableSource<? extends T6> source6,
                                                                  Function6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(source1, source2, source3, source4, source5, source6, zipper));
    }

    /**
     * The zipper gets one position's items as an Object[] in the order of sources and must cast
     * them back itself.
     */
    public static <T, R> ApiObservable<R> zip(Iterable<? extends ObservableSource<? extends T>> sources,
                                             Function<? super Object[], ? extends R> zipper) {
        return new ApiObservable<>(Observable.zip(sources, zipper));
    }

    /**
     * Subscribes to both sources at once and interleaves their items as they arrive.
     */
    public static <T> ApiObservable<T> merge(ObservableSource<? extends T> source1, ObservableSource<? extends T> source2) {
        return new ApiObservable<>(Observable.merge(source1, source2));
    }

    public static <T> ApiObservable<T> merge(Iterable<? extends ObservableSource<? extends T>> sources) {
        return new ApiObservable<>(Observable.merge(sources));
    }

    /**
     * Subscribes to the second source only after the first completes, so every item of the first
     * comes before any of the second.
     */
    public static <T> ApiObservable<T> concat(ObservableSource<? extends T> source1, ObservableSource<? extends T> source2) {
        return new ApiObservable<>(Observable.concat(source1, source2));
    }

    public Observable<T> toObservable() {
        return source;
    }

    public <R> ApiObservable<R> map(Function<? super T, ? extends R> mapper) {
        return new ApiObservable<>(source.map(mapper));
    }

    public <R> ApiObservable<R> flatMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new ApiObservable<>(source.flatMap(mapper));
    }

    public <R> ApiObservable<R> concatMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new ApiObservable<>(source.concatMap(mapper));
    }

    /**
     * A new item disposes the inner stream made for the previous one, so only results for the
     * latest item come through.
     */
    public <R> ApiObservable<R> switchMap(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return new ApiObservable<>(source.switchMap(mapper));
    }

    public <U> ApiObservable<U> flatMapIterable(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        return new ApiObservable<>(source.flatMapIterable(mapper));
    }

    public ApiObservable<T> filter(Predicate<? super T> predicate) {
        return new ApiObservable<>(source.filter(predicate));
    }

    public ApiObservable<T> take(long count) {
        return new ApiObservable<>(source.take(count));
    }

    public ApiObservable<T> takeUntil(Predicate<? super T> stopPredicate) {
        return new ApiObservable<>(source.takeUntil(stopPredicate));
    }

    /**
     * Combines items left to right, e.g. (a, b) -> a + b over 1, 2, 3 gives 6; an empty stream
     * gives an empty Maybe, and a single item passes without calling the reducer.
     */
    public Maybe<T> reduce(BiFunction<T, T, T> reducer) {
        return new Maybe<>(source.reduce(reducer).toObservable());
    }

    public ApiObservable<T> skip(long count) {
        return new ApiObservable<>(source.skip(count));
    }

    /**
     * Drops an item only when it equals the one just before it, e.g. 1, 1, 2, 1 gives 1, 2, 1.
     */
    public ApiObservable<T> distinctUntilChanged() {
        return new ApiObservable<>(source.distinctUntilChanged());
    }

    public ApiObservable<T> startWith(T item) {
        return new ApiObservable<>(source.startWith(item));
    }

    public ApiObservable<T> concatWith(ObservableSource<? extends T> other) {
        return new ApiObservable<>(source.concatWith(other));
    }

    public ApiObservable<T> mergeWith(ObservableSource<? extends T> other) {
        return new ApiObservable<>(source.mergeWith(other));
    }

    public ApiObservable<T> delay(long delay, TimeUnit unit) {
        return new ApiObservable<>(source.delay(delay, unit));
    }

    /**
     * Fails with a TimeoutException when the wait for the first item or between two items exceeds
     * timeout.
     */
    public ApiObservable<T> timeout(long timeout, TimeUnit unit) {
        return new ApiObservable<>(source.timeout(timeout, unit));
    }

    /**
     * Resubscribes after every error without limit, so a source that keeps failing never ends;
     * retry(times) passes the error on after that many resubscriptions.
     */
    public ApiObservable<T> retry() {
        return new ApiObservable<>(source.retry());
    }

    public ApiObservable<T> retry(long times) {
        return new ApiObservable<>(source.retry(times));
    }

    public ApiObservable<T> subscribeOn(Scheduler scheduler) {
        return new ApiObservable<>(source.subscribeOn(scheduler));
    }

    public ApiObservable<T> observeOn(Scheduler scheduler) {
        return new ApiObservable<>(source.observeOn(scheduler));
    }

    public ApiObservable<T> onErrorReturnItem(T item) {
        return new ApiObservable<>(source.onErrorReturnItem(item));
    }

    public ApiObservable<T> onErrorReturn(Function<? super Throwable, ? extends T> valueSupplier) {
        return new ApiObservable<>(source.onErrorReturn(valueSupplier));
    }

    public ApiObservable<T> onErrorResumeNext(Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction) {
        return new ApiObservable<>(source.onErrorResumeNext(resumeFunction));
    }

    public ApiObservable<T> doOnNext(Consumer<? super T> onNext) {
        return new ApiObservable<>(source.doOnNext(onNext));
    }

    public ApiObservable<T> doOnError(Consumer<? super Throwable> onError) {
        return new ApiObservable<>(source.doOnError(onError));
    }

    public ApiObservable<T> doOnComplete(Action onComplete) {
        return new ApiObservable<>(source.doOnComplete(onComplete));
    }

    /**
     * The callback gets the app's Disposable, converted from RxJava's by Disposable.from.
     */
    public ApiObservable<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        return new ApiObservable<>(source.doOnSubscribe(d -> onSubscribe.accept(Disposable.from(d))));
    }

    public ApiObservable<T> doOnDispose(Action onDispose) {
        return new ApiObservable<>(source.doOnDispose(onDispose));
    }

    /**
     * Runs once after completion, error or disposal, whichever comes first.
     */
    public ApiObservable<T> doFinally(Action onFinally) {
        return new ApiObservable<>(source.doFinally(onFinally));
    }

    /**
     * Emits one list of all items when the source completes, as a stream; toList gives the same as
     * a Single.
     */
    public ApiObservable<List<T>> toListObservable() {
        return new ApiObservable<>(source.toList().toObservable());
    }

    public Single<List<T>> toList() {
        return new Single<>(source.toList());
    }

    /**
     * One item: whether any item of this stream passes the predicate.
     */
    public ApiObservable<Boolean> any(Predicate<? super T> predicate) {
        // Emits true and stops the source at the first matching item, and false only when the
        // source completes without one.
        return new ApiObservable<>(source.any(predicate).toObservable());
    }

    /**
     * Blocks the calling thread until the first item; an empty stream throws
     * NoSuchElementException, which the overload with a default item avoids.
     */
    public T blockingFirst() {
        return source.blockingFirst();
    }

    public T blockingFirst(T defaultItem) {
        return source.blockingFirst(defaultItem);
    }

    /**
     * Throws when the stream has no item or more than one.
     */
    public T blockingSingle() {
        return source.blockingSingle();
    }

    public T blockingLast() {
        return source.blockingLast();
    }

    /**
     * With no error consumer, an error goes to RxJava's global error handler.
     */
    public Disposable subscribe() {
        return Disposable.from(source.subscribe());
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return Disposable.from(source.subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return Disposable.from(source.subscribe(onNext, onError));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return Disposable.from(source.subscribe(onNext, onError, onComplete));
    }

    /**
     * Adapts the app's Observer to RxJava's, forwarding each event unchanged and converting only
     * the Disposable handed to onSubscribe.
     */
    public void subscribe(Observer<? super T> observer) {
        source.subscribe(new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(Disposable.from(d));
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /**
     * Required by ObservableSource, so RxJava operators that take this stream as a source
     * subscribe to it directly, and their observer gets RxJava's own Disposable.
     */
    @Override
    public void subscribe(io.reactivex.Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
