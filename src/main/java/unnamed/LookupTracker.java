/*
 * Records name lookups by file position and scope, and isEnabled tells callers whether recording
 * happens. Disabled is a shared no-op tracker whose isEnabled returns false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.incremental.components.Position;
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind;

public interface LookupTracker {

    boolean isEnabled();

    void record(String filePath, Position position, String scopeFqName, ScopeKind scopeKind, String name);

    public static final class Disabled implements LookupTracker {
        public static final Disabled instance = new Disabled();

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void record(String filePath, Position position, String scopeFqName, ScopeKind scopeKind, String name) {
            // Records nothing, but still rejects a null argument with Kotlin's null-parameter
            // exception.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(position, "position");
            Intrinsics.checkNotNullParameter(scopeFqName, "scopeFqName");
            Intrinsics.checkNotNullParameter(scopeKind, "scopeKind");
            Intrinsics.checkNotNullParameter(name, "name");
        }
    }
}
