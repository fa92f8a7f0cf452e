/*
 * matchesFqName is true only when DescriptorUtils.x accepts the descriptor and
 * CollectionsKt___CollectionsKt.H holds for the filter's fqNames set and the value of classId.g().
 * When DescriptorUtilsKt.h returns no ClassId, null is passed in that value's place.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class DescriptorFilterKt {

    public static final boolean matchesFqName(FqNameFilter filter, ClassDescriptor classDescriptor) {
        Intrinsics.e(filter, "<this>");
        Intrinsics.e(classDescriptor, "classDescriptor");
        if (DescriptorUtils.x(classDescriptor)) {
            Set fqNames = filter.getFqNames();
            ClassId classId = DescriptorUtilsKt.h(classDescriptor);
            if (CollectionsKt___CollectionsKt.H(fqNames, classId == null ? null : classId.g())) {
                return true;
            }
        }
        return false;
    }
}
