/*
 * Throws a throwable supplied by a subclass as the answer to a mocked call. validateFor should run
 * first. It rejects a null throwable and any checked exception the invocation checker refuses, and
 * lets RuntimeException and Error pass. answer then throws the throwable, refreshing and filtering
 * its stack trace unless the throwable is itself a mock.
 */
package unnamed;

import org.mockito.internal.exceptions.stacktrace.ConditionalStackTraceFilter;
import org.mockito.invocation.InvocationOnMock;

/**
 * Abstract class to throw throwable specified to a method.
 */
public abstract class AbstractThrowingAnswer implements InvocationAnswer<Object>, ValidatedAnswer {

    public final ConditionalStackTraceFilter filter = new ConditionalStackTraceFilter();

    @Override
    public Object answer(InvocationOnMock invocation) throws Throwable {
        Throwable throwable = getThrowable();
        // A null here means validateFor was skipped, so the call fails with IllegalStateException
        // instead of throwing null.
        if (throwable == null) {
            throw new IllegalStateException("throwable is null: you shall not call #answer if #validateFor fails!");
        }

        if (MockDetection.isMock(throwable)) {
            throw throwable;
        }
        // fillInStackTrace resets the trace to this call site; if it returns null, the original is
        // thrown unchanged.
        Throwable t = throwable.fillInStackTrace();
        if (t == null) {
            throw throwable;
        }
        filter.filter(t);
        throw t;
    }

    public abstract Throwable getThrowable();

    @Override
    public void validateFor(InvocationOnMock invocation) {
        Throwable throwable = getThrowable();
        if (throwable == null) {
            throw StubbingErrors.nullThrowable();
        }

        // Run time exception and errors does not need validation
        if (throwable instanceof RuntimeException || throwable instanceof Error) {
            return;
        }
        InvocationExceptionChecker validator = new InvocationExceptionChecker(invocation);
        // Only checked exceptions reach this point; one the checker rejects for this invocation
        // becomes a StubbingErrors failure.
        if (!validator.isValidException(throwable)) {
            throw StubbingErrors.checkedExceptionInvalid(throwable);
        }
    }
}
