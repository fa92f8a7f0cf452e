/*
 * Callbacks for attributes being added to, removed from or replaced on a servlet context; each
 * receives the event describing the change.
 */
package unnamed;

import java.util.EventListener;

import javax.servlet.ServletContextAttributeEvent;

public interface AttributeListener extends EventListener {
   void attributeAdded(ServletContextAttributeEvent event);

   void attributeRemoved(ServletContextAttributeEvent event);

   void attributeReplaced(ServletContextAttributeEvent event);
}
