/*
 * A single-method callback that receives a Selectable2, usable as a lambda target.
 */
package unnamed;

public interface ResultCallback4 {
    void accept(Selectable2 selectable);
}
