/*
 * Callback that receives a rectangle's four float values when it changes.
 */
package unnamed;

public interface RectChangeListener {
    void onRectChanged(float f, float f2, float f3, float f4);
}
