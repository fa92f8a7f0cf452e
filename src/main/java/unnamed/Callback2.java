/*
 * A one-method callback that is handed a CompletableCallback to act on.
 */
package unnamed;

public interface Callback2 {
    void accept(CompletableCallback completableEmitter);
}
