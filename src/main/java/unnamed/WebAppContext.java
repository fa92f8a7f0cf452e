/*
 * Contract a web application uses to reach its container: logging, lookups of attributes, init
 * parameters, MIME types and resources, request dispatch and listener registration.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.EventListener;

public interface WebAppContext {

    void log(String message);

    void log(String message, Throwable throwable);

    int getMajorVersion();

    String getMimeType(String file);

    String getContextPath();

    Object getAttribute(String name);

    Dispatcher getRequestDispatcher(String path);

    URL getResource(String path) throws MalformedURLException;

    <T extends EventListener> void addListener(T listener);

    String getInitParameter(String name);

}
