/*
 * Request body streamed through an okio Sink, with a way to abort.
 */
package unnamed;

import java.io.IOException;

import okio.Sink;

public interface StreamingRequestBody {
    void abort();
    Sink body() throws IOException;
}
