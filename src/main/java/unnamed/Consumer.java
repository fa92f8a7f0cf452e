package unnamed;

/**
 * RxJava's Consumer whose accept throws no checked exception, so the mic area can call it from
 * click listeners as well as subscribe with it.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t);
}
