/*
 * Receives either a String result through onSuccess or a Throwable through onError.
 */
package unnamed;

public interface ResultCallback6 {
    void onSuccess(String result);

    void onError(Throwable error);
}
