/*
 * Declares a subclass of IndexPreconditions that adds no members of its own.
 */
package unnamed;

public class PlaceholderSubclass extends IndexPreconditions {
}
