/*
 * Keeps one scheduler per thread that calls registered frame listeners on every tick of a
 * repeating timer. postCallback adds a listener, optionally with a delay, and starts the timer
 * when the list was empty. On each tick FrameRunner.runFrame stamps the time and calls doFrame2,
 * which invokes each non-null listener that is due and then compacts the list. The timer is posted
 * again while any entries remain. removeCallback only nulls a slot, so indices stay stable during
 * a frame loop. Nothing is synchronized; the ThreadLocal keeps each instance on the thread that
 * created it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.annotation.RequiresApi;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class FrameScheduler {
  /**
   * One instance per thread; the HandlerTimer it creates binds to the creating thread's Looper.
   */
  public static final ThreadLocal<FrameScheduler> threadInstance = new ThreadLocal<>();

  /**
   * Absolute uptime deadlines; a listener with no entry here is due on every frame.
   */
  public final SimpleArrayMap<FrameListener, Long> dueTimes = new SimpleArrayMap<>();
  public final ArrayList<FrameListener> callbacks = new ArrayList<>();
  public final FrameRunner frameRunner = new FrameRunner();
  public Timer timer;
  public long lastFrameTime = 0;
  /**
   * Set by removeCallback so the next compaction knows null slots exist.
   */
  public boolean cleanupPending = false;

  /**
   * Returns the a FrameScheduler valid for the current calling thread. If the
   * curren thread's FrameScheduler doesn't exist yet it may be created.
   *
   * @return the FrameScheduler instance.
   */
  public static FrameScheduler getInstance() {
    if (threadInstance.get() == null) {
      threadInstance.set(new FrameScheduler());
    }
    return threadInstance.get();
  }

  /**
   * dueTime is a delay in ms from now: 50 at uptime 1000 stores 1050. A value of 0 or less adds no
   * deadline and leaves any existing one in place. The timer is started only from an empty list,
   * because a non-empty list means runFrame is already posting it again.
   */
  public void postCallback(FrameListener callback, long dueTime) {
    if (callbacks.size() == 0) {
      getTimer().start();
    }
    // Duplicate registrations are ignored, so each listener appears at most once.
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }

    if (dueTime > 0) {
      dueTimes.put(callback, SystemClock.uptimeMillis() + dueTime);
    }
  }

  public final void compactCallbacks() {
    if (cleanupPending) {
      // Walks backwards so that removing an element does not shift the entries still to be
      // checked.
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        if (callbacks.get(i) == null) {
          callbacks.remove(i);
        }
      }
      cleanupPending = false;
    }
  }

  public void doFrame2(long frameTime) {
    final long now = SystemClock.uptimeMillis();
    // size() is read on every pass, so listeners added during the frame are reached in the same
    // loop. Removals only null their slots, so no entry is skipped.
    for (int i = 0; i < callbacks.size(); i++) {
      FrameListener callback = callbacks.get(i);
      if (callback != null && isDue(callback, now)) {
        callback.onFrame(frameTime);
      }
    }
    compactCallbacks();
  }

  public Timer getTimer() {
    if (timer == null) {
      // Chosen once and cached, so the timer type is fixed for the life of the scheduler.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        timer = new ChoreographerTimer(frameRunner);
      } else {
        timer = new HandlerTimer(frameRunner);
      }
    }
    return timer;
  }

  public final boolean isDue(FrameListener callback, long time) {
    final Long dueTime = dueTimes.get(callback);
    if (dueTime == null) {
      return true;
    }
    // Strict comparison: with a deadline of 1050, now 1050 is not due and 1051 is. Removing the
    // entry then makes the listener due on every later frame.
    final boolean isDue = dueTime < time;
    if (isDue) {
      dueTimes.remove(callback);
    }
    return isDue;
  }

  public void removeCallback(FrameListener callback) {
    dueTimes.remove(callback);
    int index = callbacks.indexOf(callback);
    if (index >= 0) {
      // Nulling rather than removing keeps a running doFrame2 loop's indices valid.
      callbacks.set(index, null);
      cleanupPending = true;
    }
  }

  /**
   * onFrame's boolean result is not read by doFrame2.
   */
  public interface FrameListener {
    /**
     * Called on each frame once the listener is due.
     *
     * @param frameTime the frame time in milliseconds of uptime
     */
    boolean onFrame(long frameTime);
  }

  public abstract static class Timer {
    public final FrameRunner runner;

    public Timer(FrameRunner runner) {
      this.runner = runner;
    }

    public abstract void start();
  }

  @RequiresApi(16)
  public static class ChoreographerTimer extends Timer {
    public final Choreographer choreographer;
    public final Choreographer.FrameCallback frameCallback =
        new Choreographer.FrameCallback() {
          @Override
          public void doFrame(long frameTimeNanos) {
            // The Choreographer frame time is ignored; runFrame takes its own uptime reading.
            runner.runFrame();
          }
        };

    public ChoreographerTimer(FrameRunner runner) {
      super(runner);
      choreographer = Choreographer.getInstance();
    }

    @Override
    public void start() {
      // Frame callbacks fire once, so runFrame must call start again for the next frame.
      choreographer.postFrameCallback(frameCallback);
    }
  }

  /**
   * Fallback implementation of the choreographer based on a handler delay
   */
  public static class HandlerTimer extends Timer {
    public final Handler handler;
    public long lastRunTime = -1;
    public final Runnable tick =
        new Runnable() {
          @Override
          public void run() {
            lastRunTime = SystemClock.uptimeMillis();
            runner.runFrame();
          }
        };

    public HandlerTimer(FrameRunner runner) {
      super(runner);
      handler = new Handler(Looper.myLooper());
    }

    @Override
    public void start() {
      // After a run at 1000, a start at 1004 gives elapsed 4 and a delay of 6 ms. The initial -1
      // makes elapsed large, so the first tick posts with no delay.
      long elapsedTime = SystemClock.uptimeMillis() - lastRunTime;
      // Keep consecutive runs at least 10 ms apart.
      long nextRunTimeout = Math.max(10 - elapsedTime, 0);
      handler.postDelayed(tick, nextRunTimeout);
    }
  }

  public class FrameRunner {
    public void runFrame() {
      lastFrameTime = SystemClock.uptimeMillis();
      doFrame2(lastFrameTime);

      // Repost ourselves if there are still outstanding callbacks
      if (callbacks.size() > 0) {
        // When no entries remain the timer is not posted again, and the next postCallback restarts
        // it.
        getTimer().start();
      }
    }
  }
}
