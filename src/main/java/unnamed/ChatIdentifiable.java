package unnamed;

/**
 * An activity that hosts a chat and can name it, so that a route opened from it can pass the chat on.
 */
public interface ChatIdentifiable {

    String getChatIdentify();
}
