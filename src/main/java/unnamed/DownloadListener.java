/*
 * Callback contract for transfer tasks. It adds lifecycle events (pending, started, connected,
 * paused, completed) and several progress events to three inherited callback interfaces. Some
 * events receive a Toggleable and others a TransferTask.
 */
package unnamed;

public interface DownloadListener extends ResultListener2, TaskCallback, TaskStateCallback {
    void onBlockCompleted(Toggleable toggleable, int i, int i2);

    void onBlockProgress(Toggleable toggleable, float f, int i, int i2, int i3);

    void onCompleted(TransferTask task, int i, int i2);

    void onConnected(TransferTask task, int i, int i2);

    void onPaused(TransferTask task, boolean z);

    void onPending(Toggleable toggleable, int i, int i2);

    void onProgress(TransferTask task, float f, int i, int i2, int i3);

    void onStarted(Toggleable toggleable, boolean z);

    void onStatusProgress(TransferTask task, float f, int i, int i2, int i3);

    void onUpdateProgress(Toggleable toggleable, float f, int i, int i2, int i3);
}
