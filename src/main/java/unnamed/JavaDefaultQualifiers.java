/*
 * Value object with three final fields, shaped like a Kotlin data class: a nullability qualifier,
 * the annotation applicability types it covers, and a definitelyNotNull flag. The main constructor
 * null-checks its two references and stores them. The mask-taking constructor and copy$default
 * resolve Kotlin default arguments before delegating to it or to copy. equals, hashCode and
 * toString all read the same three fields, so instances with equal fields compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class JavaDefaultQualifiers {
   public final NullabilityQualifierWithMigrationStatus nullabilityQualifier;
   public final Collection<AnnotationQualifierApplicabilityType> qualifierApplicabilityTypes;
   public final boolean definitelyNotNull;

   public final NullabilityQualifierWithMigrationStatus getNullabilityQualifier() {
      return this.nullabilityQualifier;
   }

   public final Collection<AnnotationQualifierApplicabilityType> getQualifierApplicabilityTypes() {
      return this.qualifierApplicabilityTypes;
   }

   public final boolean getDefinitelyNotNull() {
      return this.definitelyNotNull;
   }

   /**
    * Kotlin's parameter checks throw on a null qualifier or collection; the collection reference
    * is stored as passed, without copying.
    */
   public JavaDefaultQualifiers(NullabilityQualifierWithMigrationStatus nullabilityQualifier, Collection<? extends AnnotationQualifierApplicabilityType> qualifierApplicabilityTypes, boolean definitelyNotNull) {
      Intrinsics.checkNotNullParameter(nullabilityQualifier, "nullabilityQualifier");
      Intrinsics.checkNotNullParameter(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
      this.nullabilityQualifier = nullabilityQualifier;
      // The unchecked cast only drops the wildcard so the collection fits the field's declared
      // element type.
      this.qualifierApplicabilityTypes = (Collection<AnnotationQualifierApplicabilityType>) qualifierApplicabilityTypes;
      this.definitelyNotNull = definitelyNotNull;
   }

   // Default-argument constructor: bit 4 of the mask means definitelyNotNull follows the qualifier
   public JavaDefaultQualifiers(NullabilityQualifierWithMigrationStatus nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, int mask, DefaultConstructorMarker marker) {
      // Example: mask 4 with a NOT_NULL qualifier gives true, any other qualifier gives false, and
      // the passed boolean is ignored; without bit 4 the passed boolean is used.
      this(nullabilityQualifier, qualifierApplicabilityTypes, (mask & 4) != 0 ? nullabilityQualifier.getQualifier() == NullabilityQualifier.NOT_NULL : definitelyNotNull);
   }

   public final JavaDefaultQualifiers copy(NullabilityQualifierWithMigrationStatus nullabilityQualifier, Collection<? extends AnnotationQualifierApplicabilityType> qualifierApplicabilityTypes, boolean definitelyNotNull) {
      Intrinsics.checkNotNullParameter(nullabilityQualifier, "nullabilityQualifier");
      Intrinsics.checkNotNullParameter(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
      return new JavaDefaultQualifiers(nullabilityQualifier, qualifierApplicabilityTypes, definitelyNotNull);
   }

   // Default-argument copy: mask bits select which values are taken from the original
   public static JavaDefaultQualifiers copy$default(JavaDefaultQualifiers original, NullabilityQualifierWithMigrationStatus nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, int mask, Object marker) {
      // Example: mask 5 sets bits 1 and 4, so the copy keeps the original qualifier and flag but
      // takes the passed collection; mask 0 uses all three passed values.
      if ((mask & 1) != 0) {
         nullabilityQualifier = original.nullabilityQualifier;
      }

      if ((mask & 2) != 0) {
         qualifierApplicabilityTypes = original.qualifierApplicabilityTypes;
      }

      if ((mask & 4) != 0) {
         definitelyNotNull = original.definitelyNotNull;
      }

      // Going through copy reapplies the null checks to whichever values were chosen.
      return original.copy(nullabilityQualifier, qualifierApplicabilityTypes, definitelyNotNull);
   }

   @Override
   public String toString() {
      return "JavaDefaultQualifiers(nullabilityQualifier=" + this.nullabilityQualifier + ", qualifierApplicabilityTypes=" + this.qualifierApplicabilityTypes + ", definitelyNotNull=" + this.definitelyNotNull + ")";
   }

   @Override
   public int hashCode() {
      // 31-multiplier combination over the fields equals compares: result = (qualifierHash * 31 +
      // collectionHash) * 31 + 1 when the flag is true, or + 0 when it is false.
      int result = this.nullabilityQualifier.hashCode();
      result = result * 31 + this.qualifierApplicabilityTypes.hashCode();
      int flag = this.definitelyNotNull ? 1 : 0;
      if (flag != 0) {
         flag = 1;
      }

      result = result * 31 + flag;
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits first; otherwise the other object must be a JavaDefaultQualifiers
      // whose qualifier and collection match by Intrinsics.areEqual and whose flag is the same.
      if (this == other) {
         return true;
      } else if (!(other instanceof JavaDefaultQualifiers)) {
         return false;
      } else {
         JavaDefaultQualifiers that = (JavaDefaultQualifiers)other;
         if (!Intrinsics.areEqual(this.nullabilityQualifier, that.nullabilityQualifier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.qualifierApplicabilityTypes, that.qualifierApplicabilityTypes)) {
            return false;
         } else {
            return this.definitelyNotNull == that.definitelyNotNull;
         }
      }
   }
}
