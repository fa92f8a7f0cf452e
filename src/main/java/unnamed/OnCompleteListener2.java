/*
 * Single-method callback that signals completion, with no result or error.
 */
package unnamed;

public interface OnCompleteListener2 {
    void onComplete();
}
