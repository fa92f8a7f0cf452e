/*
 * Type resolver that describes its wrapped Jackson JavaType by passing the type's raw class to
 * describeClass with a null first argument. resolve ignores the declaring type and does nothing.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

public abstract class TypeDescriber implements TypeResolver {
    public final JavaType javaType;
    public final TypeFactory typeFactory;

    public TypeDescriber(JavaType type, TypeFactory factory) {
        javaType = type;
        typeFactory = factory;
    }

    @Override
    public void resolve(JavaType declaringType) {
    }

    @Override
    public String describe() {
        return describeClass(null, javaType.getRawClass());
    }
}
