/*
 * Event marker between a start and end mark whose check d is true only for the SequenceEnd id, and
 * false for any other id or null.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.Event;

/**
 * Marks the end of a sequence
 */
public final class SequenceEndChecker extends dca {

    public SequenceEndChecker(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean d(Event.ID eventChecker) {
        return Event.ID.SequenceEnd == eventChecker;
    }
}
