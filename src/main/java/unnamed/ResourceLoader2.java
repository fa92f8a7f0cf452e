package unnamed;

/**
 * Loads a value once per screen: the first get runs the source (a blocking request, so off the
 * main thread) and keeps the value in the LoaderContext under the key; later gets with the same
 * context return the kept value.
 */
public class ResourceLoader2<T> implements ObservableSupplier<T> {

    public final String key;
    public final Supplier<T> source;

    public ResourceLoader2(String key, Supplier<T> source) {
        this.key = key;
        this.source = source;
    }

    public ResourceLoader2(Class<?> type, Supplier<T> source) {
        this(type.getName(), source);
    }

    @Override
    public T get(LoaderContext loaderContext) {
        T value = loaderContext.get(key);
        if (value == null) {
            value = source.supply();
            loaderContext.put(key, value);
        }
        return value;
    }
}
