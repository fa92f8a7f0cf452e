/*
 * Maps an AnnotationSet to a value of type T. Holder is a singleton, reached through the
 * BackPressManager constant, and its default resolver is a NullabilityAnnotationStatesImpl built
 * over an empty map.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl;

public interface NullabilityResolver<T> {

    T resolve(AnnotationSet set);

    NullabilityResolver.Holder BackPressManager = NullabilityResolver.Holder.INSTANCE;

    public static final class Holder {
        public static final NullabilityResolver defaultResolver = (NullabilityResolver)(new NullabilityAnnotationStatesImpl(Defaults.emptyMap()));
        public static final NullabilityResolver .Holder INSTANCE;

        public final NullabilityResolver getDefaultResolver() {
            return defaultResolver;
        }

        static {
            NullabilityResolver .Holder holder = new NullabilityResolver .Holder();
            INSTANCE = holder;
        }
    }
}
