/*
 * Declares one accessor returning the node's name as an AttributeKey.
 */
package unnamed;

public interface Node
{
   AttributeKey getName();
}
