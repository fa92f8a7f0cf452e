package unnamed;

/**
 * A menu shown as a chat message: a click on one of its items hands on the item's id and name.
 */
public class ChatMenu {

    public interface Listener {
        void onMenuClick(String id, String name);
    }
}
