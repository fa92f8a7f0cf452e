/*
 * Lets an object report its own details to a Describer.
 */
package unnamed;

public interface Describable {
    void describeTo(Describer describer);
}
