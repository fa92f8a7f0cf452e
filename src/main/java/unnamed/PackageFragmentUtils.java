/*
 * Gathers the package fragments for a qualified name from a PackageProvider. When the provider is
 * a LazyPackageProvider, its own operations are used: fragments are appended straight into the
 * caller's collection, and emptiness is asked directly. For other providers, getPackageFragments
 * and isPackageEmpty both route through addPackageFragments into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PackageFragmentUtils {
    public final static void addPackageFragments(
            PackageProvider provider,
            ClassIdFqName fqName,
            Collection<PackageFragment> packageFragments
    ) {
        NullChecks.checkNotNull(provider, "<this>");
        NullChecks.checkNotNull(fqName, "fqName");
        NullChecks.checkNotNull(packageFragments, "packageFragments");
        if (provider instanceof LazyPackageProvider) {
            ((LazyPackageProvider) provider).collectPackageFragments(
                fqName,
                packageFragments
            );
        } else {
            // Appends to the given collection, so any existing entries stay and duplicates are not
            // removed.
            packageFragments.addAll(provider.getPackageFragments(fqName));
        }
    }

    public final static boolean isPackageEmpty(
            PackageProvider provider,
            ClassIdFqName fqName
    ) {
        NullChecks.checkNotNull(provider, "<this>");
        NullChecks.checkNotNull(fqName, "fqName");
        // For a non-lazy provider, emptiness is found by building the full fragment list and
        // checking its size.
        return provider instanceof LazyPackageProvider
            ? ((LazyPackageProvider) provider).isEmpty(fqName)
            : getPackageFragments(provider, fqName).isEmpty();
    }

    public final static List<PackageFragment> getPackageFragments(
            PackageProvider provider,
            ClassIdFqName fqName
    ) {
        NullChecks.checkNotNull(provider, "<this>");
        NullChecks.checkNotNull(fqName, "fqName");
        ArrayList<PackageFragment> result = new ArrayList<>();
        // A fresh ArrayList means the result never includes entries from earlier calls.
        addPackageFragments(provider, fqName, result);
        return result;
    }
}
