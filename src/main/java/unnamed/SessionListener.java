/*
 * Callbacks for HTTP sessions being created and destroyed.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.http.HttpSessionEvent;

public interface SessionListener extends EventListener {
   void sessionCreated(HttpSessionEvent event);

   void sessionDestroyed(HttpSessionEvent event);
}
