package unnamed;

/**
 * A value kept aside to be handed on in place of a failed answer.
 */
public class FallbackValue<T> {
    public T value;
}
