/*
 * Base type for nodes that pair an attribute key with a constant. The nested Factory looks at a
 * value's runtime type and wraps it in the matching subclass, and FACTORY is a shared instance of
 * it.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

/**
 * ConstantValue（常量）の基底クラス
 */
public abstract class ConstantValue implements Node {

    public final AttributeKey name;

    public ConstantValue(AttributeKey name) {
        this.name = name;
    }

    @Override
    public AttributeKey getName() {
        return this.name;
    }

    /**
     * Ignores its marker argument and behaves like the one-argument constructor.
     */
    public ConstantValue(AttributeKey name, DefaultConstructorMarker marker) {
        this(name);
    }

    static public final class Factory {
        public Factory() {
        }

        public ConstantValue create(Object value, AttributeKey attributeKey) {
            Intrinsics.e(value, "value");

            // The checks run in this order and the first match wins: the g test on the value's
            // class leads to EnumValueArgument, then Annotation, then Object[], then Class, and
            // anything else becomes LiteralValueArgument. For example, a String[] becomes a
            // ValueArray, but an int[] is not an Object[], so it ends up as a literal.
            return ReflectClassUtilKt.g(value.getClass()) ? new EnumValueArgument(attributeKey, (Enum) value) :
                    (value instanceof Annotation ? new AnnotationValueArgument(attributeKey, (Annotation)value) :
                    (value instanceof Object[] ? new ValueArray(attributeKey, (Object[]) value) :
                    (value instanceof Class ? new ClassDeclaration(attributeKey, (Class)value) : new LiteralValueArgument(attributeKey, value))));
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Factory FACTORY = new Factory(null);
}
