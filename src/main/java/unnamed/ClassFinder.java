/*
 * Declares lookups that resolve a Request to an outer class reference, find a class for an
 * AnnotationSet receiver and list the class names known for it. Request is the lookup key: a
 * required ClassId plus optional previously found class-file bytes and an outer class. Its equals,
 * hashCode and toString each cover all three fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public interface ClassFinder {
    OuterClassRef findKotlinClass(ClassFinder.Request request);

    KotlinClass findClass(final AnnotationSet $received);

    Set<String> getKnownClassNames(final AnnotationSet $receiver);

    public static final class Request {
        public final ClassId classId;
        public final byte[] previouslyFoundClassFileContent;
        public final OuterClassRef outerClass;

        public final ClassId getClassId() {
            return this.classId;
        }

        public Request(final ClassId classId, final byte[] previouslyFoundClassFileContent, final OuterClassRef outerClass) {
            // classId is the only field that may not be null; hashCode calls classId.hashCode()
            // without a null check.
            KotlinChecks.checkParameterNotNull(classId, "classId");
            this.classId = classId;
            this.previouslyFoundClassFileContent = previouslyFoundClassFileContent;
            this.outerClass = outerClass;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            // Any other type, including null, is unequal.
            if (o instanceof ClassFinder.Request) {
                final ClassFinder.Request request = (ClassFinder.Request) o;
                if (!KotlinChecks.areEqual(this.classId, request.classId)) {
                    return false;
                }

                if (!KotlinChecks.areEqual(this.previouslyFoundClassFileContent, request.previouslyFoundClassFileContent)) {
                    return false;
                }

                if (!KotlinChecks.areEqual(this.outerClass, request.outerClass)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31; a null content array or outer class
            // contributes 0, and the array is hashed by its contents. Example: with both optional
            // fields null the result is classId's hash times 961.
            return (this.classId.hashCode() * 31 + ((this.previouslyFoundClassFileContent == null) ? 0 : Arrays.hashCode(this.previouslyFoundClassFileContent))) * 31 + ((this.outerClass == null) ? 0 : this.outerClass.hashCode());
        }

        @Override
        public String toString() {
            // Arrays.toString prints the bytes element by element, or "null" for a missing array.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ')';
        }

        // Default-argument constructor: bits 2 and 4 of the mask replace the content and outer class with null.
        public Request(ClassId classId, byte[] previouslyFoundClassFileContent, OuterClassRef outerClass,
                       int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 (2|4) gives Request(classId, null, null), and mask 2 drops only the
            // content; other bits, including 1, leave the arguments as given.
            this(classId, (mask & 2) != 0 ? null : previouslyFoundClassFileContent,
                    (mask & 4) != 0 ? null : outerClass);
        }
    }

}
