/*
 * Abstract base for ClassSource implementations; it adds no members of its own.
 */
package unnamed;

public abstract class BaseClassSource implements ClassSource {}
