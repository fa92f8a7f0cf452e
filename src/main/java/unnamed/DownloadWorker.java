package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Runs the download of one queued task, reporting its progress; throws when a transfer fails or
 * the task is paused or cancelled.
 */
public interface DownloadWorker {

    void execute(@Nullable ProgressListener listener, Task task) throws IOException;
}
