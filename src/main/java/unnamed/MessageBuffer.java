package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * The room's latest messages, at most maxSize of them: adding one more drops the oldest.
 */
public class MessageBuffer<T> {
    public final int maxSize;
    public final LinkedList<T> messages = new LinkedList<>();

    public MessageBuffer(int maxSize) {
        this.maxSize = maxSize;
    }

    public void add(T message) {
        messages.add(message);
        while (messages.size() > maxSize) {
            messages.removeFirst();
        }
    }

    public void clear() {
        messages.clear();
    }

    /** The buffer itself: a list view keeps it and shows what is added later when told to refresh. */
    public List<T> getMessages() {
        return messages;
    }
}
