package unnamed;

/**
 * What the subjective exercise's action bar drives: it records the answer of the page shown, asks
 * and hands the exercise in, takes the back presses and hands in when the time is up.
 */
public interface AnswerSubmitter extends TimeUpListener {

    /** The user is on (or leaves) the question at this index: its answer and time are kept. */
    void onAnswerChanged(int index);

    void onSubmit();

    /** Registers the exercise's back handling; called once when the page starts. */
    void onBackPressed();
}
