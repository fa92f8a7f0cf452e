/*
 * Computes default return values for mocked calls. For a type-variable return, answer resolves the
 * concrete class, first from the mocked type's generics and then from the matching argument, and
 * returns an empty value from emptyValueFor. Otherwise it returns null when the shared
 * EmptyValueSupport rejects the raw return type, and delegates to the AnswerFactory for supported
 * types.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.mockito.internal.stubbing.defaultanswers.ReturnsEmptyValues;
import org.mockito.internal.stubbing.defaultanswers.ReturnsMoreEmptyValues;
import org.mockito.invocation.InvocationOnMock;

public class MockDefaults {

    public interface AnswerFactory {
        Object get(Class<?> type);
    }

    public static final EmptyValueSupport instance = new EmptyValueSupport();

    /**
     * Tries ReturnsEmptyValues on the type, then on the interfaces of the type and of each
     * superclass in order, stopping at the first hit. Last it tries ReturnsMoreEmptyValues on the
     * original type, and returns null if nothing produced a value.
     */
    public static Object emptyValueFor(Class<?> type) {
        ReturnsEmptyValues returnsEmptyValues = new ReturnsEmptyValues();
        Object value = returnsEmptyValues.returnValueFor(type);
        if (value == null) {
            // Try the interfaces of the type and of each of its superclasses
            Class currentType = type;
            while (currentType != null && value == null) {
                for (Class itf : currentType.getInterfaces()) {
                    value = returnsEmptyValues.returnValueFor(itf);
                    if (value != null) {
                        break;
                    }
                }
                currentType = currentType.getSuperclass();
            }
        }
        if (value == null) {
            ReturnsMoreEmptyValues more = new ReturnsMoreEmptyValues();
            value = more.returnValueFor(type);
        }
        return value;
    }

    public static Class<?> resolveMockedType(InvocationOnMock invocation, TypeVariable typeVar) {
        Class<?> declaredType = GenericTypes.of(MockAccess.handlerOf(invocation.getMock()).getMockSettings().getTypeToMock())
                .forMethod(invocation.getMethod())
                .rawType();

        // Object means the generics did not pin the variable down, so the runtime class of the
        // argument declared with the same variable is used instead.
        if (declaredType == Object.class) {
            return resolveArgumentType(invocation, typeVar);
        }
        return declaredType;
    }

    public static Class<?> resolveArgumentType(InvocationOnMock invocation, TypeVariable typeVar) {
        Type[] types = invocation.getMethod().getGenericParameterTypes();
        for( int i = 0; i < types.length; i++ ) {
            Type type = types[i];
            // A direct match returns the argument's runtime class, or null for a null argument; a
            // T[] parameter returns the array's class; no match gives null.
            if (typeVar.equals(type)) {
                Object answer = invocation.getArgument(i);
                return answer == null ? null : answer.getClass();

            } else if (type instanceof GenericArrayType) {
                Type componentType = ((GenericArrayType) type).getGenericComponentType();
                if (typeVar.equals(componentType)) {
                    return invocation.getArgument(i).getClass();
                }
            }
        }
        return null;
    }


    public static Object answer(InvocationOnMock invocation, AnswerFactory answerFactory) {
        Class<?> returnType = invocation.getMethod().getReturnType();
        Type genericReturnType = invocation.getMethod().getGenericReturnType();

        Object getByGenerics = null;
        if( genericReturnType instanceof TypeVariable ) {
            returnType = MockDefaults.resolveMockedType(invocation, (TypeVariable) genericReturnType);
            if (returnType != null) {
                getByGenerics = MockDefaults.emptyValueFor(returnType);
            }
        }

        if (getByGenerics != null) {
            return getByGenerics;
        }

        // Null here means the type variable could not be resolved, and the factory then receives
        // null.
        if (returnType != null) {
            if (!instance.isSupported( returnType )) {
                return null;
            }
            return answerFactory.get(returnType);
        }

        return answerFactory.get(null);
    }
}
