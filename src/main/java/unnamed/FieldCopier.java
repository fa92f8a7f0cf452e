/*
 * Copies instance field values from one object to another by reflection. It starts at the source's
 * runtime class and climbs through each superclass short of Object, handing every non-static field
 * to FieldCopyStrategy. Each field is opened for access before its copy and restored afterwards.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FieldCopier {
    public FieldCopyStrategy copier = new FieldCopyStrategy();

    /**
     * The loop stops before Object, so Object's own fields are never visited; cls should be the
     * object's class or one of its superclasses.
     */
    public final <T> void copyHierarchy(T t, T t2, Class<?> cls) {
        while (cls != Object.class) {
            copyDeclaredFields(t, t2, cls);
            cls = cls.getSuperclass();
        }
    }

    public <T> void copyObject(T t, T t2) {
        copyHierarchy(t, t2, t.getClass());
    }

    // Copies every non-static field declared by cls; a field that fails to copy is skipped.
    public final <T> void copyDeclaredFields(T t, T t2, Class<?> cls) {
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                FieldAccessHandle fieldAccessHandle = new FieldAccessHandle();
                try {
                    fieldAccessHandle.grantAccess(field);
                    this.copier.copyField(t, t2, field);
                } catch (Throwable th) {
                }
                // Access is restored outside the try, so it runs whether or not the copy threw.
                fieldAccessHandle.restoreAccess(field);
            }
        }
    }
}
