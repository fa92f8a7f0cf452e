/*
 * Exposes the FqName for kotlin.suspend as SUSPEND_FQ_NAME, created once in the static initializer
 * when the class loads.
 */
package unnamed;

public final class SuspendFqNames {
    public static final FqName SUSPEND_FQ_NAME;

    static {
        Object fqNameStatic = FqName.c;
        SUSPEND_FQ_NAME = new FqName("kotlin.suspend");
        Object classIdStatic = ClassId.e;
        FqName packageName = StandardNames.i;
        Name suspendName = Name.f("suspend");
        Intrinsics.d(suspendName, "identifier(\"suspend\")");
        new ClassId(packageName, suspendName);
    }
}
