/*
 * Read-only view of one SLF4J log event: level, marker, message, arguments and throwable.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public interface LoggingEvent {

    Level getLevel();
    
    Marker getMarker();
    
    String getMessage();
    
    Object[] getArgumentArray();
    
    Throwable getThrowable();

}
