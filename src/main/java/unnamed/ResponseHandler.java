/*
 * Callback base that subclasses implement to process an OkHttp Response.
 */
package unnamed;

import okhttp3.Response;

public abstract class ResponseHandler {
    public abstract void handleResponse(Response response);
}
