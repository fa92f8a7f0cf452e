/*
 * Holds an optional fixed value. getOrCompute returns it when it is non-null, and otherwise calls
 * the given Lazy on every call, without storing the result.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ValueOrSupplier<T> {
    @Nullable
    public final T value;

    public ValueOrSupplier() {
        this(null);
    }

    public T getOrCompute(Lazy<T> lazy){
        // A stored null cannot be told apart from "no value", so it always falls through to the
        // Lazy.
        if(this.value != null){
            return value;
        }
        return lazy.get();
    }

    public ValueOrSupplier(@Nullable T value) {
        this.value = value;
    }
}
