/*
 * Callback with separate hooks for each Result2, for completion and for cancellation.
 */
package unnamed;

public interface TaskCallback {

    void onNext(Result2 result);

    void onComplete();

    void onCancel();

}
