/*
 * Subclass of EmptyPlaceholder that declares nothing of its own.
 */
package unnamed;

public class EmptyPlaceholder2 extends EmptyPlaceholder {
}
