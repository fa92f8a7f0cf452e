/*
 * A singleton marker descriptor. Only getAnnotations and toString return values; getAttributes,
 * getType and getContainer each call failUnsupported, which always throws IllegalStateException.
 */
package unnamed;

import java.util.Map;

/**
 * 为增强类型设计的 TypeDescriptor 实现
 *
 * 此描述符只作为标记使用，不应调用它的任何方法
 *
 */
public final class EnhancedTypeDescriptor implements TypeDescriptor {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public AnnotationSet getAnnotations() {
        return TypeDescriptor.DefaultImpls.getAnnotations(this);
    }

    @Override
    public Map<AttributeKey, ValueHolder<?>> getAttributes() {
        failUnsupported();
        // failUnsupported never returns normally. This throw only meets Java's rule that a
        // non-void method must end in return or throw, and it is never reached.
        throw null;
    }

    @Override
    public KotlinType getType() {
        failUnsupported();
        throw null;
    }

    @Override
    public ContainerClass getContainer() {
        failUnsupported();
        throw null;
    }

    public final Void failUnsupported() {
        throw new IllegalStateException(
                "No methods should be called on this descriptor. " +
                        "Only its presence matters");
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }
}
