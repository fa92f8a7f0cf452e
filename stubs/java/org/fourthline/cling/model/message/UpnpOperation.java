// Stand-in for Cling's UpnpOperation (the UPnP library is not served): the request or response of
// an action, here only its HTTP status.
package org.fourthline.cling.model.message;

public class UpnpOperation {
    public final int statusCode;

    public UpnpOperation(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
