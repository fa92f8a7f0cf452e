/*
 * Maps Kotlin reflection objects to their java.lang.reflect counterparts. Functions and
 * constructors share one route: KCallableCasts.asKCallableImpl, then callable.s().getMember(),
 * keeping the result only if it is a Constructor or a Method respectively. Property getters and
 * setters reuse getJavaMethod on the accessor. Each lookup returns null when the cast helper gives
 * null or the member is of another kind.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kotlin.reflect.TypesJVMKt;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KTypeImpl;

public final class ReflectJvmKt {

    public static final <T> Constructor<T> getJavaConstructor(KFunction<? extends T> function) {
        Intrinsics.e(function, "<this>");
        KCallableImpl callable = KCallableCasts.asKCallableImpl(function);
        Member member = callable != null ? callable.s().getMember() : null;
        // A function backed by a Method gives null here, and getJavaMethod gives null for a
        // constructor, so each kind is found by only one of the two.
        return member instanceof Constructor ? (Constructor)member : null;
    }

    public static final Field getJavaField(KPropertyRef<?> property) {
        Intrinsics.e(property, "<this>");
        KPropertyImpl propertyImpl = KCallableCasts.asKPropertyImpl(property);
        return propertyImpl == null ? null : propertyImpl.D();
    }

    public static final Method getJavaGetter(KPropertyRef<?> property) {
        Intrinsics.e(property, "<this>");
        return getJavaMethod(property.getGetter());
    }

    public static final Method getJavaMethod(KFunction<?> function) {
        Intrinsics.e(function, "<this>");
        KCallableImpl callable = KCallableCasts.asKCallableImpl(function);
        Member member = callable != null ? callable.s().getMember() : null;
        return member instanceof Method ? (Method)member : null;
    }

    public static final Method getJavaSetter(KMutableProperty<?> property) {
        Intrinsics.e(property, "<this>");
        return getJavaMethod(property.getSetter());
    }

    public static final Type getJavaType(KType type) {
        Intrinsics.e(type, "<this>");
        // Any KType other than KTypeImpl, or a null Java type, falls back to
        // TypesJVMKt.f.
        Type javaType = type instanceof KTypeImpl ? ((KTypeImpl)type).b() : null;
        return javaType == null ? TypesJVMKt.f(type) : javaType;
    }
}
