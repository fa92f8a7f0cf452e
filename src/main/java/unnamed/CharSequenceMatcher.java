/*
 * Tests a character sequence between a start and an end index.
 */
package unnamed;

public interface CharSequenceMatcher {
    boolean matches(CharSequence sequence, int startIndex, int endIndex);
}
