package unnamed;

/**
 * The state of an exercise's load, submit or answer sync: 0 running, 1 done, 2 failed (with a
 * message and the error or response that failed it).
 */
public class ExerciseStatus {
    public static final ExerciseStatus LOADING = new ExerciseStatus(0);
    public static final ExerciseStatus SUCCESS = new ExerciseStatus(1);
    public static final ExerciseStatus SYNCING = LOADING;
    public static final ExerciseStatus FAILED = new ExerciseStatus(2);

    public final int state;
    public final String message;
    public final Object error;

    public ExerciseStatus(int state) {
        this(state, null, null);
    }

    public ExerciseStatus(int state, String message, Object error) {
        this.state = state;
        this.message = message;
        this.error = error;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public boolean isSuccess() {
        return state == 1;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailed() {
        return state == 2;
    }

    public Object getError() {
        return error;
    }
}
