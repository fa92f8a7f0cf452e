/*
 * A rule that allows or rejects a Kotlin function descriptor, whose description serves as the
 * failure message.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface TypeChecker2 {
    String getDescription();

    String getFailureMessage(FunctionDescriptor functionDescriptor);

    boolean isAllowed(FunctionDescriptor functionDescriptor);

    public static final class Defaults {
        public static String getFailureMessage(TypeChecker2 checker, FunctionDescriptor functionDescriptor) {
            // Returns null when the descriptor is allowed, and otherwise the checker's
            // description.
            return !checker.isAllowed(functionDescriptor) ? checker.getDescription() : null;
        }
    }
}
