/*
 * Wraps an enum constant as an annotation argument, exposing the constant's name and the ClassId
 * of its enum type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class EnumValueArgument extends ConstantValue implements AnnotationArgument {
    public final Enum<?> value;

    @Override
    public AttributeKey getEntryName() {
        return AttributeKey.identifier(this.value.name());
    }

    @Override
    public ClassId getEnumClassId() {
        Class<?> cls = this.value.getClass();
        // An enum constant with its own body is an anonymous subclass, for which isEnum() is
        // false, so its enclosing class, the enum type, is used instead.
        if (!cls.isEnum()) {
            cls = cls.getEnclosingClass();
        }
        Intrinsics.checkNotNullExpressionValue(cls, "enumClass");
        return ReflectClassUtilKt.getClassId(cls);
    }

    public EnumValueArgument(AttributeKey name, Enum<?> value) {
        super(name, null);
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.value = value;
    }
}
