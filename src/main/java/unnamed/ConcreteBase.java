/*
 * Declares no members of its own and inherits everything from PlainSubclass.
 */
package unnamed;

public class ConcreteBase extends PlainSubclass {
}
