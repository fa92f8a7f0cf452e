/*
 * Receives a session's passivation and activation events as HttpSessionEvent callbacks.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.http.HttpSessionEvent;

public interface SessionActivationListener extends EventListener {
	void sessionWillPassivate (HttpSessionEvent se);

	void sessionDidActivate (HttpSessionEvent se);
}
