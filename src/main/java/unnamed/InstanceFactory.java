/*
 * Provider that returns the value it was built with on every get() and creates nothing.
 */
package unnamed;

public final class InstanceFactory<T> implements Provider<T>, Lazy<T> {
    public final T instance;
    public static final InstanceFactory<Object> NULL_INSTANCE_FACTORY = new InstanceFactory<>(null);

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Provider<T> create(T instance) {
        Preconditions2.checkNotNull(instance, "instance cannot be null");
        return new InstanceFactory<>(instance);
    }

    public static <T> Provider<T> createNullable(T instance) {
        // Null maps to the one shared NULL_INSTANCE_FACTORY, whereas create() rejects null
        // outright.
        return instance == null ? nullProvider() : new InstanceFactory<>(instance);
    }

    public static <T> InstanceFactory<T> nullProvider() {
        // One shared instance can serve every T because the value it holds is null.
        return (InstanceFactory<T>) NULL_INSTANCE_FACTORY;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
