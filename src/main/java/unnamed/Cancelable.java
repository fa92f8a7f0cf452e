/*
 * Lets a caller stop a piece of work and later ask whether it was stopped.
 */
package unnamed;

public interface Cancelable {

    boolean isCancelled();

    void cancel();

}
