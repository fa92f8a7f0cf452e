/*
 * Control surface for a running task: pause, resume or abort it.
 */
package unnamed;

public interface TaskController {
    void pause();

    void resume();

    void abort();
}
