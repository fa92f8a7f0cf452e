/*
 * Adds a name, a type reference and a nullability flag to Annotated2.
 */
package unnamed;

public interface TypedNamed extends Annotated2
{
   AttributeKey getName();

   TypeRef getType();

   boolean isNullable();
}
