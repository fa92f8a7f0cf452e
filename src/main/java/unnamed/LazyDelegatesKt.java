/*
 * Delegate getters: both methods pass their function and property reference to Intrinsics.e,
 * ignore obj, and return the function's invoke result on every access.
 */
package unnamed;

public final class LazyDelegatesKt {
    public static final <T> T a(ValueFunction<? extends T> valueFunction, Object obj, KPropertyRef<?> p) {
        Intrinsics.e(valueFunction, "<this>");
        Intrinsics.e(p, "p");
        return valueFunction.invoke();
    }

    public static final <T> T b(SupplierFunction<? extends T> supplierFunction, Object obj, KPropertyRef<?> p) {
        Intrinsics.e(supplierFunction, "<this>");
        Intrinsics.e(p, "p");
        return supplierFunction.invoke();
    }
}
