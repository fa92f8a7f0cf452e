/*
 * Wraps a class descriptor model as a typed receiver whose type is the descriptor's default type.
 * Equality and hashing both go to the descriptor, so two wrappers of the same descriptor act as
 * the same key.
 */
package unnamed;

public class ClassDescriptorType implements TypedReceiver, ClassDescriptorOwner {
    public final ClassDescriptorModel classDescriptor;

    public ClassDescriptorType(ClassDescriptorModel classDescriptor, ClassDescriptorType original) {
        Intrinsics.e(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public KotlinTypeBase getType() {
        KotlinTypeBase type = this.classDescriptor.getDefaultType();
        Intrinsics.d(type, "classDescriptor.defaultType");
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        ClassDescriptorModel descriptor = this.classDescriptor;
        ClassDescriptorType classDescriptorType = null;
        if (obj instanceof ClassDescriptorType) {
            classDescriptorType = (ClassDescriptorType) obj;
        }
        // Any object that is not a ClassDescriptorType is compared as null against this
        // descriptor.
        return Intrinsics.areEqual(descriptor, classDescriptorType != null ? classDescriptorType.classDescriptor : null);
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public final ClassDescriptorModel getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public String toString() {
        // Prints the descriptor's default type inside the Class{...} wrapper.
        return "Class{" + getType() + "}";
    }
}
