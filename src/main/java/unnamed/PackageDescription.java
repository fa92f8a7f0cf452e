/*
 * Describes a Java package by name for Byte Buddy type descriptions. AbstractPackageDescription
 * derives toString, equality, the hash code and the slash-separated internal name from getName.
 * One subclass takes the name from a plain string and has no annotations. The other takes the name
 * from a loaded Package and wraps its declared annotations. Two descriptions are equal when their
 * names match, whatever their subclass.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.NamedElement;

import net.bytebuddy.description.annotation.AnnotationSource;

public interface PackageDescription extends NamedElement.WithRuntimeName, AnnotationSource {
    /**
     * UNDEFINED is null, so code must compare against it rather than call methods on it.
     */
    PackageDescription UNDEFINED = null;

    public abstract static class AbstractPackageDescription implements PackageDescription {

        @Override
        public String toString() {
            return "package " + this.getName();
        }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof PackageDescription && this.getName().equals(((PackageDescription)other).getName());
        }

        @Override
        public int hashCode() {
            return this.getName().hashCode();
        }

        @Override
        public String getInternalName() {
            // For example, java.util becomes java/util.
            return this.getName().replace('.', '/');
        }

        @Override
        public String getActualName() {
            return this.getName();
        }


    }

    public static class ForPackageName extends AbstractPackageDescription {
        public final String name;

        public ForPackageName(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public AnnotationList getDeclaredAnnotations() {
            return new AnnotationList.Empty();
        }
    }

    public static class ForLoadedPackage extends AbstractPackageDescription {
        public final Package loadedPackage;

        public ForLoadedPackage(Package loadedPackage) {
            this.loadedPackage = loadedPackage;
        }

        @Override
        public String getName() {
            return this.loadedPackage.getName();
        }

        @Override
        public AnnotationList getDeclaredAnnotations() {
            return new AnnotationList.ForLoadedAnnotations(this.loadedPackage.getDeclaredAnnotations());
        }


    }
}
