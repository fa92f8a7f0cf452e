/*
 * Lets a value say whether it is the default; toString is redeclared as part of the contract.
 */
package unnamed;

public interface Defaultable {
    boolean isDefault();

    @Override
    String toString();
}
