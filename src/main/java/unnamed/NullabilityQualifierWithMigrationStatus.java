/*
 * Immutable pair of a nullability qualifier and a flag telling whether it applies for warnings
 * only, shaped as a Kotlin data class. The mask-taking constructor and copy$default fill in
 * defaults for omitted arguments. Equality and hashing use both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class NullabilityQualifierWithMigrationStatus {

    public final NullabilityQualifier qualifier;

    public final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean z) {
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        this.qualifier = qualifier;
        this.isForWarningOnly = z;
    }

    public final NullabilityQualifier getQualifier() {
        return qualifier;
    }

    public final boolean isForWarningOnly() {
        return isForWarningOnly;
    }

    /**
     * Bit 2 of the mask means the flag was omitted, so it defaults to false.
     */
    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier nullabilityQualifier, boolean z, int i, DefaultConstructorMarker marker) {
        this(nullabilityQualifier, (i & 2) != 0 ? false : z);
    }

    /**
     * Mask bit 1 keeps this instance's qualifier and bit 2 keeps its flag; for example, mask 2
     * copies with the new qualifier and the old flag.
     */
    public static NullabilityQualifierWithMigrationStatus copy$default(NullabilityQualifierWithMigrationStatus status, NullabilityQualifier qualifier, boolean z, int i, Object ignored) {
        return status.copy((i & 1) != 0 ? status.qualifier : qualifier, (i & 2) != 0 ? status.isForWarningOnly : z);
    }

    public final NullabilityQualifierWithMigrationStatus copy(NullabilityQualifier qualifier, boolean z) {
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(qualifier, z);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus other = (NullabilityQualifierWithMigrationStatus) o;
        // Qualifiers are compared by reference, not with equals.
        if (qualifier != other.qualifier) {
            return false;
        }
        return isForWarningOnly == other.isForWarningOnly;
    }

    @Override
    public int hashCode() {
        int result = qualifier.hashCode() * 31;
        int warningOnly = this.isForWarningOnly ? 1 : 0;
        // Adds 1 when the flag is set and 0 otherwise, which matches equals.
        return result + (warningOnly != 0 ? 1 : warningOnly);
    }

    @Override
    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + qualifier + ", isForWarningOnly=" + isForWarningOnly + ")";
    }
}
