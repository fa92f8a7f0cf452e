/*
 * Extends ResultBase with one accessor that returns a ResultValue.
 */
package unnamed;

public interface ResultProvider extends ResultBase {
    ResultValue getResult();
}
