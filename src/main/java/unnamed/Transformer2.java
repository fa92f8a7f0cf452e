/*
 * Turns one TransformInput into a TransformResult.
 */
package unnamed;

public interface Transformer2 {
    TransformResult transform(TransformInput id);
}
