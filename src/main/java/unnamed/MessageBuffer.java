package unnamed;

import java.util.ArrayList;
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

    public List<T> getMessages() {
        return new ArrayList<>(messages);
    }
}
