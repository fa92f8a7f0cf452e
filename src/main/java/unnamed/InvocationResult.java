/*
 * Result of an Invocation: value, success flag, message and throwable.
 */
package unnamed;

public interface InvocationResult {

    Invocation getInvocation();

    Object getValue();

    boolean isSuccess();

    String getMessage();

    Throwable getThrowable();
}
