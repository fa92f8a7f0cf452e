/*
 * Looks up a class through a ClassFinder, either by OuterClassRef or by ClassId, and returns the
 * class source of the result. A null lookup result comes back as null instead of throwing.
 */
package unnamed;

public final class ClassLookupKt {
    public static final KotlinClassSource findClassDescriptor(ClassFinder finder, OuterClassRef javaClass) {
        ClassFinder.Result result = finder.findClass(javaClass);
        return result == null ? null : result.getClassSource();
    }

    public static final KotlinClassSource findClassDescriptorByClassId(ClassFinder finder, ClassId classId) {
        ClassFinder.Result result = finder.findClassById(classId);
        return result == null ? null : result.getClassSource();
    }
}
