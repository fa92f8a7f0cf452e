/*
 * Passes its storage manager and computation to LazyScope, but isEmpty always answers false,
 * whatever the computation yields.
 */
package unnamed;

import java.util.List;

public final class NonEmptyScope extends LazyScope {
    public NonEmptyScope(StorageManager storageManager, Computation<? extends List<? extends TypeDescriptor>> compute) {
        super(storageManager, compute);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(compute, "compute");
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
