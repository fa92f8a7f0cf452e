package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.question.common.logic.IExerciseTimer;

/**
 * Exercise timer that counts up from the seconds already spent, one tick a second on the main
 * thread. It starts running once its time is set.
 */
public class CountUpTimer implements IExerciseTimer {
    public final ValueLiveData<Integer> tickFlow = new ValueLiveData<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int step;
    public int value;
    public int elapsedSeconds;
    /** elapsedSeconds when the current question's time was last taken. */
    public int questionMark;
    public State state = State.IDLE;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            value += step;
            elapsedSeconds++;
            // the next tick is posted before the listeners hear this one, so that one that stops
            // the timer on it (e.g. at zero) stops it for good
            handler.postDelayed(this, 1000L);
            tickFlow.setValue(value);
        }
    };

    public CountUpTimer() {
        this(1);
    }

    /** step is what each second adds to the shown value: 1 counts up, -1 counts down. */
    public CountUpTimer(int step) {
        this.step = step;
    }

    @Override
    public void setRemaining(int value) {
        this.value = value;
        if (step > 0) {
            elapsedSeconds = value;
            questionMark = value;
        }
        tickFlow.setValue(value);
        handler.removeCallbacks(tick);
        state = State.RUNNING;
        handler.postDelayed(tick, 1000L);
    }

    @Override
    public void setTotal(int elapsedSeconds) {
        value += step * (elapsedSeconds - this.elapsedSeconds);
        this.elapsedSeconds = elapsedSeconds;
        questionMark = Math.min(questionMark, elapsedSeconds);
        tickFlow.setValue(value);
    }

    @Override
    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    /** The seconds spent since the current question's time was last taken; taking it restarts it. */
    @Override
    public int getCurrentQuestionTime() {
        int time = elapsedSeconds - questionMark;
        questionMark = elapsedSeconds;
        return Math.max(time, 0);
    }

    @Override
    public void resume() {
        if (state == State.PAUSE) {
            state = State.RUNNING;
            handler.postDelayed(tick, 1000L);
        }
    }

    @Override
    public void pause() {
        if (state == State.RUNNING) {
            handler.removeCallbacks(tick);
            state = State.PAUSE;
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        state = State.IDLE;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public ValueLiveData<Integer> getTickFlow() {
        return tickFlow;
    }
}
