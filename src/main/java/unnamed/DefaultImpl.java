/*
 * Implements Contract without declaring any members of its own.
 */
package unnamed;

public class DefaultImpl implements Contract {
}
