package unnamed;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * forward passes the request to another resource. include writes that resource's output into the
 * current response. Both report failures through ServletException or IOException.
 */
public interface Dispatcher {
    /**
     * Forwards a request to another resource.
     *
     * @param request  The servlet request to be forwarded
     * @param response The servlet response to be forwarded
     * @throws ServletException on a servlet failure
     * @throws IOException      on an I/O failure
     */
    void forward(RequestObject request, ResponseObject response) throws ServletException, IOException;

    /**
     * Includes the response of another resource in the current output.
     *
     * @param request  The servlet request to be used for the inclusion
     * @param response The servlet response to be used for the inclusion
     * @throws ServletException on a servlet failure
     * @throws IOException      on an I/O failure
     */
    void include(RequestObject request, ResponseObject response) throws ServletException, IOException;
}
