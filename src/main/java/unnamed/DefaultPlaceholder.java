/*
 * Adds no members, so it behaves exactly like BasePlaceholder itself.
 */
package unnamed;

public class DefaultPlaceholder extends BasePlaceholder {
}
