package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a chat list on its newest message when the list gets shorter (the keyboard or an input
 * panel opens) while that message was in view.
 */
public class MessageListHelper {
    public final RecyclerView recyclerView;

    public MessageListHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void attach() {
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom - top >= oldBottom - oldTop || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                    || recyclerView.getAdapter() == null) {
                return;
            }
            int last = recyclerView.getAdapter().getItemCount() - 1;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (last >= 0 && layoutManager.findLastVisibleItemPosition() >= last - 1) {
                recyclerView.post(() -> recyclerView.scrollToPosition(last));
            }
        });
    }
}
