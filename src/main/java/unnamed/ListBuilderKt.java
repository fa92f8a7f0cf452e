/*
 * Static helpers that create and finish Kotlin ListBuilder lists, copy arrays to Object[], and
 * wrap a single element in an immutable list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

public class ListBuilderKt {
    public static final <E> List<E> build(List<E> list) {
        Intrinsics.checkNotNullParameter(list, "builder");
        // The argument must really be a ListBuilder, such as one from createListBuilder. Any other
        // List throws ClassCastException here.
        return ((ListBuilder) list).build();
    }

    public static final <E> List<E> createListBuilder() {
        return new ListBuilder<>();
    }

    public static final <E> List<E> createListBuilder(int i) {
        return new ListBuilder<>(i);
    }

    public static final <T> Object[] copyToObjectArray(T[] array, boolean reuseObjectArray) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // The same array is returned only when reuse is requested and its runtime class is exactly
        // Object[]. A String[] is therefore always copied into a new Object[] of equal length.
        if (!reuseObjectArray || !Intrinsics.areEqual(array.getClass(), Object[].class)) {
            Object[] objArrCopyOf = Arrays.copyOf(array, array.length, Object[].class);
            Intrinsics.checkNotNullExpressionValue(objArrCopyOf, "copyOf(this, this.size, Array<Any?>::class.java)");
            return objArrCopyOf;
        }
        return array;
    }

    public static final <T> List<T> singleton(T element) {
        // The list returned has exactly one element and is immutable, so add or set on it throws
        // UnsupportedOperationException.
        List<T> listSingletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(listSingletonList, "singletonList(element)");
        return listSingletonList;
    }
}
