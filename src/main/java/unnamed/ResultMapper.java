package unnamed;

/**
 * 基本的 result 变换
 */
public interface ResultMapper<T, R> {
    /**
     * Maps the whole upstream ApiObservable<T> to one R value.
     */
    R apply(ApiObservable<T> upstream);
}
