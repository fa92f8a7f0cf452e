/*
 * A KotlinType that forwards its supertypes, descriptor, nullability, annotations and member scope
 * to whatever getDelegate() returns; subclasses supply the delegate.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class LazyDelegatingType extends KotlinType {
    @Override
    public List<TypeParameter> getSupertypes() {
        return this.getDelegate().getSupertypes();
    }

    @Override
    public TypeConstructor getDeclarationDescriptor() {
        return this.getDelegate().getDeclarationDescriptor();
    }

    @Override
    public boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }

    @Override
    public final TypeNode getConstructorOfUnderlying() {
        KotlinType result;
        // Unwrap nested lazy delegates down to the innermost type
        for(result = this.getDelegate(); result instanceof LazyDelegatingType; result = ((LazyDelegatingType)result).getDelegate()) {
        }

        // The loop above follows delegates until it reaches the first non-lazy one, e.g. lazy →
        // lazy → simple gives the simple type; that type must be a TypeNode or the cast throws.
        return (TypeNode)result;
    }

    @Override
    public Annotations getAnnotations() {
        return this.getDelegate().getAnnotations();
    }

    public abstract KotlinType getDelegate();

    @Override
    public MemberScope getMemberScope() {
        return this.getDelegate().getMemberScope();
    }

    /**
     * Always true here, so toString() shows the delegate unless a subclass overrides this to
     * report otherwise.
     */
    public boolean isComputed() {
        return true;
    }

    @Override
    public String toString() {
        return this.isComputed() ? this.getDelegate().toString() : "<Not computed yet>";
    }

    public LazyDelegatingType() {
        super(null);
    }
}
