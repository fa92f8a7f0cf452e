package unnamed;

import org.mockito.invocation.InvocationOnMock;

/**
 * Validates a single mocked method invocation.
 */
public interface InvocationValidator {

    /**
     * validates a single invocation
     *
     * @param invocation to validate
     */
    void validateFor(InvocationOnMock invocation);

}
