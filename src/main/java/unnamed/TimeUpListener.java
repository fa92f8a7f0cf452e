package unnamed;

/**
 * Told when the exercise's count-down has run out.
 */
public interface TimeUpListener {
    void onTimeUp();
}
