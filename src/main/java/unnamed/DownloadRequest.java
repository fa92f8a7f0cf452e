package unnamed;

import com.vallenix.taskqueue.request.Status;

/**
 * A queued download whose status a running transfer checks between chunks, to stop once it is
 * paused or cancelled.
 */
public interface DownloadRequest {

    Status getStatus();
}
