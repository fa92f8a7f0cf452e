package unnamed;

/**
 * How a single load ended, as a screen's view model reports it: a state code and, for a failure,
 * the message to show.
 */
public class LoadState {

    private final int state;
    private final String message;

    public LoadState(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
