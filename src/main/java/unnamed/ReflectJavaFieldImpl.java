/*
 * Adapts a java.lang.reflect.Field to ReflectJavaField, answering enum-constant and type queries
 * directly from the wrapped field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class ReflectJavaFieldImpl extends ReflectJavaMember implements ReflectJavaField {

    public final Field javaField;

    @Override
    public boolean isEnumEntry() {
        return getJavaField().isEnumConstant();
    }

    @Override
    public ReflectJavaType getType() {
        ReflectJavaType.Factory factory = ReflectJavaType.Factory;
        // getGenericType keeps type arguments, so a List<String> field yields List<String> rather
        // than raw List before the factory converts it.
        Type genericType = getJavaField().getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "member.genericType");
        return factory.create(genericType);
    }

    public ReflectJavaFieldImpl(Field member) {
        super();
        Intrinsics.checkNotNullParameter(member, "member");
        this.javaField = member;
    }

    @Override
    public Field getJavaField() {
        return this.javaField;
    }

    @Override
    public boolean isSyntheticMember() {
        // Fields are reported as non-synthetic whatever the Field's own flag says.
        return false;
    }
}
