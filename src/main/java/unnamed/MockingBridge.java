/*
 * Declares operations to register invocations, hold mocking progress and a mock handler, and clear
 * and validate that state.
 */
package unnamed;

public interface MockingBridge {
    void clearState();
    void registerInvocation(Object invocation, MockCreationConfig mockConfig);
    ExceptionCollectorApi getInvocationContainer();
    void setMockingProgress(ResultCallback2 mockingProgress);
    ResultCallback2 getMockingProgress();
    void validate();
    void setMockHandler(MockEventHandler<?> handler);
}
