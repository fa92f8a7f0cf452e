/*
 * Declares hooks over ClassDescriptor and KotlinType values: classifier and name lookups, a common
 * supertype for a collection, type refinement and supertype recording.
 */
package unnamed;

import java.util.Collection;

public interface TypeMappingHooks<T> {

    T getClassifier(ClassDescriptor klass);

    String getClassFqName(ClassDescriptor klass);

    String getClassName(ClassDescriptor klass);

    KotlinType computeCommonSupertype(Collection<KotlinType> collection);

    KotlinType refineType(KotlinType type);

    void recordSupertype(KotlinType subType, ClassDescriptor superType);

    public static final class TypeSystemDefaults {
        /**
         * Both default helpers pass each argument, with its parameter name, to Intrinsics.e and
         * then return null, whatever the input.
         */
        public static <T> String defaultClassFqName(TypeMappingHooks<? extends T> hooks, ClassDescriptor classDescriptor) {
            Intrinsics.e(hooks, "this");
            Intrinsics.e(classDescriptor, "classDescriptor");
            return null;
        }

        public static <T> KotlinType defaultRefineType(TypeMappingHooks<? extends T> hooks, KotlinType kotlinType) {
            Intrinsics.e(hooks, "this");
            Intrinsics.e(kotlinType, "kotlinType");
            return null;
        }
    }
}
