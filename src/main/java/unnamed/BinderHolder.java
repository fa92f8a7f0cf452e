/*
 * Creates two binders from ExecutorRegistry.Factory once, when the class loads. Only the secondary
 * binder is registered with the factory, and only the primary binder has an instance getter.
 */
package unnamed;

public final class BinderHolder {

    public static final ExecutorRegistry.Binder primaryBinder;
    public static final ExecutorRegistry.Binder secondaryBinder;

    public static final BinderHolder INSTANCE;

    public final ExecutorRegistry.Binder getPrimaryBinder() {
        return primaryBinder;
    }

    static {
        INSTANCE = new BinderHolder();
        primaryBinder = ExecutorRegistry.Factory.newBinder();
        secondaryBinder = ExecutorRegistry.Factory.newBinder();
        ExecutorRegistry.Factory.register(secondaryBinder);
    }
}
