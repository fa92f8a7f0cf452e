/*
 * Kotlin type node defined by two non-null bounds, a lower and an upper one. Arguments,
 * constructor, nullability, annotations and member scope all come from getDelegate, which each
 * subclass supplies, while rendering is left to renderDescriptor.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class FlexibleKotlinType extends TypeNode implements SpecificNode {
    public final KotlinTypeBase lowerBound;
    public final KotlinTypeBase upperBound;

    public final KotlinTypeBase getLowerBound() {
        return this.lowerBound;
    }

    public final KotlinTypeBase getUpperBound() {
        return this.upperBound;
    }

    public FlexibleKotlinType(KotlinTypeBase lowerBound, KotlinTypeBase upperBound) {
        super(null);
        // Both bounds are checked before assignment, so the getters never return null.
        ParamChecks.checkNotNull(lowerBound, "lowerBound");
        ParamChecks.checkNotNull(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public abstract String renderDescriptor(DescriptorRenderer descriptorRenderer, RendererOptions options);

    @Override
    public List<TypeParameter> getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * Decides which type answers all of the forwarding queries in this class.
     */
    public abstract KotlinTypeBase getDelegate();

    @Override
    public TypeAnnotations getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public String toString() {
        return DescriptorRenderer.c.w(this);
    }
}
