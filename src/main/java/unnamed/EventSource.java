package unnamed;

import org.yaml.snakeyaml.events.Event;

/**
 * Yields parser events one at a time through nextEvent.
 */
public interface EventSource {

    /**
     * Get next event
     */
    Event nextEvent();
}
