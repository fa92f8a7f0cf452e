/*
 * Builds a JVM-style class name from a Kotlin ClassId: nested segments are joined with "$", and
 * the package prefix is added unless it is the root package.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.text.StringsKt;

public final class ClassNamesKt {
    public static final String getJavaName(ClassId classId) {
        return javaName(classId);
    }

    /**
     * 获取类名, 以便在代码里使用
     * 完整类名, 类名中的 "." 替换为 "$"
     */
    public static final String javaName(ClassId classId) {
        String name = classId.getRelativeClassName().asString();
        name = StringsKt.replace(name, '.', '$', false);
        // Example: package a.b with relative name Outer.Inner gives "a.b.Outer$Inner"; in the root
        // package only "Outer$Inner" is returned.
        if (!classId.getPackageFqName().isRoot()) {
            return classId.getPackageFqName() + "." + name;
        }
        return name;
    }
}
