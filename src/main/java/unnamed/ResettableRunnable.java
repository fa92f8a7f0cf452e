/*
 * startWith runs run() only from state 0, moving to 1 first; in state 1 it does nothing, and in
 * state 2 it runs just the follow-up through runAndComplete. Only runAndComplete sets state 2, and
 * reset returns to 0 so the next start runs the task again.
 */
package unnamed;

/**
 * Runnable 封装 状态处理，【是否运行】【运行后处理】
 */
public abstract class ResettableRunnable implements Runnable{
    // 0: not started, 1: started, 2: completed
    public byte state = 0;

    public Runnable nextRunnable;

    public void setNextRunnable(Runnable nextRunnable) {
        this.nextRunnable = nextRunnable;
    }

    public void reset() {
        state = 0;
    }

    public void runAndComplete() {
        if (nextRunnable !=null) {
            nextRunnable.run();
        }
        state = 2;
    }

    public void start() {
        startWith(null);
    }

    public void startWith(Runnable nextRunnable) {
        // A null argument keeps the follow-up set earlier.
        if (nextRunnable != null) {
            this.nextRunnable = nextRunnable;
        }
        switch (state) {
            case 0:
                state = 1;
                run();
                break;
            case 1:
//                do nothing
                break;
            case 2:
                runAndComplete();
                break;
        }
    }
}
