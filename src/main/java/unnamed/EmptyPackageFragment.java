/*
 * Represents a Java package by its fully qualified name alone: it has no annotations, subpackages
 * or classes, finds no annotation and is never deprecated. Two instances are equal exactly when
 * their names are equal, so they work as map or set keys by name.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class EmptyPackageFragment extends ReflectJavaElement implements JavaPackage {

    public final FqName fqName;

    public EmptyPackageFragment(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public List<JavaAnnotation> getAnnotations() {
        return CollectionsKt.emptyList();
    }

    @Override
    public FqName getFqName() {
        return this.fqName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyPackageFragment
                && Objects.equals(this.getFqName(), ((EmptyPackageFragment) other).getFqName());
    }

    @Override
    public int hashCode() {
        // Calls fqName.hashCode() directly, so fqName must be non-null, although equals tolerates
        // null through Objects.equals.
        return this.getFqName().hashCode();
    }

    @Override
    public Collection<JavaPackage> getSubPackages() {
        return CollectionsKt.emptyList();
    }

    @Override
    public String toString() {
        return EmptyPackageFragment.class.getName() + ": " + this.getFqName();
    }

    @Override
    public Collection<JavaClass> getContributedDescriptors(Function1<? super Name, Boolean> nameFilter) {
        return CollectionsKt.emptyList();
    }

    @Override
    public JavaAnnotation findAnnotation(FqName fqName) {
        return null;
    }

    @Override
    public boolean isDeprecated() {
        return false;
    }
}
