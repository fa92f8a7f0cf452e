package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.vallenix.android.question.common.logic.IExerciseTimer;

import java.util.concurrent.TimeUnit;

/**
 * The subjective exercise's timer, in milliseconds, on the app's second timers: with no count-down
 * it counts up from the time already spent; with one it counts the remaining time down and is
 * finished at zero. As the page's ServerClock it tells the time spent since it was last asked.
 */
public class ExerciseTimer implements ServerClock {

    public final long timerDuration;
    public final long countDownDuration;
    public final CountUpTimer timer;
    public boolean pauseEnabled = true;

    public ExerciseTimer(long timerDuration, long countDownDuration) {
        this.timerDuration = timerDuration;
        this.countDownDuration = countDownDuration;
        timer = countDownDuration > 0 ? new CountdownTimer() : new CountUpTimer();
    }

    /** Starts from the time already spent; false when it was running already. */
    public boolean start() {
        if (timer.getState() != IExerciseTimer.State.IDLE) {
            return false;
        }
        long from = countDownDuration > 0 ? countDownDuration - timerDuration : timerDuration;
        timer.setRemaining((int) TimeUnit.MILLISECONDS.toSeconds(from));
        return true;
    }

    public void pause() {
        if (pauseEnabled) {
            timer.pause();
        }
    }

    public void resume() {
        timer.resume();
    }

    /** False when it was not running. */
    public boolean stop() {
        boolean running = timer.getState() != IExerciseTimer.State.IDLE;
        timer.stop();
        return running;
    }

    public void setPauseEnabled(boolean pauseEnabled) {
        this.pauseEnabled = pauseEnabled;
    }

    /** Milliseconds left when counting down, else milliseconds spent. */
    public LiveData<Long> getTimeData() {
        return Transformations.map(timer.getTickFlow(), seconds -> TimeUnit.SECONDS.toMillis(seconds));
    }

    public boolean isFinished() {
        Integer left = timer.getTickFlow().getValue();
        return countDownDuration > 0 && left != null && left <= 0;
    }

    @Override
    public long now() {
        return TimeUnit.SECONDS.toMillis(timer.getCurrentQuestionTime());
    }

    /** Without a count-down the time never runs out. */
    @Override
    public long getRemainingTime() {
        return countDownDuration > 0 ? TimeUnit.SECONDS.toMillis(timer.value) : Long.MAX_VALUE;
    }

    /** The count-down in milliseconds; 0 counts up. */
    public long getCountdownTime() {
        return countDownDuration;
    }
}
