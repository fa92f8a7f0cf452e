/*
 * Subtype and supertype checks between Kotlin types, plus an equivalence test for type
 * constructors.
 */
package unnamed;

public interface TypeChecker {
    /**
     * Created once, when the interface is initialized.
     */
    TypeChecker DEFAULT = TypeCheckerImpl.Companion.createDefault();

    boolean isSubtypeOf(KotlinType subtype, KotlinType supertype);

    boolean isSupertypeOf(KotlinType supertype, KotlinType subtype);

    interface TypeEquivalenceChecker{
        boolean areEquivalent(TypeConstructor c1, TypeConstructor c2);
    }

}
