package unnamed;

/**
 * Creates the builders of user-action events: an event of a type, its base (the target that it is
 * about), and plain objects nested in one.
 */
public class EventFactory {

    public static EventBuilder2 create(int eventType) {
        return new EventBuilder2().putInt("eventType", eventType);
    }

    public static EventBuilder2 createEvent(int eventType) {
        return create(eventType);
    }

    public static EventBuilder2 create() {
        return new EventBuilder2();
    }

    public static EventBuilder2 createBase() {
        return new EventBuilder2();
    }

    public static EventBuilder2 createObject() {
        return new EventBuilder2();
    }
}
