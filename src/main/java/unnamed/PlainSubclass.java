/*
 * Subclass of PlainBase that adds no members and inherits all behavior unchanged.
 */
package unnamed;

public class PlainSubclass extends PlainBase {}
