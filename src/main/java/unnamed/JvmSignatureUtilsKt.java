/*
 * Builds a JVM signature string by passing a class's internal name and a method descriptor to the
 * signature-building components, after checking each argument for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

public final class JvmSignatureUtilsKt {
    public static final String createJvmSignature(SignatureBuildingComponents signatureBuildingComponents, ClassDescriptor classDescriptor, String jvmDescriptor) {
        // The label "<this>" marks the first parameter as the extension receiver in the failure
        // message.
        Intrinsics.checkNotNullParameter(signatureBuildingComponents, "<this>");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        return signatureBuildingComponents.signature(ClassInternalNames.getInternalName(classDescriptor), jvmDescriptor);
    }
}
