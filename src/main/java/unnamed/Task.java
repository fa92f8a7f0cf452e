package unnamed;

/**
 * A download queue's task, handed to the worker that runs it; its file transfers stop when it is
 * paused or cancelled.
 */
public interface Task extends DownloadRequest {
}
