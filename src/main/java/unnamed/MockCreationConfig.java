/*
 * Read-only view of the settings needed to create one Mockito mock, covering its type and extra
 * interfaces, default answer and listeners, name, spied object, and its serialization, stub-only
 * and leniency flags.
 */
package unnamed;

import org.mockito.stubbing.Answer;
import org.mockito.listeners.InvocationListener;
import org.mockito.mock.MockName;

import java.util.List;
import java.util.Set;

import org.mockito.mock.SerializableMode;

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
