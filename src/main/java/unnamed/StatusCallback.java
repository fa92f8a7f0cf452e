/*
 * Single-method callback that receives a task-queue request Status.
 */
package unnamed;

import com.vallenix.taskqueue.request.Status;

public interface StatusCallback
{
    void onStatus(final Status p0);
}
