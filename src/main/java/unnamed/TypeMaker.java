package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.build.HashCodeAndEqualsPlugin;
import net.bytebuddy.description.modifier.SyntheticState;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.implementation.MethodAccessorFactory;

/**
 * Makes dynamic types.
 */
public interface TypeMaker {

    /**
     * This array is a shared interface constant, so a write to its element would show for every
     * user; its contents must stay unchanged.
     */
    @SuppressFBWarnings(value = {"MS_MUTABLE_ARRAY", "MS_OOI_PKGPROTECT"},
            justification = "The array is not to be modified by contract")
    MaskRange.MaskEntry[] syntheticStates = new MaskRange.MaskEntry[]{
            SyntheticState.SYNTHETIC
    };

    /**
     * A type name resolver.
     */
    interface NameResolver {

        /**
         * Resolves the name for a type.
         *
         * @param typeDescription The description to name.
         * @return An appropriate type name.
         */
        String resolve(TypeDescription typeDescription);

        /**
         * A name resolver for suffixing a type's name.
         */
        @HashCodeAndEqualsPlugin.Enhance
        class SuffixingNameResolver implements NameResolver {

            /**
             * The suffix to append to a name.
             */
            public final String suffix;

            /**
             * A counter whose next value ends each resolved name.
             */
            public final Counter counter;

            /**
             * Creates a suffixing name resolver.
             *
             * @param suffix The suffix to use.
             */
            public SuffixingNameResolver(String suffix) {
                this.suffix = suffix;

                // Each resolver has its own counter, so two resolvers with the same suffix can
                // resolve the same names.
                counter = new Counter();
            }

            @Override
            public String resolve(TypeDescription typeDescription) {
                // For example, type "com.Foo", suffix "acc" and next counter value 3 give
                // "com.Foo$acc$3".
                return typeDescription.getName() + "$" + suffix + "$" + counter.next();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (other == null) {
                    return false;
                }
                Class otherClass = other.getClass();
                // Only the exact class matches, so a subclass instance is never equal.
                if (NameResolver.SuffixingNameResolver.class != otherClass) {
                    return false;
                }
                // The counter is left out, so resolvers with equal suffixes are equal whatever
                // their counts. A null suffix throws NullPointerException here and in hashCode.
                if (!suffix.equals(((NameResolver.SuffixingNameResolver) other).suffix)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes only the suffix, which keeps it consistent with equals.
                return 527 + suffix.hashCode();
            }
        }
    }

    /**
     * Makes a new dynamic type.
     *
     * @param suffix          The suffix for the type.
     * @param classFileVersion The class file version to use.
     * @param factory         The method accessor factory to use.
     * @return The dynamic type.
     */
    DynamicType make(String suffix, ClassFileVersion classFileVersion, MethodAccessorFactory factory);

    /**
     * A marker annotation for types, retained in the class file.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Enhanced {
        /* empty */
    }
}
