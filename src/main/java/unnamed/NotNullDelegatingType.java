/*
 * A DelegatingSimpleType that always reports itself not-nullable, checks that its delegate is
 * non-null, and keeps that wrapper when withDelegate swaps in a new delegate.
 */
package unnamed;

public final class NotNullDelegatingType extends DelegatingSimpleType {
    @Override
    public NotNullDelegatingType withDelegate(KotlinTypeBase delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new NotNullDelegatingType(delegate);
    }


    @Override
    public boolean isNotNullable() {
        return true;
    }

    public NotNullDelegatingType(KotlinTypeBase delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }
}
