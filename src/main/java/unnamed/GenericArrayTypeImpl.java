/*
 * Reflective Type for a generic array with a given component type. equals accepts any
 * GenericArrayType whose component is equal, hashCode uses only the component, and the type name
 * is the component's name from TypesJVMKt.b followed by "[]".
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import kotlin.reflect.TypesJVMKt;

public final class GenericArrayTypeImpl
implements GenericArrayType, Type {

    public final Type componentType;

    public GenericArrayTypeImpl (Type elementType) {
        // Null is rejected at construction, so getGenericComponentType and hashCode never see a
        // null component.
        RuntimeChecks.checkParameterNotNull(elementType, "elementType");
        this.componentType = elementType;
    }

    @Override
    public boolean equals(Object other) {

        // Compares against any GenericArrayType implementation, not only this class, as long as
        // the component types are equal.
        if (!(other instanceof GenericArrayType)) {
            return false;
        }

        Type otherComponent
        = ((GenericArrayType) other).getGenericComponentType();

        return RuntimeChecks.isEqual(getGenericComponentType(), otherComponent);
    }

    @Override
    public Type getGenericComponentType () {
        return componentType;
    }

    @Override
    public String getTypeName() {
        return RuntimeChecks.concat(TypesJVMKt.b(componentType), "[]");
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on the component type.
        return getGenericComponentType().hashCode();
    }

    @Override
    public String toString() {
        return getTypeName();
    }
}
