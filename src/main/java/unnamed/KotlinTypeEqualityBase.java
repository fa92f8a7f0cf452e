/*
 * Equality and hashing for type constructors keyed on their classifier, with subclasses supplying
 * the classifier and the final match. equals runs cheap checks first (identity, type, hash,
 * parameter count, null and compatibility of classifiers) and hands the rest to matchesClassifier.
 * areTypesEqual compares two classifiers by name along their containing declarations.
 */
package unnamed;

public abstract class KotlinTypeEqualityBase implements TypeConstructor {
    /**
     * Zero means not yet computed; hashCode fills it on the first call.
     */
    public int cachedHash;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeConstructor)) return false;

        // 快速路径：哈希值不同则类型一定不同
        if (other.hashCode() != hashCode()) return false;

        TypeConstructor otherConstructor = (TypeConstructor) other;
        if (otherConstructor.getParameters().size() != getParameters().size()) return false;

        CommonProvider thisClassifier = getClassifier();
        CommonProvider otherClassifier = otherConstructor.getClassifier();
        if (otherClassifier == null) return false;

        // An error or local classifier on either side makes two distinct constructor objects
        // unequal; only the identity check above can match them.
        if (!isCompatibleClassifier(thisClassifier) || !isCompatibleClassifier(otherClassifier)) {
            return false;
        }

        return matchesClassifier(otherClassifier);
    }

    public final boolean areTypesEqual(CommonProvider first, CommonProvider second) {

        if (!Intrinsics.areEqual(first.getName(), second.getName())) return false;

        DeclarationDescriptor firstContainer = first.getContainingDeclaration();
        DeclarationDescriptor secondContainer = second.getContainingDeclaration();

        // Walks both container chains in lockstep. Example: class C nested in B in package p on
        // both sides compares C, then B, then stops at the two package fragments and compares
        // their fully qualified names. If either chain reaches null first, the loop ends and the
        // result is true.
        while (firstContainer != null && secondContainer != null) {
            if (firstContainer instanceof ModuleDescriptor) {
                return secondContainer instanceof ModuleDescriptor;
            }
            if (secondContainer instanceof ModuleDescriptor) return false;
            if (firstContainer instanceof PackageFragment) {
                return secondContainer instanceof PackageFragment && Intrinsics.areEqual(((PackageFragment) firstContainer).getFqName(),
                        ((PackageFragment) secondContainer).getFqName());
            }
            if (secondContainer instanceof PackageFragment) return false;

            if (!Intrinsics.areEqual(firstContainer.getName(), secondContainer.getName())) return false;

            firstContainer = firstContainer.getContainingDeclaration();
            secondContainer = secondContainer.getContainingDeclaration();
        }

        return true;
    }

    public final boolean isCompatibleClassifier(CommonProvider classifier) {
        return !ErrorUtils.isError(classifier) && !DescriptorUtils.isLocal(classifier);
    }

    @Override
    public int hashCode() {
        int hashCode = cachedHash;
        // A real hash of 0 cannot be told apart from unset, so such a constructor recomputes it on
        // each call, with the same result.
        if (hashCode != 0) return hashCode;

        CommonProvider classifier = getClassifier();
        if (isCompatibleClassifier(classifier)) {
            hashCode = DescriptorUtils.getFqNameUnsafe(classifier).hashCode();
        } else {
            // Error and local classifiers hash by identity, which fits equals refusing them.
            hashCode = System.identityHashCode(this);
        }
        cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public abstract CommonProvider getClassifier();

    public abstract boolean matchesClassifier(CommonProvider classifier);
}
