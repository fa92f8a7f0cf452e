package unnamed;

/**
 * The state that StateAccessStub's accessors take.
 */
public class AccessState {
}
