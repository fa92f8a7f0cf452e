package unnamed;

import com.tencent.imsdk.TIMConversation;

import java.util.List;

/**
 * Told when the IM SDK's data must be read again: everything after a reconnect, or some
 * conversations.
 */
public interface RefreshListener {

    void onRefresh();

    default void onRefreshConversation(List<TIMConversation> conversations) {
    }
}
