package unnamed;

import com.vallenix.taskqueue.request.Status;

/** A view that shows the download status of the episode it belongs to. */
public interface StatusAware {
    void updateStatus(Status status);
}
