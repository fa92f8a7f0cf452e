/*
 * Builds one DefaultController from the given int when constructed and returns that same instance
 * from every getController call.
 */
package unnamed;

public class ControllerHolder {
    private final Controller controller;

    public ControllerHolder(int i) {
        this.controller = new DefaultController(i);
    }

    public Controller getController() {
        return this.controller;
    }
}
