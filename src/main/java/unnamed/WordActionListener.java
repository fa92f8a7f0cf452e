package unnamed;

/**
 * The study screen's action on its current word: toggles the word's "too easy" (known) mark; the
 * callback, when given, hears whether the server took it.
 */
public interface WordActionListener {
    void markWord(Callback<Boolean> successCallback);
}
