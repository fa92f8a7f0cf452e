/*
 * Extends ChatItemCollection with indexed access, appending, and a snapshot that returns another
 * ChatItemList.
 */
package unnamed;

import java.util.List;

public interface ChatItemList extends ChatItemCollection {
    ChatItem getItem(int index);

    List<?> getItems();

    void addItem(ChatItem chatItem);

    ChatItemList snapshot();
}
