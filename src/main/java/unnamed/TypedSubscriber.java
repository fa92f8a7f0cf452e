/*
 * Marker interface that adds nothing to TypeBase beyond a distinct type.
 */
package unnamed;

public interface TypedSubscriber extends TypeBase
{
}
