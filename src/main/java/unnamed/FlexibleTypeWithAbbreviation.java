/*
 * Holds a delegate type together with its abbreviation, and rebuilds both as one value in every
 * transformation. Each transformation returns a new instance and never changes this one. The
 * Base-suffixed overrides forward to the typed versions so that callers of the base API get the
 * same results.
 */
package unnamed;

public final class FlexibleTypeWithAbbreviation extends DelegatingKotlinType {
    public final KotlinTypeBase abbreviation;
    public final KotlinTypeBase delegate;

    public FlexibleTypeWithAbbreviation(KotlinTypeBase delegate, KotlinTypeBase abbreviation) {
        Intrinsics.e(delegate, "delegate");
        Intrinsics.e(abbreviation, "abbreviation");
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }

    public final KotlinTypeBase getDelegateType() {
        return getDelegate();
    }

    @Override
    public KotlinTypeBase getDelegate() {
        return this.delegate;
    }

    public final KotlinTypeBase getAbbreviation() {
        return this.abbreviation;
    }

    @Override
    public TypeNode refineNode(KotlinTypeRefiner kotlinTypeRefiner) {
        return refine(kotlinTypeRefiner);
    }

    @Override
    public KotlinTypeBase makeNullableAsSpecifiedBase(boolean z) {
        return makeNullableAsSpecified(z);
    }

    @Override
    public KotlinTypeBase replaceAnnotationsBase(Annotations newAnnotations) {
        return replaceAnnotations(newAnnotations);
    }

    @Override
    public KotlinTypeBase refineBase(KotlinTypeRefiner kotlinTypeRefiner) {
        return refine(kotlinTypeRefiner);
    }

    @Override
    public FlexibleTypeWithAbbreviation makeNullableAsSpecified(boolean z) {
        // Nullability is applied to both the delegate and the abbreviation, so the two stay in
        // step.
        return new FlexibleTypeWithAbbreviation(getDelegate().makeNullableAsSpecifiedBase(z), this.abbreviation.makeNullableAsSpecifiedBase(z));
    }

    @Override
    public FlexibleTypeWithAbbreviation refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.e(kotlinTypeRefiner, "kotlinTypeRefiner");
        // Both types go through the refiner. The results are cast back to KotlinTypeBase, so a
        // refiner that returns any other kind fails with ClassCastException.
        return new FlexibleTypeWithAbbreviation((KotlinTypeBase) kotlinTypeRefiner.refineType(getDelegate()), (KotlinTypeBase) kotlinTypeRefiner.refineType(this.abbreviation));
    }

    @Override
    public FlexibleTypeWithAbbreviation replaceAnnotations(Annotations newAnnotations) {
        Intrinsics.e(newAnnotations, "newAnnotations");
        // Only the delegate takes the new annotations, and the abbreviation is kept as it was.
        return new FlexibleTypeWithAbbreviation(getDelegate().replaceAnnotationsBase(newAnnotations), this.abbreviation);
    }

    @Override
    public FlexibleTypeWithAbbreviation replaceDelegate(KotlinTypeBase delegate) {
        Intrinsics.e(delegate, "delegate");
        // Swaps the delegate but keeps the current abbreviation.
        return new FlexibleTypeWithAbbreviation(delegate, this.abbreviation);
    }
}
