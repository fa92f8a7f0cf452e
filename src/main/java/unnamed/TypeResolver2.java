/*
 * Turns reflection Types into Jackson JavaTypes; the nested resolver does so with a fixed
 * TypeFactory and TypeBindings.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.reflect.Type;

/**
 * Resolves JDK types into JavaType instances
 */
public interface TypeResolver2
{
    public JavaType resolveType(Type jdkType);

    /**
     * Resolver backed by a TypeFactory and TypeBindings.
     */
    class TypeBindingsResolver implements TypeResolver2 {

        public final TypeFactory typeFactory;

        public final TypeBindings typeBindings;

        public TypeBindingsResolver(TypeFactory typeFactory, TypeBindings typeBindings) {
            this.typeFactory = typeFactory;
            this.typeBindings = typeBindings;
        }

        @Override
        public JavaType resolveType(Type type) {
            // Passes the stored bindings on each call, so type variables in the given type resolve
            // against them.
            return typeFactory.constructType(type, typeBindings);
        }
    }
}
