/*
 * UI contract for a list of chat messages. It exposes its View, shows, appends, removes and clears
 * messages, scrolls, loads more with an optional callback, toggles interactivity and releases
 * resources.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.truman.common.data.Message;

import java.util.List;

public interface MessageListView {

    View getView();

    void scrollToBottom();

    void loadMore(@Nullable Callback<Void> callback);

    void showMessage(Message message);

    void showLoading();

    void release();

    void setInteractive(boolean isInteractive);

    void clear();

    void appendMessages(List<Message> messages);

    void removeMessage(Message message);
}
