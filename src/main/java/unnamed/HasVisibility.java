/*
 * Lets a view element report its current visibility state.
 */
package unnamed;

public interface HasVisibility extends ViewElement {

    VisibilityState getVisibility();
}
