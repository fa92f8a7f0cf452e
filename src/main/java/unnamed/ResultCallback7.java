/*
 * Callback interface that receives a CallbackResult through its single handle method.
 */
package unnamed;

public interface ResultCallback7 {
    void handle(CallbackResult p);
}
