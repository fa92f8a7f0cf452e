/*
 * Deprecated contract for creating an instance of a given class, which may throw Mockito's
 * InstantiationException.
 */
package unnamed;

@Deprecated
public interface InstanceCreator {
    <T> T createInstance(Class<T> type) throws org.mockito.internal.creation.instance.InstantiationException;
}
