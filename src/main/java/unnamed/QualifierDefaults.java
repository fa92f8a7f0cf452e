/*
 * Holds a default-qualifier entry for each AnnotationQualifierApplicabilityType, backed by the
 * EnumMap given to the constructor; getDefaultQualifiers hands out that same map, so changes to it
 * show up in later lookups.
 */
package unnamed;

import java.util.EnumMap;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;

public final class QualifierDefaults {
    public final EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers>
            defaultQualifiers;

    public final JavaDefaultQualifiers getDefaultQualifier(
            AnnotationQualifierApplicabilityType applicabilityType) {
        // Returns null for a type with no entry.
        return this.defaultQualifiers.get(applicabilityType);
    }

    public final
    EnumMap<AnnotationQualifierApplicabilityType, JavaDefaultQualifiers>
    getDefaultQualifiers() {
        return this.defaultQualifiers;
    }

    public QualifierDefaults(EnumMap<
            AnnotationQualifierApplicabilityType, JavaDefaultQualifiers> defaultQualifiers) {
        this.defaultQualifiers = defaultQualifiers;
    }
}
