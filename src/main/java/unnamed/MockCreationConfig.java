package unnamed;

import java.util.List;
import java.util.Set;

import org.mockito.mock.SerializableMode;

/**
 * Getters only, describing the settings a mock of type T is created with.
 */
public interface MockCreationConfig<T> {
    Answer<?> getDefaultAnswer();

    Set<Class<?>> getExtraInterfaces();

    List<InvocationListener> getInvocationListeners();

    MockName getMockName();

    SerializableMode getSerializableMode();

    Object getSpiedInstance();

    Class<T> getTypeToMock();

    boolean isLenient();

    boolean isSerializable();

    boolean isStubOnly();
}
