/*
 * Type model marker interface that adds no members.
 */
package unnamed;

public interface SpecificNode extends TypeModel {
}
