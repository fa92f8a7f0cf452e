/*
 * Plain holder that pairs a reference with a model, exposed through getters.
 */
package unnamed;

public class ModelHolder {
    public Reference<?> ref;
    public Model model;

    public Model getModel() {
        return model;
    }

    public Reference<?> getRef() {
        return ref;
    }
}
