package unnamed;

import java.lang.reflect.Type;

/**
 * Supplies a {@link Type}.
 */
public abstract class TypeToken2<T> implements Comparable<TypeToken2<T>> {

    /**
     * Implementations return the represented type.
     */
    public abstract Type getType();
}
