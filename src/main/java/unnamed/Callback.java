package unnamed;

/**
 * 回调
 * @param <T> 泛型
 */
public interface Callback<T> {
    /**
     * 回调函数
     * @param t 回调数据
     */
    void accept(T t);
}
