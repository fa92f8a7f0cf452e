/*
 * Describes a Kotlin property on a receiver T that can also be called as a function from T to V
 * and exposes its delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface DelegatingProperty<T, V> extends KProperty<V>, Function1<T, V> {

    public interface PropertyGetter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }

    Object getDelegate(T t);

    PropertyGetter<T, V> getGetter();
}
