/*
 * Supplies a Selectable2 on request through its single provide method.
 */
package unnamed;

public interface ResultProvider2 {
    Selectable2 provide();
}
