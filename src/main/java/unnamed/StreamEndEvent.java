/*
 * SnakeYAML event for the end of a YAML stream. It holds only its start and end marks, and is() is
 * true only for the StreamEnd ID.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * It is the last event of any stream.
 */
public final class StreamEndEvent extends Event {
    public StreamEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean is(Event.ID id) {
        return Event.ID.StreamEnd == id;
    }

    @Override
    public Event.ID getEventId() {
        return Event.ID.StreamEnd;
    }
}
