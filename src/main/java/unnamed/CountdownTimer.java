package unnamed;

/**
 * Exercise timer that counts the remaining seconds down; it may go below zero, and the screen
 * decides what happens at zero. One that may not be paused keeps running through pause().
 */
public class CountdownTimer extends CountUpTimer {
    public final boolean pausable;

    public CountdownTimer() {
        this(true);
    }

    public CountdownTimer(boolean pausable) {
        super(-1);
        this.pausable = pausable;
    }

    /** Starts counting down from the given seconds. */
    public void start(int seconds) {
        setRemaining(seconds);
    }

    public ValueLiveData<Integer> getSecondsLiveData() {
        return getTickFlow();
    }

    public ValueLiveData<Integer> getTicks() {
        return getTickFlow();
    }

    @Override
    public void pause() {
        if (pausable) {
            super.pause();
        }
    }
}
