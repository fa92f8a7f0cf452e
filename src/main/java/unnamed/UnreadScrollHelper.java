package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;

/**
 * The "N条新消息" jump of a chat: with more unread messages than the list shows, a tip over the
 * list offers to scroll up to the first unread one; it goes once that message has been shown.
 */
public class UnreadScrollHelper {

    public interface Scroller {
        void scrollTo(int position);
    }

    public final RecyclerView recyclerView;
    public int unreadCount;
    public Scroller scroller;
    public View tipContainer;

    public UnreadScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setup(int unreadCount, Scroller scroller) {
        this.unreadCount = unreadCount;
        this.scroller = scroller;
        View root = recyclerView.getRootView();
        tipContainer = root.findViewById(R.id.unread_num_container);
        if (tipContainer == null) {
            return;
        }
        if (unreadCount <= 0) {
            tipContainer.setVisibility(View.GONE);
            return;
        }
        TextView numView = root.findViewById(R.id.unread_num);
        if (numView != null) {
            numView.setText(String.format("%s条新消息", unreadCount > 99 ? "99+" : String.valueOf(unreadCount)));
        }
        tipContainer.setOnClickListener(v -> {
            int position = getFirstUnreadPosition();
            if (position >= 0) {
                scroller.scrollTo(position);
            }
            hide();
        });
        // shown once the list has laid out and still hides the first unread message
        recyclerView.post(() -> {
            if (this.unreadCount > 0 && recyclerView.getChildCount() < getItemCount()) {
                tipContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The unread messages are the last unreadCount rows, e.g. 3 of 10 start at row 7. */
    public int getFirstUnreadPosition() {
        return unreadCount <= 0 ? -1 : Math.max(0, getItemCount() - unreadCount);
    }

    public void updateFirstVisiblePosition(int position) {
        if (unreadCount > 0 && position <= getFirstUnreadPosition()) {
            hide();
        }
    }

    public final void hide() {
        unreadCount = 0;
        if (tipContainer != null) {
            tipContainer.setVisibility(View.GONE);
        }
    }

    public final int getItemCount() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }
}
