/*
 * Provides one shared BuiltInsBase instance, built when the class loads with its own
 * LockBasedStorageManager and initModule(true). It is exposed through the static getFallback and
 * through a Companion that forwards to it. Its declaration filter is the Default instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final Companion companion = new Companion(null);
    public static final BuiltInsBase fallbackInstance = new FallbackBuiltIns();

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        initModule(true);
    }

    public static final BuiltInsBase getFallback() {
        return fallbackInstance;
    }

    @Override
    public DeclarationFilter.Default getDeclarationFilter() {
        return DeclarationFilter.Default.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        public final BuiltInsBase getFallback() {
            return FallbackBuiltIns.getFallback();
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
