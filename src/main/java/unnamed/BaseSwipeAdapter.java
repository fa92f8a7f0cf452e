/*
 * Tracks which positions of a wrapped adapter have their swipe row open, in either a single-open
 * or a multiple-open mode, and keeps the SwipeLayout views in step with that state. The wrapped
 * BaseAdapter or RecyclerView.Adapter is held in one of two fields, and each constructor sets
 * exactly one of them. The per-row ItemSwipeListener callbacks write openPosition or openPositions
 * as rows open and close. ItemShowListener reads the same state through isOpen to choose how a row
 * is shown. openItem changes the state and then asks the wrapped adapter to redraw, while setMode
 * wipes all state.
 */
package unnamed;

import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes$Mode;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseSwipeAdapter implements SwipeAdapterInterface {
    /**
     * In Single mode only openPosition is used and in Multiple mode only openPositions; -1 means
     * no row is open.
     */
    public Attributes$Mode mode = Attributes$Mode.Single;
    public int openPosition = -1;
    public Set<Integer> openPositions = new HashSet<>();
    /**
     * These are the layouts that closeAllItems and closeAllExcept call q() on; removeShownLayout
     * drops one from the set.
     */
    public Set<SwipeLayout> swipeLayouts = new HashSet<>();

    public BaseAdapter baseAdapter;
    public RecyclerView.Adapter recyclerAdapter;

    public BaseSwipeAdapter(BaseAdapter adapter) {
        // Both constructors reject a null adapter and one that does not implement
        // SwipeAdapterInterface, so after construction exactly one of baseAdapter or
        // recyclerAdapter is non-null.
        if (adapter == null) throw new IllegalArgumentException("Adapter can not be null");
        if (adapter instanceof SwipeAdapterInterface) baseAdapter = adapter;
        else
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
    }

    public BaseSwipeAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) throw new IllegalArgumentException("Adapter can not be null");
        if (adapter instanceof SwipeAdapterInterface) recyclerAdapter = adapter;
        else
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
    }

    /**
     * Delegates to whichever wrapped adapter is set, cast to SwipePositionAdapter, and falls back
     * to -1 when neither is set.
     */
    public int getSwipeLayoutResourceId(int position) {
        if (baseAdapter != null)
            return ((SwipePositionAdapter) baseAdapter).getLayoutId(position);
        else if (recyclerAdapter != null)
            return ((SwipePositionAdapter) recyclerAdapter).getLayoutId(position);
        return -1;
    }

    public void closeAllItems() {
        // Clears only the state of the current mode, then calls q() on every tracked layout
        // whatever the mode.
        if (mode == Attributes$Mode.Multiple)
            openPositions.clear();
        else
            openPosition = -1;

        for (SwipeLayout s : swipeLayouts) {
            s.q();
        }
    }

    /**
     * Only calls q() on the other tracked layouts; it does not touch openPosition or openPositions
     * itself.
     */
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : swipeLayouts) {
            if (s != layout)
                s.q();
        }
    }

    public void removeShownLayout(SwipeLayout layout) {
        swipeLayouts.remove(layout);
    }

    public boolean isOpen(int position) {
        // Example: in Single mode with openPosition 3, isOpen(3) is true and isOpen(4) is false;
        // in Multiple mode it checks set membership.
        return mode == Attributes$Mode.Multiple ? openPositions.contains(position) : openPosition == position;
    }

    public void openItem(int position) {
        // In Single mode, opening position 5 replaces any position that was open before; in
        // Multiple mode, positions accumulate.
        if (mode == Attributes$Mode.Multiple) {
            if (!openPositions.contains(position))
                openPositions.add(position);
        } else {
            openPosition = position;
        }
        // A full dataset refresh, so the wrapped adapter redraws its rows with the new open state.
        if (baseAdapter != null)
            baseAdapter.notifyDataSetChanged();
        else if (recyclerAdapter != null)
            recyclerAdapter.notifyDataSetChanged();
    }

    public void setMode(Attributes$Mode mode) {
        // Switching mode discards all open positions and forgets the tracked layouts, so state
        // from one mode is never read under the other.
        this.mode = mode;
        openPositions.clear();
        swipeLayouts.clear();
        openPosition = -1;
    }

    /**
     * Groups a row's position with its swipe listener and its show listener.
     */
    public class SwipeHolder {
        public int position;
        public ItemShowListener showListener;
        public ItemSwipeListener swipeListener;

        public SwipeHolder(int position, ItemSwipeListener listener, ItemShowListener showListener) {
            this.position = position;
            this.swipeListener = listener;
            this.showListener = showListener;
        }

    }

    /**
     * Per-row callback that keeps the open state in sync as the user swipes. The position field is
     * the key it writes, so setPosition must be called when the row shows a different item.
     */
    public class ItemSwipeListener extends SwipeListenerBase {

        public int position;

        public ItemSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes$Mode.Multiple)
                openPositions.add(position);
            else {
                // In Single mode, q() is called on every other layout before this row is recorded
                // as the sole open position.
                closeAllExcept(layout);
                openPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // In Single mode, closing clears the single open position back to -1.
            if (mode == Attributes$Mode.Multiple)
                openPositions.remove(position);
            else
                openPosition = -1;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode, q() is called on the other layouts as soon as the swipe begins, not
            // only once it finishes.
            if (mode == Attributes$Mode.Single)
                closeAllExcept(layout);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public class ItemShowListener implements SwipeLayout.f {

        public int position;

        public ItemShowListener(int position) {
            this.position = position;
        }

        /**
         * Calls N(false, false) when isOpen(position) is true and s(false, false) otherwise, so
         * the row follows the stored state.
         */
        @Override
        public void a(SwipeLayout layout) {
            if (isOpen(position))
                layout.N(false, false);
            else
                layout.s(false, false);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
