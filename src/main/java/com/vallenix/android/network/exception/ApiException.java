/*
 * Base for API-level I/O failures. It adds baseUrl, which stays null unless setBaseUrl is called
 * after construction; the no-argument constructor leaves message and cause null.
 */
package com.vallenix.android.network.exception;

/*
    Api 相关层
 */
public class ApiException extends FbIOException {
    public static final long serialVersionUID = 2676305127785190L;

    public ApiException() {
    }

    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiException(String msg, Throwable t) {
        super(msg, t);
    }

    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(Throwable t) {
        super(t);
    }
}
