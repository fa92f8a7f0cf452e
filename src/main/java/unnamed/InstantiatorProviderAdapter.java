/*
 * Adapts an InstantiatorProvider to the InstantiatorFactory interface. Each Instantiator it
 * returns asks the provider for an instantiator for the same config on every newInstance call. It
 * converts the internal InstantiationException into the public one.
 */
package unnamed;

public class InstantiatorProviderAdapter implements InstantiatorFactory {

    public final InstantiatorProvider delegateProvider;

    public InstantiatorProviderAdapter(InstantiatorProvider delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public Instantiator newInstantiator(final MockCreationConfig<?> config) {
        return new Instantiator() {
            @Override
            public <T> T newInstance(Class<T> cls) throws org.mockito.creation.instance.InstantiationException {
                try {
                    return delegateProvider.getInstantiator(config).newInstance(cls);
                } catch (org.mockito.internal.creation.instance.InstantiationException e) {
                    // Only the message and the cause carry over; the caught internal exception
                    // itself is not attached as the cause.
                    throw new org.mockito.creation.instance.InstantiationException(e.getMessage(), e.getCause());
                }
            }
        };
    }
}
