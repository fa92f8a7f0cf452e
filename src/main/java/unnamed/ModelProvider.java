/*
 * An element that can supply a ContainerClass model through getModel.
 */
package unnamed;

public interface ModelProvider extends ViewElement {
    ContainerClass getModel();
}
