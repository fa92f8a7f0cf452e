/*
 * Wraps a java.lang.reflect.Method behind JavaMethodInfo. Name, return type and varargs are read
 * from the method on each call. Parameter types are normalized once through ClassArrays.normalize
 * and kept in a final field.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectMethod implements JavaMethodInfo {
    public final Class<?>[] parameterTypes;
    public final Method javaMethod;

    public ReflectMethod(Method method) {
        this.javaMethod = method;
        this.parameterTypes = ClassArrays.normalize(method.getParameterTypes());
    }

    @Override
    public Method getJavaMethod() {
        return this.javaMethod;
    }

    @Override
    public String getName() {
        return this.javaMethod.getName();
    }

    @Override
    public Class<?>[] getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public Class<?> getReturnType() {
        return this.javaMethod.getReturnType();
    }

    @Override
    public boolean isVarArgs() {
        return this.javaMethod.isVarArgs();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof ReflectMethod) {
                ReflectMethod other = (ReflectMethod)obj;
                return this.javaMethod.equals(other.javaMethod);
            } else {
                // A bare Method equal to the wrapped one also counts as equal here, and hashCode
                // is the Method's own, so a wrapper and its Method hash alike.
                return this.javaMethod.equals(obj);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.javaMethod.hashCode();
    }
}
