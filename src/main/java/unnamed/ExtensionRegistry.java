/*
 * Maps protobuf-lite extensions by the pair of containing default instance and field number. add
 * keys each extension by its b() and d() values, and findExtensionByNumber rebuilds the same key
 * to look one up. EMPTY is a shared registry backed by an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public class ExtensionRegistry {
    public final Map<ExtensionKey, GeneratedMessageLite.e<?, ?>> extensions;


    /**
     * Construct a new, empty instance.
     */
    public static ExtensionRegistry newInstance() {
        return new ExtensionRegistry();
    }

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    /**
     * Add an extension to the registry.
     */
    public final void add(GeneratedMessageLite.e<?, ?> extension) {
        // A second extension with the same container and number replaces the first. Calling add on
        // EMPTY throws UnsupportedOperationException, since its map is Collections.emptyMap.
        extensions.put(new ExtensionKey(extension.b(), extension.d()),
                extension);
    }

    public ExtensionRegistry() {
        extensions = new HashMap<ExtensionKey, GeneratedMessageLite.e<?, ?>>();
    }


    public ExtensionRegistry(boolean empty) {
        extensions = Collections.<ExtensionKey, GeneratedMessageLite.e<?, ?>>emptyMap();
    }

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    public static final class ExtensionKey {
        public final Object container;

        /**
         * Field number of the extension.
         */
        public final int number;

        public ExtensionKey(final Object containingType, final int number) {
            this.container = containingType;
            this.number = number;
        }

        @Override
        public boolean equals(final Object o) {
            if (!(o instanceof ExtensionKey)) {
                return false;
            }

            final ExtensionKey other = (ExtensionKey) o;
            // Containers match by identity, not equals, so lookups must pass the very same default
            // instance that was registered.
            return container == other.container && number == other.number;
        }

        @Override
        public int hashCode() {
            // The hash is the identity hash times 65535 plus the number: identity hash 2 and
            // number 5 give 131075. It agrees with equals, which also compares containers by
            // identity.
            return System.identityHashCode(container) * ((1 << 16) - 1) + number;
        }
    }

    public <ContainingType extends ProtoMessage>
    GeneratedMessageLite.e<ContainingType, ?> findExtensionByNumber(
            final ContainingType containingTypeDefaultInstance, final int fieldNumber) {
        // Returns null when nothing is registered for the pair; the cast to the caller's container
        // type is unchecked.
        return (GeneratedMessageLite.e<ContainingType, ?>) extensions.get(
                new ExtensionKey(containingTypeDefaultInstance, fieldNumber));
    }
}
