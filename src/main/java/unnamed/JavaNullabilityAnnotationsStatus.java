/*
 * Immutable value of two ReportLevels and an optional Version2 (sinceVersion), with field-wise
 * equals, hashCode and toString. The primary constructor rejects null levels but accepts a null
 * version. The mask constructor fills in defaults, and DEFAULT, shared through
 * Companion.getDefault, is built with it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class JavaNullabilityAnnotationsStatus {
    
    public final ReportLevel reportLevelBefore;
    
    public final Version2 sinceVersion;
    
    public final ReportLevel reportLevelAfter;
    
    public static final Companion Companion = new Companion(null);
    
    /**
     * Mask 6 sets both default bits, so this becomes (STRICT, Version2(1, 0), STRICT).
     */
    public static final JavaNullabilityAnnotationsStatus DEFAULT = new JavaNullabilityAnnotationsStatus(ReportLevel.STRICT, null, null, 6, null);
    
    public JavaNullabilityAnnotationsStatus(ReportLevel reportLevelBefore, Version2 version, ReportLevel reportLevelAfter) {
        Intrinsics.checkNotNullParameter(reportLevelBefore, "reportLevelBefore");
        Intrinsics.checkNotNullParameter(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = version;
        this.reportLevelAfter = reportLevelAfter;
    }
    
    /**
     * Bit 2 of i2 replaces version with new Version2(1, 0), and bit 4 replaces reportLevel2 with
     * reportLevel. For example, mask 4 alone keeps the given version but copies the before-level
     * into the after-level.
     */
    public JavaNullabilityAnnotationsStatus(ReportLevel reportLevel, Version2 version, ReportLevel reportLevel2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(reportLevel, (i2 & 2) != 0 ? new Version2(1, 0) : version, (i2 & 4) != 0 ? reportLevel : reportLevel2);
    }
    
    public final ReportLevel getReportLevelBefore() {
        return this.reportLevelBefore;
    }
    
    public final Version2 getSinceVersion() {
        return this.sinceVersion;
    }
    
    public final ReportLevel getReportLevelAfter() {
        return this.reportLevelAfter;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaNullabilityAnnotationsStatus)) {
            return false;
        }
        final JavaNullabilityAnnotationsStatus javaNullabilityAnnotationsStatus = (JavaNullabilityAnnotationsStatus) obj;
        // Levels are enum values compared by identity, while the version goes through
        // Intrinsics.areEqual, so two null versions count as equal.
        return this.reportLevelBefore == javaNullabilityAnnotationsStatus.reportLevelBefore && Intrinsics.areEqual(this.sinceVersion, javaNullabilityAnnotationsStatus.sinceVersion) && this.reportLevelAfter == javaNullabilityAnnotationsStatus.reportLevelAfter;
    }
    
    @Override
    public int hashCode() {
        // Computes (before * 31 + versionHash) * 31 + after, with 0 for a null version, matching
        // the fields that equals compares.
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        final Version2 sinceVersion = this.sinceVersion;
        return ((hashCode + ((sinceVersion == null) ? 0 : sinceVersion.hashCode())) * 31) + this.reportLevelAfter.hashCode();
    }
    
    @Override
    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        
        /**
         * Returns the single shared DEFAULT instance, not a new object.
         */
        public final JavaNullabilityAnnotationsStatus getDefault() {
            return JavaNullabilityAnnotationsStatus.DEFAULT;
        }
    }
}
