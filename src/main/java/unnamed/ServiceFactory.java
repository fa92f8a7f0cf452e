/*
 * A Factory that calls provideService on the module for every get and passes the result to
 * Preconditions2.checkNotNull before returning it. No instance is cached here, so whether repeated
 * calls share an object depends on the module.
 */
package unnamed;

public final class ServiceFactory implements Factory<ServiceInstance> {
    private final ServiceModule module;

    private ServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static ServiceFactory create(ServiceModule serviceModule) {
        return new ServiceFactory(serviceModule);
    }

    @Override
    public ServiceInstance get() {
        return provideInstance(this.module);
    }

    /**
     * Being static, this lets callers get the checked service without creating a factory.
     */
    public static ServiceInstance provideInstance(ServiceModule serviceModule) {
        ServiceInstance instance = serviceModule.provideService();
        Preconditions2.checkNotNull(instance);
        return instance;
    }
}
