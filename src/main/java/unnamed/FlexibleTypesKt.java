/*
 * Helpers that look at a type's unwrapped form and take it apart as a flexible type or as a plain
 * KotlinTypeBase. The lower and upper helpers give the matching bound for a flexible type and the
 * type itself otherwise.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class FlexibleTypesKt {
    public static final FlexibleKotlinType asFlexibleType(KotlinType kotlinType) {
        Intrinsics.e(kotlinType, "<this>");
        // This cast throws ClassCastException when the unwrapped type is not flexible, so
        // isFlexible should be checked first.
        return (FlexibleKotlinType) kotlinType.unwrap();
    }

    public static final boolean isFlexible(KotlinType kotlinType) {
        Intrinsics.e(kotlinType, "<this>");
        return kotlinType.unwrap() instanceof FlexibleKotlinType;
    }

    public static final KotlinTypeBase lowerIfFlexible(KotlinType kotlinType) {
        KotlinTypeBase kotlinTypeBase;
        Intrinsics.e(kotlinType, "<this>");
        TypeNode unwrapped = kotlinType.unwrap();
        if (unwrapped instanceof FlexibleKotlinType) {
            kotlinTypeBase = ((FlexibleKotlinType) unwrapped).getLowerBound();
        } else if (unwrapped instanceof KotlinTypeBase) {
            kotlinTypeBase = (KotlinTypeBase) unwrapped;
        } else {
            // An unwrapped result that is neither flexible nor a KotlinTypeBase is not accepted.
            throw new NoWhenBranchMatchedException();
        }
        return kotlinTypeBase;
    }

    public static final KotlinTypeBase upperIfFlexible(KotlinType kotlinType) {
        KotlinTypeBase kotlinTypeBase;
        Intrinsics.e(kotlinType, "<this>");
        TypeNode unwrapped = kotlinType.unwrap();
        if (unwrapped instanceof FlexibleKotlinType) {
            // Mirrors lowerIfFlexible. A non-flexible type gives the same value from both helpers.
            kotlinTypeBase = ((FlexibleKotlinType) unwrapped).getUpperBound();
        } else if (unwrapped instanceof KotlinTypeBase) {
            kotlinTypeBase = (KotlinTypeBase) unwrapped;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return kotlinTypeBase;
    }
}
