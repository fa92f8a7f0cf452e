/*
 * Attaches one throwable to another as suppressed, after rejecting null arguments named cause and
 * exception.
 */
package unnamed;

public class ThrowableSuppressor extends SuppressorBase {
    @Override
    public void addSuppressed(Throwable throwable, Throwable addedThrowable) {
        NullChecks.checkNotNullParameter(throwable, "cause");
        NullChecks.checkNotNullParameter(addedThrowable, "exception");
        throwable.addSuppressed(addedThrowable);
    }
}
