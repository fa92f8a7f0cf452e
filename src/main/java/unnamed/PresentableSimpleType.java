/*
 * A simple Kotlin type that carries a fixed presentable name alongside its constructor, member
 * scope, type arguments and nullability. Changing nullability builds a new instance with the same
 * name and parts, and the unwrapped variant delegates to it. Every refinement method ignores the
 * refiner and returns this same object.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class PresentableSimpleType extends SimpleTypeBase {
    public final String presentableName;

    public PresentableSimpleType(String presentableName, TypeConstructor constructor, MemberScope memberScope, List<? extends TypeParameter> arguments, boolean markedNullable) {
        super(constructor, memberScope, arguments, markedNullable, null, 16, null);
        this.presentableName = presentableName;
    }

    @Override
    public SimpleKotlinType withNullability(boolean nullable) {
        // Rebuilt from this instance's getters, so only the nullability differs in the copy.
        return new PresentableSimpleType(getPresentableName(), getConstructor(), getMemberScope(), getArguments(), nullable);
    }

    @Override
    public UnwrappedKotlinType withNullabilityUnwrapped(boolean nullable) {
        return withNullability(nullable);
    }

    @Override
    public String getPresentableName() {
        return presentableName;
    }

    public PresentableSimpleType refine(TypeRefiner kotlinTypeRefiner) {
        return this;
    }

    @Override
    public UnwrappedKotlinType refineSpecialized(TypeRefiner refiner) {
        // The result of refine is discarded, and since refine returns this, the outcome is the
        // same.
        refine(refiner);
        return this;
    }

    @Override
    public SimpleTypeBase refineSimpleType(TypeRefiner refiner) {
        refine(refiner);
        return this;
    }

    @Override
    public KotlinType refineType(TypeRefiner refiner) {
        refine(refiner);
        return this;
    }
}
