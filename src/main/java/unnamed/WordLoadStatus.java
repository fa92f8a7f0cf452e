package unnamed;

/**
 * The state of loading a stage's words: 0 loading, 1 loaded (with the words as data), -1 nothing
 * to study, 2 failed.
 */
public class WordLoadStatus {

    private final int status;
    private final String message;
    private final Object data;

    public WordLoadStatus(int status) {
        this(status, null, null);
    }

    public WordLoadStatus(int status, String message, Object data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
