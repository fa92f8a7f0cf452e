/*
 * Converts between a type representation T and descriptors, internal names, primitive kinds, boxed
 * forms and strings.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface TypeMapper<T> {
    T getObjectType();

    T getPrimitive(PrimitiveType primitiveType);

    T fromDescriptor(String descriptor);

    T fromInternalName(String internalName);

    T toBoxed(T type);

    String toString(T type);
}
