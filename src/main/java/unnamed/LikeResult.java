package unnamed;

/**
 * The state of a like, follow or delete request as its live data reports it: -1 not started,
 * 0 running, 1 done (data holds what it acted on), 2 failed (message tells why).
 */
public class LikeResult {
    private final int state;
    private final String message;
    private final Object data;

    public LikeResult(int state) {
        this(state, null, null);
    }

    public LikeResult(int state, String message, Object data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }

    public int getState() {
        return state;
    }

    /** The state under the name most callers read it by. */
    public int getStatus() {
        return state;
    }

    public int getCode() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
