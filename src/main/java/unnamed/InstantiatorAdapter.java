/*
 * Adapts an InstantiatorFactory to the InstanceCreatorProvider contract, returning creators that
 * ask the factory for an instantiator for the captured config on each createInstance call.
 */
package unnamed;

public class InstantiatorAdapter implements InstanceCreatorProvider {

    public final InstantiatorFactory provider;

    public InstantiatorAdapter(InstantiatorFactory provider) {
        this.provider = provider;
    }

    @Override
    public InstanceCreator createInstantiator(final MockCreationConfig<?> config) {
        return new InstanceCreator() {
            @Override
            public <T> T createInstance(Class<T> type) throws org.mockito.internal.creation.instance.InstantiationException {
                try {
                    return provider.instantiatorFor(config).createInstance(type);
                } catch (org.mockito.creation.instance.InstantiationException e) {
                    // Rethrows as the internal exception type, keeping the message and cause so
                    // callers see the original failure.
                    throw new org.mockito.internal.creation.instance.InstantiationException(e.getMessage(), e.getCause());
                }
            }
        };
    }
}
