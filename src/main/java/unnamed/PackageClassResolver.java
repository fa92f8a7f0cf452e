/*
 * Finds the ClassData for a class id by asking each package fragment of that id's package in turn.
 */
package unnamed;

public final class PackageClassResolver implements Transformer2 {
    public final PackageProvider packageFragmentProvider;

    public PackageClassResolver(PackageProvider packageFragmentProvider) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        this.packageFragmentProvider = packageFragmentProvider;
    }

    @Override // unnamed.Transformer2
    public ClassData transform(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        PackageProvider provider = this.packageFragmentProvider;
        ClassIdFqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        // Fragments are tried in the order the provider lists them, and the first one that returns
        // non-null data wins.
        for (PackageFragment packageFragment : PackageFragmentUtils.getPackageFragments(provider, packageFqName)) {
            // Only fragments that carry a class-data finder can answer; all others are skipped.
            if (!(packageFragment instanceof ClassDataPackageFragment)) {
                continue;
            }
            ClassData classData = ((ClassDataPackageFragment) packageFragment).getClassDataFinder().transform(classId);
            if (classData != null) {
                return classData;
            }
        }
        // Null means no fragment of that package knows the class.
        return null;
    }
}
