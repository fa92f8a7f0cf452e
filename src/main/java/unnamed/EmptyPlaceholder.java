/*
 * Declares an empty class with no members and only the implicit constructor.
 */
package unnamed;

public class EmptyPlaceholder {
}
