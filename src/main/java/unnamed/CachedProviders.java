package unnamed;

/**
 * Wraps the providers of the solution screen's object graph: cached() builds its value on the
 * first get() and hands the same one out after that; lazy() does the same for one caller.
 */
public final class CachedProviders {

    private CachedProviders() {
    }

    public static <T> DependencyProvider<T> cached(DependencyProvider<T> provider) {
        return new Once<>(provider);
    }

    public static <T> Lazy<T> lazy(DependencyProvider<T> provider) {
        return new Once<>(provider);
    }

    static final class Once<T> implements Provider<T>, Lazy<T> {
        private DependencyProvider<T> provider;
        private T value;

        Once(DependencyProvider<T> provider) {
            this.provider = provider;
        }

        @Override
        public synchronized T get() {
            if (provider != null) {
                value = provider.get();
                provider = null;
            }
            return value;
        }
    }
}
