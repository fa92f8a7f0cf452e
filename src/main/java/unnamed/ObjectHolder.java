/*
 * Abstract holder that only passes its initial value to the ValueHolder constructor.
 */
package unnamed;

public abstract class ObjectHolder<T> extends ValueHolder<T>{

    public ObjectHolder(T o) {
        super(o);
    }
}
