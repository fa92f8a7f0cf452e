/*
 * A SnakeYAML event that closes a mapping; is answers true only for the MappingEnd ID.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

public final class MappingEndEvent extends NodeEvent {

    public MappingEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean is(Event.ID id) {
        return Event.ID.MappingEnd == id;
    }
}
