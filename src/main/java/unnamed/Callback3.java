package unnamed;

/**
 * Takes one value, e.g. the emoticon a user tapped.
 */
public interface Callback3<T> {

    void accept(T value);
}
