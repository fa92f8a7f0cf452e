/*
 * Callback for servlet request attributes being added, removed or replaced, each delivered as a
 * ServletRequestAttributeEvent.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.ServletRequestAttributeEvent;

public interface RequestAttributeListener extends EventListener {

    void attributeAdded(ServletRequestAttributeEvent srae);

    void attributeRemoved(ServletRequestAttributeEvent srae);

    void attributeReplaced(ServletRequestAttributeEvent srae);
}
